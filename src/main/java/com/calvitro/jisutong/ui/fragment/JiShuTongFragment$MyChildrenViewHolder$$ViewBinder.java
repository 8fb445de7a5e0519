/*
 * Binds a child row: the SimpleDraweeView with id stu_home_fx_img1 goes into iv and the tv_name
 * TextView into nameTv, and unbind clears both. The row layout must contain both ids, or bind
 * fails with the quoted field name.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

// Generated code from Butter Knife. Do not modify!
public class JiShuTongFragment$MyChildrenViewHolder$$ViewBinder<T extends JiShuTongFragment.MyChildrenViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stu_home_fx_img1, "field 'iv'");
    target.iv = finder.castView(view, R.id.stu_home_fx_img1, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.nameTv = null;
  }
}
