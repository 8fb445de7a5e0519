/*
 * Connects FillInHomeInfoActivity's @Bind fields and @OnClick method to the inflated layout. bind
 * looks up each id, casts the view into its field, and for the eight click ids installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls every field.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Generic on T, so it binds this activity or any subclass, writing the package-visible fields
 * directly.
 */
public class FillInHomeInfoActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.FillInHomeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jtzp, "field 'jtzp' and method 'onClick'");
    target.jtzp = finder.castView(view, R.id.jtzp, "field 'jtzp'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ss_dg, "field 'ssDg'");
    target.ssDg = finder.castView(view, R.id.ss_dg, "field 'ssDg'");
    view = finder.findRequiredView(source, R.id.ss, "field 'ss'");
    target.ss = finder.castView(view, R.id.ss, "field 'ss'");
    view = finder.findRequiredView(source, R.id.jtss_left, "field 'jtssLeft'");
    target.jtssLeft = finder.castView(view, R.id.jtss_left, "field 'jtssLeft'");
    view = finder.findRequiredView(source, R.id.jtss, "field 'jtss'");
    target.jtss = finder.castView(view, R.id.jtss, "field 'jtss'");
    view = finder.findRequiredView(source, R.id.js_dg, "field 'jsDg'");
    target.jsDg = finder.castView(view, R.id.js_dg, "field 'jsDg'");
    view = finder.findRequiredView(source, R.id.js, "field 'js'");
    target.js = finder.castView(view, R.id.js, "field 'js'");
    view = finder.findRequiredView(source, R.id.jtjs_left, "field 'jtjsLeft'");
    target.jtjsLeft = finder.castView(view, R.id.jtjs_left, "field 'jtjsLeft'");
    view = finder.findRequiredView(source, R.id.jtjs, "field 'jtjs'");
    target.jtjs = finder.castView(view, R.id.jtjs, "field 'jtjs'");
    view = finder.findRequiredView(source, R.id.xx_dg, "field 'xxDg'");
    target.xxDg = finder.castView(view, R.id.xx_dg, "field 'xxDg'");
    view = finder.findRequiredView(source, R.id.xx, "field 'xx'");
    target.xx = finder.castView(view, R.id.xx, "field 'xx'");
    view = finder.findRequiredView(source, R.id.jtxx_left, "field 'jtxxLeft'");
    target.jtxxLeft = finder.castView(view, R.id.jtxx_left, "field 'jtxxLeft'");
    view = finder.findRequiredView(source, R.id.jbxx, "field 'jbxx'");
    target.jbxx = finder.castView(view, R.id.jbxx, "field 'jbxx'");
    view = finder.findRequiredView(source, R.id.jtdz, "field 'jtdz'");
    target.jtdz = finder.castView(view, R.id.jtdz, "field 'jtdz'");
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.house_info_more, "field 'houseInfoMore' and method 'onClick'");
    target.houseInfoMore = finder.castView(view, R.id.house_info_more, "field 'houseInfoMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_img_num, "field 'homeImgNum'");
    target.homeImgNum = finder.castView(view, R.id.home_img_num, "field 'homeImgNum'");
    view = finder.findRequiredView(source, R.id.add_img_tip, "field 'addImgTip'");
    target.addImgTip = finder.castView(view, R.id.add_img_tip, "field 'addImgTip'");
    // These five ids have no field, only a click listener, so they are looked up just to attach
    // onClick.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jtss_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jtjs_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jtxx_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jtdz_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.jtzp = null;
    target.ssDg = null;
    target.ss = null;
    target.jtssLeft = null;
    target.jtss = null;
    target.jsDg = null;
    target.js = null;
    target.jtjsLeft = null;
    target.jtjs = null;
    target.xxDg = null;
    target.xx = null;
    target.jtxxLeft = null;
    target.jbxx = null;
    target.jtdz = null;
    target.save = null;
    target.title = null;
    target.houseInfoMore = null;
    target.homeImgNum = null;
    target.addImgTip = null;
  }
}
