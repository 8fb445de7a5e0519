/*
 * Binds the picture, address and host-family count views of one item_remenchengshi row into a
 * ReMenChengShiViewHolder, and unbind nulls all three. The holder's constructor calls this through
 * ButterKnife.bind, so ReMenLiuXueChengShiAdapter gets a fully bound holder each time it draws a
 * row.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomeParentsFragment1$ReMenChengShiViewHolder$$ViewBinder<T extends HomeParentsFragment1.ReMenChengShiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stu_home_fx_img1, "field 'iv'");
    target.iv = finder.castView(view, R.id.stu_home_fx_img1, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.tv_address, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.tv_jixujiating_num, "field 'jixujiatingnumTv'");
    target.jixujiatingnumTv = finder.castView(view, R.id.tv_jixujiating_num, "field 'jixujiatingnumTv'");
  }

  @Override
  public void unbind(T target) {
    target.iv = null;
    target.addressTv = null;
    target.jixujiatingnumTv = null;
  }
}
