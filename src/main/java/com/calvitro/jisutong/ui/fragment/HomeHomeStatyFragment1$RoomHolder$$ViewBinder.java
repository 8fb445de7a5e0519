/*
 * Connects the image, name, status and money views of one room row to a RoomHolder, and unbind
 * nulls those four fields. bind must run on the row before any field is used.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class HomeHomeStatyFragment1$RoomHolder$$ViewBinder<T extends com.calvitro.jisutong.ui.fragment.HomeHomeStatyFragment1.RoomHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_home, "field 'homeIv'");
    target.homeIv = (SimpleDraweeView) finder.castView(view, R.id.iv_home, "field 'homeIv'");
    // The fragment binder uses the same tv_name id; each lookup searches only under the source
    // given, so the result depends on which view is passed in.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = (TextView) finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_home_status, "field 'statusTv'");
    target.statusTv = (TextView) finder.castView(view, R.id.tv_home_status, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'moneyTv'");
    target.moneyTv = (TextView) finder.castView(view, R.id.tv_money, "field 'moneyTv'");
  }

  @Override
  public void unbind(T target) {
    target.homeIv = null;
    target.nameTv = null;
    target.statusTv = null;
    target.moneyTv = null;
  }
}
