/*
 * Binds a HelpAdapter.ViewHolder: bind finds help_title in the row view and stores it in title,
 * throwing with the field name in the message if it is missing, and unbind sets title back to
 * null.
 */
package com.calvitro.jisutong.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HelpAdapter$ViewHolder$$ViewBinder<T extends HelpAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_title, "field 'title'");
    target.title = finder.castView(view, R.id.help_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
