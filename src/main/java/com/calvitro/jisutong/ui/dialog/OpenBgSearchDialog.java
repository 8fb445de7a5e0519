/*
 * Builds a dialog from the same research-background layout that ApplyResearchBackgroundDialog
 * uses, but attaches no button listeners.
 */
package com.calvitro.jisutong.ui.dialog;

import android.content.Context;

import com.calvitro.jisutong.R;

//开放背景
public class OpenBgSearchDialog extends BaseCentryDialog {

    private Context mContext;

    public OpenBgSearchDialog(Context context) {
        mContext = context;
        initDialog(R.layout.dialog_apply_research_background,mContext,true);

    }
}
