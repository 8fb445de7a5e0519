/*
 * Fills a RecordHolder's two labels from one inflated record row. Both ids must exist in that
 * row's layout or bind fails, and unbind clears the fields.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class MyhomestatyJbActivity$RecordHolder$$ViewBinder<T extends MyhomestatyJbActivity.RecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_name, "field 'recordName'");
    target.recordName = finder.castView(view, R.id.record_name, "field 'recordName'");
    view = finder.findRequiredView(source, R.id.record, "field 'record'");
    target.record = finder.castView(view, R.id.record, "field 'record'");
  }

  @Override
  public void unbind(T target) {
    target.recordName = null;
    target.record = null;
  }
}
