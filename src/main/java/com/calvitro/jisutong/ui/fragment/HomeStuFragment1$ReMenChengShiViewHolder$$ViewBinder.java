/*
 * Fills a ReMenChengShiViewHolder from one hot-city row: bind finds three required views by id in
 * source, casts them and stores them on the holder, and unbind nulls them. The image field uses
 * the same stu_home_fx_img1 id as the fragment's share icon, but the search covers only the row
 * view passed as source.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomeStuFragment1$ReMenChengShiViewHolder$$ViewBinder<T extends HomeStuFragment1.ReMenChengShiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stu_home_fx_img1, "field 'iv'");
    target.iv = finder.castView(view, R.id.stu_home_fx_img1, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.tv_address, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.tv_jixujiating_num, "field 'jixujiatingnumTv'");
    target.jixujiatingnumTv = finder.castView(view, R.id.tv_jixujiating_num, "field 'jixujiatingnumTv'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.addressTv = null;
    target.jixujiatingnumTv = null;
  }
}
