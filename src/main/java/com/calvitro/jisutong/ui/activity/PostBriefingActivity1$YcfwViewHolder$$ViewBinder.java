/*
 * Binds the four views of one inflated service row into a YcfwViewHolder, failing with the field's
 * description when an id is missing; unbind clears them again.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class PostBriefingActivity1$YcfwViewHolder$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.PostBriefingActivity1.YcfwViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs through ButterKnife.bind(this, view) in the holder's constructor, with the row view as
   * the source.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ycfw_icon, "field 'ycfwIcon'");
    target.ycfwIcon = finder.castView(view, R.id.ycfw_icon, "field 'ycfwIcon'");
    view = finder.findRequiredView(source, R.id.ycfw_line, "field 'ycfwLine'");
    target.ycfwLine = finder.castView(view, R.id.ycfw_line, "field 'ycfwLine'");
    view = finder.findRequiredView(source, R.id.ycfw_text, "field 'ycfwText'");
    target.ycfwText = finder.castView(view, R.id.ycfw_text, "field 'ycfwText'");
    view = finder.findRequiredView(source, R.id.ycfw_money, "field 'ycfwMoney'");
    target.ycfwMoney = finder.castView(view, R.id.ycfw_money, "field 'ycfwMoney'");
  }

  @Override public void unbind(T target) {
    target.ycfwIcon = null;
    target.ycfwLine = null;
    target.ycfwText = null;
    target.ycfwMoney = null;
  }
}
