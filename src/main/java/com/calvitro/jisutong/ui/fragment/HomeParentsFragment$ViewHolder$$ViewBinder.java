/*
 * Fills a child row holder's avatar, name and info fields from the row view. Each id must be
 * present in the row layout, or bind throws.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class HomeParentsFragment$ViewHolder$$ViewBinder<T extends HomeParentsFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.<SimpleDraweeView>castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.<TextView>castView(view, R.id.info, "field 'info'");
  }

  /**
   * Nulling the fields releases the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.name = null;
    target.info = null;
  }
}
