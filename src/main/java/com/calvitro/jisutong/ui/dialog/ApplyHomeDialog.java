/*
 * Builds a dialog from the dialog_apply_home layout by passing it and the context to the inherited
 * initDialog, and wires no buttons of its own.
 */
package com.calvitro.jisutong.ui.dialog;

import android.content.Context;

import com.calvitro.jisutong.R;

public class ApplyHomeDialog extends BaseCentryDialog {


    private Context mContext;

    public ApplyHomeDialog(Context context) {
        this.mContext = context;
        initDialog(R.layout.dialog_apply_home,mContext,false);
    }
}
