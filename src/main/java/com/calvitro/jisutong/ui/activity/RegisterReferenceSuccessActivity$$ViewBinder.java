/*
 * Only tip is stored on the activity, because its text is set at runtime from the "phone" extra.
 * Back and finish are looked up just to attach debounced listeners, and both call onClick(View),
 * which closes the screen either way. unbind therefore has a single field to clear.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Wires RegisterReferenceSuccessActivity to its layout: the tip text, and back and finish
 * forwarded to onClick.
 */
public class RegisterReferenceSuccessActivity$$ViewBinder<T extends RegisterReferenceSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.<TextView>castView(view, R.id.tip, "field 'tip'");
    // The message names only the method, because this view is not kept in a field after its
    // listener is attached.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * tip is the only field to clear, since back and finish were never stored.
   */
  @Override public void unbind(T target) {
    target.tip = null;
  }
}
