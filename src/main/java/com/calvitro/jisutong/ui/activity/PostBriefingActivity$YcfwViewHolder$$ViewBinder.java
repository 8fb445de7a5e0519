/*
 * Fills a YcfwViewHolder's four fields from one inflated row view when the holder's constructor
 * calls ButterKnife.bind(this, view). Each id must exist in ycfw_item_layout or the lookup fails.
 * unbind clears the references.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class PostBriefingActivity$YcfwViewHolder$$ViewBinder<T extends PostBriefingActivity.YcfwViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ycfw_icon, "field 'ycfwIcon'");
    target.ycfwIcon = finder.castView(view, R.id.ycfw_icon, "field 'ycfwIcon'");
    // ycfwLine is the separator that initYcfw turns on when another row follows this one.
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
