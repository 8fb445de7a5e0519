/*
 * Connects the activity's annotated fields to their views and sends clicks to its onClick. bind
 * runs when ButterKnife.bind is called and fills each field from the layout. unbind sets the
 * fields back to null. The two methods together define when the view fields may be used.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.common.view.ColorProgressBar;
import com.calvitro.jisutong.R;

public class WebViewActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The message text names the field and method so a missing view can be identified when the
        // lookup fails.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.agree, "field 'agree' and method 'onClick'");
        target.agree = finder.castView(view, R.id.agree, "field 'agree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.kaitong, "field 'kaiTongBtn' and method 'onClick'");
        target.kaiTongBtn = finder.castView(view, R.id.kaitong, "field 'kaiTongBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // djdzc and lxph get only their field bound, because their clicks are handled by listeners
        // set in onCreate or not at all.
        view = finder.findRequiredView(source, R.id.djdzc, "field 'djdzcBtn'");
        target.djdzcBtn = finder.castView(view, R.id.djdzc, "field 'djdzcBtn'");
        view = finder.findRequiredView(source, R.id.ckjb, "field 'ckjbBtn' and method 'onClick'");
        target.ckjbBtn = finder.castView(view, R.id.ckjb, "field 'ckjbBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lxph, "field 'lxphBtn'");
        target.lxphBtn = finder.castView(view, R.id.lxph, "field 'lxphBtn'");
        view = finder.findRequiredView(source, R.id.ssgh, "field 'sxghBtn' and method 'onClick'");
        target.sxghBtn = finder.castView(view, R.id.ssgh, "field 'sxghBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cp, "field 'cp'");
        target.cp = finder.castView(view, R.id.cp, "field 'cp'");
    }

    /**
     * After unbind, callbacks that still run and touch these fields would find null, so the view
     * references are released here.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.title = null;
        target.webview = null;
        target.agree = null;
        target.kaiTongBtn = null;
        target.djdzcBtn = null;
        target.ckjbBtn = null;
        target.lxphBtn = null;
        target.sxghBtn = null;
        target.cp = null;
    }
}
