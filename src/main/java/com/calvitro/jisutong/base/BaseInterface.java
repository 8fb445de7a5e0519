/*
 * Declares what a screen must offer to shared code: messages, its Activity, a loading dialog and
 * an error hook.
 */
package com.calvitro.jisutong.base;

import android.app.Activity;

/**
 * 类名:   BaseInterface
 * 描述:   <p> 界面的基本信息</p>
 */
public interface BaseInterface {
    void toastMsg(String msg);
    Activity getActivity();
    void showLoadingDialog(String msg);
    void dismissLoadDialog();
    void customErrorAction();
}
