/*
 * Connects HomeStuFragment1's bound fields and its click handler to its layout for ButterKnife.
 * bind finds each required view by id in source, casts it to the field's type and stores it on the
 * target. It also wraps target.onClick in a debounced listener on three views. unbind later clears
 * the seven fields on the same target, so bind must run before the fragment touches any of them.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class HomeStuFragment1$$ViewBinder<T extends HomeStuFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field or method in that error. A layout missing any of these ids therefore fails at bind
    // time rather than later with a null field.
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
    view = finder.findRequiredView(source, R.id.tv_titel, "field 'wodejisuTitleTv'");
    target.wodejisuTitleTv = finder.castView(view, R.id.tv_titel, "field 'wodejisuTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_home_status, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.tv_home_status, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.iv_hezuoliuxuexuexiao, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that arrives in the same frame as one already
    // being handled. All three listeners forward the clicked view to the single onClick, which
    // tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.stu_home_fx_img1, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the seven fields are reset; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.remenfuwuL = null;
    target.teseFuWuLv = null;
    target.goodHouseLv = null;
    target.lljlLv = null;
    target.rmlxcsLv = null;
    target.wodejisuTitleTv = null;
    target.statusTv = null;
  }
}
