/*
 * Fills DczActivity's title, head image and amount fields from the layout, failing if any id is
 * missing. The back and commit views are not kept as fields; each gets a debounced listener that
 * calls the activity's shared onClick, which branches on the view id. unbind nulls the three
 * fields and leaves the listeners on their views.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

/**
 * Wires DczActivity to its layout: the title, head image and amount field; back and commit are
 * forwarded to onClick.
 */
public class DczActivity$$ViewBinder<T extends DczActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when its id is not in the layout. The quoted text names the
   * field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.<SimpleDraweeView>castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.<EditText>castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners were not stored anywhere, so only the field references are dropped here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.head = null;
    target.money = null;
  }
}
