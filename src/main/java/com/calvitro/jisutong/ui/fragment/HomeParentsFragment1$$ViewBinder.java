/*
 * Wires HomeParentsFragment1 to its inflated layout. bind looks up six list views by id and stores
 * them in the fragment's fields, then gives four other views a click listener each, and every
 * listener forwards to the fragment's single onClick, which switches on the view id. unbind clears
 * the six fields but leaves the click listeners on their views.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class HomeParentsFragment1$$ViewBinder<T extends HomeParentsFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent. A layout
    // lacking any of these ids therefore stops bind at that step instead of leaving a null field.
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
    // Each debouncing listener passes along the clicked view itself, so onClick can tell the four
    // sources apart by getId().
    view = finder.findRequiredView(source, R.id.btn_add_children, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stu_home_fx_img1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_hezuoliuxuexuexiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.childrenLv = null;
    target.remenfuwuL = null;
    target.teseFuWuLv = null;
    target.goodHouseLv = null;
    target.lljlLv = null;
    target.rmlxcsLv = null;
  }
}
