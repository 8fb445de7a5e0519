/*
 * Binds the image, address and host-family count views of one popular-city row holder from a row
 * view, and unbind nulls the same three fields.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class CommonFragment$ReMenChengShiViewHolder$$ViewBinder<T extends CommonFragment.ReMenChengShiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup is scoped to source, so only this row's own view with the shared stu_home_fx_img1
    // id is found, not the fragment layout's view with that id.
    view = finder.findRequiredView(source, R.id.stu_home_fx_img1, "field 'iv'");
    target.iv = finder.<SimpleDraweeView>castView(view, R.id.stu_home_fx_img1, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'addressTv'");
    target.addressTv = finder.<TextView>castView(view, R.id.tv_address, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.tv_jixujiating_num, "field 'jixujiatingnumTv'");
    target.jixujiatingnumTv = finder.<TextView>castView(view, R.id.tv_jixujiating_num, "field 'jixujiatingnumTv'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.addressTv = null;
    target.jixujiatingnumTv = null;
  }
}
