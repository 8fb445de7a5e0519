/*
 * Binds a hot-city row holder's three views from the row view: the image, the address text and the
 * house-count text. unbind sets them back to null. bind runs from the holder's constructor, and a
 * missing id fails at once with the quoted field name.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

// Generated code from Butter Knife. Do not modify!
public class JiShuTongFragment$ReMenChengShiViewHolder$$ViewBinder<T extends JiShuTongFragment.ReMenChengShiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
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
