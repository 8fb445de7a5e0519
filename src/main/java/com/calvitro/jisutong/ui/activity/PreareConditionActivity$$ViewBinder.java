/*
 * Binds PreareConditionActivity's back button, distance group, price fields and start button;
 * back and start go to onClick(View).
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Only back and startMatch get click listeners. The range group and the two price fields are bound
 * for reading, and their values are read only when the match is started.
 */
public class PreareConditionActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.PreareConditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The distance group and both price inputs are bound as fields only. Their current values are
    // read in startMatch, not when they change.
    view = finder.findRequiredView(source, R.id.range_group, "field 'rangeGroup'");
    target.rangeGroup = finder.castView(view, R.id.range_group, "field 'rangeGroup'");
    view = finder.findRequiredView(source, R.id.min_price, "field 'minPrice'");
    target.minPrice = finder.castView(view, R.id.min_price, "field 'minPrice'");
    view = finder.findRequiredView(source, R.id.max_price, "field 'maxPrice'");
    target.maxPrice = finder.castView(view, R.id.max_price, "field 'maxPrice'");
    // The start button is debounced, so a quick double tap does not launch two
    // MatchHomestatyProcessActivity screens.
    view = finder.findRequiredView(source, R.id.start_match, "field 'startMatch' and method 'onClick'");
    target.startMatch = finder.castView(view, R.id.start_match, "field 'startMatch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind clears all five fields set in bind.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.rangeGroup = null;
    target.minPrice = null;
    target.maxPrice = null;
    target.startMatch = null;
  }
}
