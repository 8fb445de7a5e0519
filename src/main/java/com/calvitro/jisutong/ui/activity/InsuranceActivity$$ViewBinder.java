/*
 * Connects InsuranceActivity's views and click handler to its inflated layout. bind looks up each
 * required id through the Finder and casts it into the matching field. It gives the six clickable
 * ids a debouncing listener that forwards to target.onClick, where the view id picks the action.
 * unbind clears only the five TextView fields; the listeners stay on the views.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class InsuranceActivity$$ViewBinder<T extends InsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method in the error raised when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.fwrz_status, "field 'fwrzStatus'");
    target.fwrzStatus = finder.castView(view, R.id.fwrz_status, "field 'fwrzStatus'");
    view = finder.findRequiredView(source, R.id.smrz_status, "field 'smrzStatus'");
    target.smrzStatus = finder.castView(view, R.id.smrz_status, "field 'smrzStatus'");
    view = finder.findRequiredView(source, R.id.hybz_status, "field 'hybzStatus'");
    target.hybzStatus = finder.castView(view, R.id.hybz_status, "field 'hybzStatus'");
    view = finder.findRequiredView(source, R.id.jspj_status, "field 'jspjStatus'");
    target.jspjStatus = finder.castView(view, R.id.jspj_status, "field 'jspjStatus'");
    view = finder.findRequiredView(source, R.id.sqjh_status, "field 'sqjhStatus'");
    target.sqjhStatus = finder.castView(view, R.id.sqjh_status, "field 'sqjhStatus'");
    // The same local is reused. Each clickable view gets its own listener instance, and all of
    // them call the one onClick.
    view = finder.findRequiredView(source, R.id.fwrz, "method 'onClick'");
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.smrz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hybz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jspj, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sqjh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Leaves the activity without references to the layout's TextViews once it is unbound.
    target.fwrzStatus = null;
    target.smrzStatus = null;
    target.hybzStatus = null;
    target.jspjStatus = null;
    target.sqjhStatus = null;
  }
}
