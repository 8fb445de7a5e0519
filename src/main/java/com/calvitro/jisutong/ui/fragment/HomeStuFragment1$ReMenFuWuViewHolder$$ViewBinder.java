/*
 * Fills a ReMenFuWuViewHolder: bind finds the image, name, content and status views by id in
 * source, casts each and assigns it, and unbind nulls all four. TeSeFuWuAdapter and
 * ReMenFuWuAdapter both inflate item_remennfuwu and build this holder, so that layout must hold
 * all four ids, even though ReMenFuWuAdapter never writes the status view.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomeStuFragment1$ReMenFuWuViewHolder$$ViewBinder<T extends HomeStuFragment1.ReMenFuWuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stu_home_fx_img1, "field 'iv'");
    target.iv = finder.castView(view, R.id.stu_home_fx_img1, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.tv_content, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.tv_status, "field 'statusTv'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.statusTv = null;
  }
}
