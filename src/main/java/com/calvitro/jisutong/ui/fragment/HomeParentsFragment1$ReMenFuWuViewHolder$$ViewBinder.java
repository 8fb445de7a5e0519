/*
 * Binds the image, name, content and status views of one item_remennfuwu row into a
 * ReMenFuWuViewHolder, and unbind clears all four. ReMenFuWuAdapter and TeSeFuWuAdapter both
 * inflate that layout and build this holder, so an id removed from it breaks both service strips.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomeParentsFragment1$ReMenFuWuViewHolder$$ViewBinder<T extends HomeParentsFragment1.ReMenFuWuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stu_home_fx_img1, "field 'iv'");
    target.iv = finder.castView(view, R.id.stu_home_fx_img1, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.tv_content, "field 'contentTv'");
    // Only TeSeFuWuAdapter writes a price into statusTv; hot-service rows leave it as the layout
    // sets it.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.tv_status, "field 'statusTv'");
  }

  @Override
  public void unbind(T target) {
    target.iv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.statusTv = null;
  }
}
