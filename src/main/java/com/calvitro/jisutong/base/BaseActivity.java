/*
 * Gives every screen shared helpers. It collects Rx subscriptions and cancels them in onDestroy,
 * keeps one lazily created progress dialog, shows toasts, and wires the common title bar's back
 * button. It also hides the soft keyboard and swaps fragments in a container. onDestroy first
 * dismisses the dialog, then cancels the subscriptions, and only then hands over to the framework
 * teardown.
 */
package com.calvitro.jisutong.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.entity.BaseEntity;

import rx.subscriptions.CompositeSubscription;

/**
 * 类名:   BaseActivity
 * 描述:   <p>所有界面的基类：请求订阅、提示、加载框、标题栏、软键盘和Fragment切换</p>
 */
public class BaseActivity extends FragmentActivity implements BaseInterface {

    /**
     * 界面内的请求都加到这里，onDestroy时统一取消。对话框和弹窗也通过它添加请求，所以是public。
     */
    public CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * 屏幕宽度(px)，onCreate中赋值
     */
    public int screenWidth;
    /**
     * Created on the first showLoadingDialog call and reused afterwards, so a screen has at most
     * one.
     */
    private ProgressDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width of the current display in pixels, read once per onCreate.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onDestroy() {
        // Dismissing first avoids a leaked-window error from a dialog that is still showing when
        // the activity goes away.
        dismissLoadDialog();
        // After unsubscribe the composite also cancels any subscription added later, so late
        // requests from dialogs end at once.
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void toastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示服务器返回的提示：中文环境用CNMsg，否则用ENMsg，为空时用Msg
     */
    public void toastMsg(BaseEntity entity) {
        // Example: in Chinese with CNMsg "成功", that text is shown. In English with an empty ENMsg,
        // Msg is shown instead.
        String msg = App.isZh() ? entity.getCNMsg() : entity.getENMsg();
        toastMsg(TextUtils.isEmpty(msg) ? entity.getMsg() : msg);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoadingDialog(String msg) {
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            loadDialog.setCanceledOnTouchOutside(false);
        }
        // The message is set even when the dialog is already up, so repeated calls only change its
        // text.
        loadDialog.setMessage(msg);
        // Does not show it again when already visible, and never on a finishing activity, where
        // adding a window can fail.
        if (!loadDialog.isShowing() && !isFinishing()) {
            loadDialog.show();
        }
    }

    @Override
    public void dismissLoadDialog() {
        // Does nothing if no dialog was ever created or it is already hidden.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void customErrorAction() {
    }

    /**
     * 通用标题栏：设置标题，返回键关闭界面
     */
    public void initTitleBar(int titleRes) {
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes);
        // The layout must contain both tv_title and back, or these lookups return null and the
        // calls throw.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 同initTitleBar，返回前先收起软键盘
     */
    public void initTitleBar1(int titleRes) {
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard while this window still has focus, before finish starts
                // closing it.
                closeSoftInput();
                finish();
            }
        });
    }

    public String getStringRes(int resId) {
        return getResources().getString(resId);
    }

    public int getColorRes(int resId) {
        return ContextCompat.getColor(this, resId);
    }

    /**
     * 收起软键盘
     */
    public void closeSoftInput() {
        // Falls back to the decor view when nothing has focus, so there is still a window token to
        // pass.
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        // commit throws IllegalStateException once the activity has saved its state; the next
        // method covers that case.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * 状态保存后（如在回调里）切换Fragment用
     */
    public void replaceFragmentAllowingStateLoss(int containerId, Fragment fragment) {
        // The replacement is lost if the activity is later restored from its saved state.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
