/*
 * Declares a subclass of BaseBottomDialog with an empty body, adding nothing of its own.
 */
package com.calvitro.jisutong.ui.dialog;

import com.calvitro.common.view.BaseBottomDialog;

public class SelectIdentityDialog extends BaseBottomDialog {
}
