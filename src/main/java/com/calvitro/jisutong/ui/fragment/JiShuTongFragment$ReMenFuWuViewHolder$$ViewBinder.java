/*
 * Binds the four views of a service row (image, name, content and status text) from the row view
 * when the holder is built, and nulls them in unbind. The status view must be present in the
 * layout even for rows that never write to it, because bind fails with the quoted field name on
 * any missing id.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

// Generated code from Butter Knife. Do not modify!
public class JiShuTongFragment$ReMenFuWuViewHolder$$ViewBinder<T extends JiShuTongFragment.ReMenFuWuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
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
