/*
 * Connects JiShuTongSheQunActivity's list field to the inflated layout: bind finds the required
 * listview id and casts it into lv, and unbind clears that field again.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;
import com.calvitro.jisutong.custom.CommonListView;

public class JiShuTongSheQunActivity$$ViewBinder<T extends JiShuTongSheQunActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'lv'");
    target.lv = finder.castView(view, R.id.listview, "field 'lv'");
  }

  @Override public void unbind(T target) {
    target.lv = null;
  }
}
