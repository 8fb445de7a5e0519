/*
 * Finds each view by id, throwing with the field or method name when one is missing. It then
 * assigns the title and grid fields and sets click listeners on back and save. unbind clears only
 * the two fields; the listeners stay on the views.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Wires AddHomeImageAdapterActivity (and AddRoomImageActivity, which has no binder of its own)
 * to the layout: the title and the grid, and back and save forwarded to onClick.
 */
public class AddHomeImageAdapterActivity$$ViewBinder<T extends AddHomeImageAdapterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
    target.grid = finder.<GridView>castView(view, R.id.grid, "field 'grid'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // The debouncing listener ignores a second click arriving in the same frame, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save uses the same listener type, so a double tap does not post the finish event twice.
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.grid = null;
  }
}
