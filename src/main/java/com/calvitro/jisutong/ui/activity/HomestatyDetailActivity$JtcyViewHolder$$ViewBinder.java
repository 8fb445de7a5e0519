/*
 * Stores four views of one HomestatyDetailActivity.JtcyViewHolder row, each looked up by id under
 * source and cast to its field's type, and nulls the same four in unbind; no listeners are
 * attached.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.calvitro.jisutong.R;

public class HomestatyDetailActivity$JtcyViewHolder$$ViewBinder<T extends HomestatyDetailActivity.JtcyViewHolder> implements ViewBinder<T> {
  /**
   * A missing jtcy_* id under source throws at that lookup and leaves the fields after it unset.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jtcy_head, "field 'jtcyHead'");
    target.jtcyHead = finder.castView(view, R.id.jtcy_head, "field 'jtcyHead'");
    view = finder.findRequiredView(source, R.id.jtcy_name, "field 'jtcyName'");
    target.jtcyName = finder.castView(view, R.id.jtcy_name, "field 'jtcyName'");
    view = finder.findRequiredView(source, R.id.jtcy_tip, "field 'jtcyTip'");
    target.jtcyTip = finder.castView(view, R.id.jtcy_tip, "field 'jtcyTip'");
    view = finder.findRequiredView(source, R.id.jtcy_line, "field 'jtcyLine'");
    target.jtcyLine = finder.castView(view, R.id.jtcy_line, "field 'jtcyLine'");
  }

  @Override public void unbind(T target) {
    target.jtcyHead = null;
    target.jtcyName = null;
    target.jtcyTip = null;
    target.jtcyLine = null;
  }
}
