/*
 * Connects HomeStuFragment's widget fields to views found by id in the inflated layout, and wires
 * click handling for its shortcut buttons. bind works through the fields in order. For each of the
 * eight button views it stores the cast view in the matching field and attaches a listener that
 * forwards to target.onClick. It then stores the three strip containers with no listener. unbind
 * sets all eleven fields back to null.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class HomeStuFragment$$ViewBinder<T extends HomeStuFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking one of these ids makes bind throw
   * partway through. The error text carries the quoted field and method names, and the fields
   * after the failing one stay unset.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stu_home_search, "field 'stuHomeSearch' and method 'onClick'");
    // castView converts the found view to the field's declared type: ImageView here, and
    // LinearLayout or RelativeLayout for the later fields.
    target.stuHomeSearch = finder.castView(view, R.id.stu_home_search, "field 'stuHomeSearch'");
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick. doClick passes
    // the clicked view on, so the single onClick method can tell the eight buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each remaining button follows the same three steps: find the view, cast it into the field,
    // and attach a forwarding listener to that same view.
    view = finder.findRequiredView(source, R.id.stu_home_znjs, "field 'stuHomeZnjs' and method 'onClick'");
    target.stuHomeZnjs = finder.castView(view, R.id.stu_home_znjs, "field 'stuHomeZnjs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stu_home_wdjs, "field 'stuHomeWdjs' and method 'onClick'");
    target.stuHomeWdjs = finder.castView(view, R.id.stu_home_wdjs, "field 'stuHomeWdjs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stu_home_wdfx, "field 'stuHomeWdfx' and method 'onClick'");
    target.stuHomeWdfx = finder.castView(view, R.id.stu_home_wdfx, "field 'stuHomeWdfx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stu_home_bzzx, "field 'stuHomeBzzx' and method 'onClick'");
    target.stuHomeBzzx = finder.castView(view, R.id.stu_home_bzzx, "field 'stuHomeBzzx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stu_home_lxkf, "field 'stuHomeLxkf' and method 'onClick'");
    target.stuHomeLxkf = finder.castView(view, R.id.stu_home_lxkf, "field 'stuHomeLxkf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stu_home_dzc, "field 'stuHomeDzc' and method 'onClick'");
    target.stuHomeDzc = finder.castView(view, R.id.stu_home_dzc, "field 'stuHomeDzc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stu_home_tjhy, "field 'stuHomeTjhy' and method 'onClick'");
    target.stuHomeTjhy = finder.castView(view, R.id.stu_home_tjhy, "field 'stuHomeTjhy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The strip containers get no listener; the fragment only clears and refills their children.
    view = finder.findRequiredView(source, R.id.hot_city_layout, "field 'hotCityLayout'");
    target.hotCityLayout = finder.castView(view, R.id.hot_city_layout, "field 'hotCityLayout'");
    view = finder.findRequiredView(source, R.id.good_house_layout, "field 'goodHouseLayout'");
    target.goodHouseLayout = finder.castView(view, R.id.good_house_layout, "field 'goodHouseLayout'");
    view = finder.findRequiredView(source, R.id.recent_house_layout, "field 'recentHouseLayout'");
    target.recentHouseLayout = finder.castView(view, R.id.recent_house_layout, "field 'recentHouseLayout'");
  }

  /**
   * Nulling the fields lets the fragment drop its references to a destroyed view tree. The
   * fragment reaches this through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.stuHomeSearch = null;
    target.stuHomeZnjs = null;
    target.stuHomeWdjs = null;
    target.stuHomeWdfx = null;
    target.stuHomeBzzx = null;
    target.stuHomeLxkf = null;
    target.stuHomeDzc = null;
    target.stuHomeTjhy = null;
    target.hotCityLayout = null;
    target.goodHouseLayout = null;
    target.recentHouseLayout = null;
  }
}
