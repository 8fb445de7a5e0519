/*
 * Looks up the listview id in OdringCenterActivity's layout, failing with the given description if
 * it is absent, stores it in the listview field, and clears that field on unbind.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class OdringCenterActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.OdringCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
