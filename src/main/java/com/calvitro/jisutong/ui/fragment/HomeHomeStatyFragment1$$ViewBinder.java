/*
 * Connects a fragment's layout views to the target object's fields and sends clicks on six views
 * to the target's single onClick method. bind looks up each view by resource id under source,
 * casts it to the field's type and stores it. unbind nulls the same eight fields so the target no
 * longer refers to these views. bind must run before the target reads any of these fields.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.common.view.HorizontalListView;
import com.calvitro.common.view.StaticListView;
import com.calvitro.jisutong.R;

/**
 * The type bound T lets the binder write the target's fields directly, so those fields must be
 * visible from this package.
 */
public class HomeHomeStatyFragment1$$ViewBinder<T extends com.calvitro.jisutong.ui.fragment.HomeHomeStatyFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id; the quoted text names the field
    // so the failure points at it.
    view = finder.findRequiredView(source, R.id.lv_house1, "field 'mGoodHouseHlv'");
    target.mGoodHouseHlv = (HorizontalListView) finder.castView(view, R.id.lv_house1, "field 'mGoodHouseHlv'");
    view = finder.findRequiredView(source, R.id.tv_manger_title, "field 'mangerTitleTv'");
    target.mangerTitleTv = (TextView) finder.castView(view, R.id.tv_manger_title, "field 'mangerTitleTv'");
    view = finder.findRequiredView(source, R.id.lv_house, "field 'houseMangerLv'");
    target.houseMangerLv = (StaticListView) finder.castView(view, R.id.lv_house, "field 'houseMangerLv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = (TextView) finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.lv_xttx, "field 'xttxLv'");
    target.xttxLv = (StaticListView) finder.castView(view, R.id.lv_xttx, "field 'xttxLv'");
    view = finder.findRequiredView(source, R.id.rl_xttx, "field 'xttxRl'");
    target.xttxRl = (RelativeLayout) finder.castView(view, R.id.rl_xttx, "field 'xttxRl'");
    // ll_house is both stored and made clickable, which is why its text names the field and the
    // method together.
    view = finder.findRequiredView(source, R.id.ll_house, "field 'houseLl' and method 'onClick'");
    target.houseLl = (LinearLayout) finder.castView(view, R.id.ll_house, "field 'houseLl'");
    // DebouncingOnClickListener drops a click that comes too soon after an earlier one, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onClick must tell the six views apart by
        // their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_house, "field 'houseRl'");
    target.houseRl = (RelativeLayout) finder.castView(view, R.id.rl_house, "field 'houseRl'");
    // The remaining five views get no field; they are looked up only to attach a listener, and the
    // local view is reused each time.
    view = finder.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shouyi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_home, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.rl_fbjtxx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight fields are cleared; the click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mGoodHouseHlv = null;
    target.mangerTitleTv = null;
    target.houseMangerLv = null;
    target.nameTv = null;
    target.xttxLv = null;
    target.xttxRl = null;
    target.houseLl = null;
    target.houseRl = null;
  }
}
