/*
 * Generated ButterKnife binder that looks up the required listview view into
 * BoardingRecordsActivity.lv and clears that field in unbind.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class BoardingRecordsActivity$$ViewBinder<T extends BoardingRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'lv'");
    target.lv = finder.castView(view, R.id.listview, "field 'lv'");
  }

  @Override public void unbind(T target) {
    target.lv = null;
  }
}
