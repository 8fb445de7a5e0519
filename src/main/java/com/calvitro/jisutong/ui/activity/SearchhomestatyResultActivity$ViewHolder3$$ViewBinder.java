/*
 * Connects the seven filter views of the third drop-down tab to ViewHolder3, so init can use them
 * right after construction. Every lookup is required, so a missing id in the filter layout makes
 * binding fail.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;
import com.yahoo.mobile.client.android.util.rangeseekbar.RangeSeekBar;

public class SearchhomestatyResultActivity$ViewHolder3$$ViewBinder<T extends SearchhomestatyResultActivity.ViewHolder3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.distance1, "field 'distance1'");
    target.distance1 = finder.castView(view, R.id.distance1, "field 'distance1'");
    view = finder.findRequiredView(source, R.id.distance2, "field 'distance2'");
    target.distance2 = finder.castView(view, R.id.distance2, "field 'distance2'");
    view = finder.findRequiredView(source, R.id.distance3, "field 'distance3'");
    target.distance3 = finder.castView(view, R.id.distance3, "field 'distance3'");
    view = finder.findRequiredView(source, R.id.distance4, "field 'distance4'");
    target.distance4 = finder.castView(view, R.id.distance4, "field 'distance4'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.reset, "field 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
  }

  /**
   * Clears every filter field of the holder.
   */
  @Override
  public void unbind(T target) {
    target.distance1 = null;
    target.distance2 = null;
    target.distance3 = null;
    target.distance4 = null;
    target.price = null;
    target.reset = null;
    target.confirm = null;
  }
}
