/*
 * Declares a subclass of BaseCentryDialog that adds no fields, constructors or methods.
 */
package com.calvitro.jisutong.ui.dialog;

public class SelectAgeDialog extends BaseCentryDialog {
}
