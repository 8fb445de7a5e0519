/*
 * Binds HomeDescriptionActivity's back button, text and translate button; both buttons go to
 * onClick(View).
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Stores the back, content and translate views as fields, and gives the two buttons debounced
 * listeners that call the activity's onClick.
 */
public class HomeDescriptionActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.HomeDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws when the id is missing from the layout. The quoted text names what could not be
    // bound.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // The translate view is both kept as a field and made clickable, because onClick rewrites its
    // label.
    view = finder.findRequiredView(source, R.id.zdfy, "field 'zdfy' and method 'onClick'");
    target.zdfy = finder.castView(view, R.id.zdfy, "field 'zdfy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.content = null;
    target.zdfy = null;
  }
}
