/*
 * Fills a notice row holder's four view fields from an inflated row view, and clears them again in
 * unbind. Each lookup throws with the quoted field name if the id is missing, and castView fails
 * if the view is not of the field's declared type.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomeHomeStatyFragment$NoticeHolder$$ViewBinder<T extends HomeHomeStatyFragment.NoticeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
  }

  /**
   * Nulls exactly the four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.title = null;
    target.content = null;
    target.line = null;
  }
}
