/*
 * Mirrors BaseActivity for fragments. Toasts go through the host activity, and loading-dialog
 * calls are forwarded to it only when it is a BaseActivity. Subscriptions are cleared when the
 * view is destroyed, so the same composite can take new ones if the view is recreated. They are
 * unsubscribed for good in onDestroy.
 */
package com.calvitro.jisutong.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import rx.subscriptions.CompositeSubscription;

/**
 * 类名:   BaseFragment
 * 描述:   <p>所有Fragment的基类，与BaseActivity对应</p>
 */
public class BaseFragment extends Fragment implements BaseInterface {

    /**
     * 视图销毁时清空（之后可继续添加），Fragment销毁时取消
     */
    public CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * 屏幕宽度(px)，onCreate中赋值
     */
    public int screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onDestroyView() {
        // clear cancels the current subscriptions but leaves the composite usable, unlike
        // unsubscribe in onDestroy.
        compositeSubscription.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void toastMsg(String msg) {
        // After detach getActivity is null, so a late toast is dropped instead of crashing.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        // With any other host, or none, the call is ignored and no dialog appears.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog(msg);
        }
    }

    @Override
    public void dismissLoadDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadDialog();
        }
    }

    @Override
    public void customErrorAction() {
    }

    public String getStringRes(int resId) {
        return getResources().getString(resId);
    }
}
