/*
 * Binds the image and name views of one item_my_children row into a MyChildrenViewHolder, and
 * unbind clears both. MyChildrenAdapter.getView triggers bind by constructing a holder for each
 * row it draws.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomeParentsFragment1$MyChildrenViewHolder$$ViewBinder<T extends HomeParentsFragment1.MyChildrenViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stu_home_fx_img1, "field 'iv'");
    target.iv = finder.castView(view, R.id.stu_home_fx_img1, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
  }

  @Override
  public void unbind(T target) {
    target.iv = null;
    target.nameTv = null;
  }
}
