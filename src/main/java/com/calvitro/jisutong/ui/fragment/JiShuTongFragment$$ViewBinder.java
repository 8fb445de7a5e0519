/*
 * Connects JiShuTongFragment to its inflated layout. bind looks up six list views by id and stores
 * them in the fragment's fields, then attaches one shared click handler to four other views;
 * unbind clears those six fields. The fragment calls ButterKnife.bind right after inflating in
 * onCreateView and ButterKnife.unbind in onDestroyView, so the fields are non-null only between
 * those two calls.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.common.view.HorizontalListView;
import com.calvitro.common.view.StaticListView;
import com.calvitro.jisutong.R;

// Generated code from Butter Knife. Do not modify!
public class JiShuTongFragment$$ViewBinder<T extends JiShuTongFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at once with the quoted field or method name when the id is missing from
    // the source layout, so a renamed id shows up here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.lv_children, "field 'childrenLv'");
    target.childrenLv = finder.castView(view, R.id.lv_children, "field 'childrenLv'");
    view = finder.findRequiredView(source, R.id.lv_remenfuwu, "field 'remenfuwuL'");
    target.remenfuwuL = finder.castView(view, R.id.lv_remenfuwu, "field 'remenfuwuL'");
    view = finder.findRequiredView(source, R.id.lv_tesefuwu, "field 'teseFuWuLv'");
    target.teseFuWuLv = finder.castView(view, R.id.lv_tesefuwu, "field 'teseFuWuLv'");
    view = finder.findRequiredView(source, R.id.lv_yxjsjt, "field 'goodHouseLv'");
    target.goodHouseLv = finder.castView(view, R.id.lv_yxjsjt, "field 'goodHouseLv'");
    view = finder.findRequiredView(source, R.id.lv_llgdjt, "field 'lljlLv'");
    target.lljlLv = finder.castView(view, R.id.lv_llgdjt, "field 'lljlLv'");
    view = finder.findRequiredView(source, R.id.lv_rmlxcs, "field 'rmlxcsLv'");
    target.rmlxcsLv = finder.castView(view, R.id.lv_rmlxcs, "field 'rmlxcsLv'");
    view = finder.findRequiredView(source, R.id.btn_add_children, "method 'onClick'");
    // All four views route to target.onClick, which switches on the clicked view's id. The
    // debouncing wrapper drops taps that arrive in quick succession, so one double tap cannot open
    // a screen twice.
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
    view = finder.findRequiredView(source, R.id.iv_hezuoliuxuexuexiao, "method 'onClick'");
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
  }

  /**
   * Only the six fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.childrenLv = null;
    target.remenfuwuL = null;
    target.teseFuWuLv = null;
    target.goodHouseLv = null;
    target.lljlLv = null;
    target.rmlxcsLv = null;
  }
}
