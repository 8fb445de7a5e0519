/*
 * Binds JtdtListActivity's back button, list and empty text; back goes to onClick().
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Each view is looked up by id and stored in the activity's field. Back is both a field and a
 * click target, and its click calls the no-argument onClick().
 */
public class JtdtListActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.JtdtListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  /**
   * Clears the three view references so they are not used after unbinding. The listener set on
   * back stays attached to the view.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.list = null;
    target.empty = null;
  }
}
