/*
 * Binds ViewChildListAdapter.ViewHolder's four fields for a briefing row (unread marker, month,
 * year and creation time) by resource id, and clears them on unbind.
 */
package com.calvitro.jisutong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class ViewChildListAdapter$ViewHolder$$ViewBinder<T extends ViewChildListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xhd, "field 'xhd'");
    target.xhd = finder.castView(view, R.id.xhd, "field 'xhd'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    // The create_time view feeds the createTime field; if that view is missing or of the wrong
    // type, bind fails.
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
  }

  @Override public void unbind(T target) {
    target.xhd = null;
    target.month = null;
    target.year = null;
    target.createTime = null;
  }
}
