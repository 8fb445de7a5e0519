/*
 * Binds ShowImgActivity's pager and page counter.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

/**
 * Only the pager and the counter text are bound, and neither has a listener here. Tapping a page
 * is wired inside the activity's adapter.
 */
public class ShowImgActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.ShowImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  /**
   * unbind clears the pager and the counter fields.
   */
  @Override
  public void unbind(T target) {
    target.pager = null;
    target.indicator = null;
  }
}
