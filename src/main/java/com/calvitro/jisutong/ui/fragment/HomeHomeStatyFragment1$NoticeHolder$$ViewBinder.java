/*
 * Connects the icon, title, content and line views of one notice row to a NoticeHolder, and unbind
 * clears those four fields. bind must run on the row before the holder's fields are read.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomeHomeStatyFragment1$NoticeHolder$$ViewBinder<T extends com.calvitro.jisutong.ui.fragment.HomeHomeStatyFragment1.NoticeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = (ImageView) finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.content, "field 'content'");
    // line is cast to ImageView, so the layout's view with this id must be an ImageView or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = (ImageView) finder.castView(view, R.id.line, "field 'line'");
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
    target.title = null;
    target.content = null;
    target.line = null;
  }
}
