/*
 * Binds a SearchHomestatyAdapter.ViewHolder: bind finds search_name in the row and assigns it to
 * name, throwing with the field name in the message when missing, and unbind sets name back to
 * null.
 */
package com.calvitro.jisutong.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class SearchHomestatyAdapter$ViewHolder$$ViewBinder<T extends SearchHomestatyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_name, "field 'name'");
    target.name = finder.castView(view, R.id.search_name, "field 'name'");
  }

  @Override public void unbind(T target) {
    target.name = null;
  }
}
