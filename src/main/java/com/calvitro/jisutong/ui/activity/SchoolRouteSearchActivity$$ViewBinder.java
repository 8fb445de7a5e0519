/*
 * Three text views are stored on the activity so onCreate can fill them with the address, the
 * school name and the formatted distance. The back view is only looked up to attach a debounced
 * listener, and that listener ignores the clicked view and calls the activity's no-argument
 * onClick. unbind clears the three stored texts and nothing else.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Wires SchoolRouteSearchActivity to its layout: the address, school and distance texts, and back
 * forwarded to the no-argument onClick.
 */
public class SchoolRouteSearchActivity$$ViewBinder<T extends SchoolRouteSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // startAddress, schoolName and distance are display-only fields with no listeners.
    view = finder.findRequiredView(source, R.id.start_address, "field 'startAddress'");
    target.startAddress = finder.<TextView>castView(view, R.id.start_address, "field 'startAddress'");
    view = finder.findRequiredView(source, R.id.school_name, "field 'schoolName'");
    target.schoolName = finder.<TextView>castView(view, R.id.school_name, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.<TextView>castView(view, R.id.distance, "field 'distance'");
    // The method takes no argument, so the click handler drops p0 instead of forwarding it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the three text fields were stored, so only they are cleared.
   */
  @Override public void unbind(T target) {
    target.startAddress = null;
    target.schoolName = null;
    target.distance = null;
  }
}
