/*
 * Binds HouseConfigActivity's title and option container into its fields and routes back and save
 * taps through debounced listeners to the activity's onClick, which branches on the view id.
 * unbind nulls only the two fields, because back and save are bound for clicks alone.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Wires HouseConfigActivity to its layout: the title and the option container, and back and save
 * forwarded to onClick.
 */
public class HouseConfigActivity$$ViewBinder<T extends HouseConfigActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with its quoted description if the id is absent or the view type differs
   * from the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.config_layout, "field 'configLayout'");
    target.configLayout = finder.<LinearLayout>castView(view, R.id.config_layout, "field 'configLayout'");
    // back and save get no field; only the listener ties them to the activity.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.configLayout = null;
  }
}
