/*
 * Attaches CommonFragment's four horizontal list fields and its click handler to the views of the
 * inflated layout. bind looks up each id in source and casts the view into the matching field,
 * then hooks four clickable views to target.onClick. unbind clears the list fields so the fragment
 * stops holding those views.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.common.view.HorizontalListView;
import com.calvitro.jisutong.R;

public class CommonFragment$$ViewBinder<T extends CommonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so every bound id must exist in the fragment layout.
    view = finder.findRequiredView(source, R.id.lv_remenfuwu, "field 'remenfuwuL'");
    target.remenfuwuL = finder.<HorizontalListView>castView(view, R.id.lv_remenfuwu, "field 'remenfuwuL'");
    view = finder.findRequiredView(source, R.id.lv_tesefuwu, "field 'teseFuWuLv'");
    target.teseFuWuLv = finder.<HorizontalListView>castView(view, R.id.lv_tesefuwu, "field 'teseFuWuLv'");
    view = finder.findRequiredView(source, R.id.lv_yxjsjt, "field 'goodHouseLv'");
    target.goodHouseLv = finder.<HorizontalListView>castView(view, R.id.lv_yxjsjt, "field 'goodHouseLv'");
    view = finder.findRequiredView(source, R.id.lv_rmlxcs, "field 'rmlxcsLv'");
    target.rmlxcsLv = finder.<HorizontalListView>castView(view, R.id.lv_rmlxcs, "field 'rmlxcsLv'");
    view = finder.findRequiredView(source, R.id.iv_hezuoliuxuexuexiao, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until its re-enable
    // step, posted to the main thread, has run; all four ids share one handler that switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stu_home_fx_img1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ljxq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four list fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.remenfuwuL = null;
    target.teseFuWuLv = null;
    target.goodHouseLv = null;
    target.rmlxcsLv = null;
  }
}
