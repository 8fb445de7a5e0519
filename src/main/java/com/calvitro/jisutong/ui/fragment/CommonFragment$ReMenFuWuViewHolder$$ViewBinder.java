/*
 * Binds the image, name, content and status views of one service row holder from a row view; both
 * the recommended-service and the characteristic-service adapters use this holder. unbind nulls
 * the four fields.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class CommonFragment$ReMenFuWuViewHolder$$ViewBinder<T extends CommonFragment.ReMenFuWuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is scoped to the given row view, so the same image id in other layouts does not
    // clash.
    view = finder.findRequiredView(source, R.id.stu_home_fx_img1, "field 'iv'");
    target.iv = finder.<SimpleDraweeView>castView(view, R.id.stu_home_fx_img1, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.<TextView>castView(view, R.id.tv_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentTv'");
    target.contentTv = finder.<TextView>castView(view, R.id.tv_content, "field 'contentTv'");
    // statusTv is required even though only the characteristic-service rows write a price into it.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'statusTv'");
    target.statusTv = finder.<TextView>castView(view, R.id.tv_status, "field 'statusTv'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.statusTv = null;
  }
}
