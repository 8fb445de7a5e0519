/*
 * Wraps an Android Dialog built from a layout. initDialog inflates the view and creates a
 * title-less dialog with a transparent window, storing both in the protected fields. show and
 * dismiss then act on that dialog and do nothing before initDialog has run.
 */
package com.calvitro.jisutong.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * 居中弹出的对话框基类。子类在构造方法中调用initDialog，再从mDialogView中查找控件。
 */
public class BaseCentryDialog {
    /**
     * Null until initDialog runs, which is why show and dismiss check it first.
     */
    protected Dialog mDialog;
    protected View mDialogView;

    /**
     * @param cancelOutside 点击对话框外部是否关闭（返回键总能关闭）
     */
    public void initDialog(int layoutResId, Context context, boolean cancelOutside) {
        mDialogView = LayoutInflater.from(context).inflate(layoutResId, null);
        mDialog = new Dialog(context);
        // Must come before setContentView, because Android refuses window feature requests once
        // content has been set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mDialogView);
        mDialog.setCanceledOnTouchOutside(cancelOutside);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
