/*
 * Binds an icon, a line image and two text views of one layout to a
 * HomestatyDetailActivity.YcfwViewHolder, and nulls them on unbind.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomestatyDetailActivity$YcfwViewHolder$$ViewBinder<T extends HomestatyDetailActivity.YcfwViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // ycfwIcon and ycfwLine are both cast to ImageView, while ycfwText and ycfwMoney are
    // TextViews. Each id's widget in the layout must be compatible with those classes.
    view = finder.findRequiredView(source, R.id.ycfw_icon, "field 'ycfwIcon'");
    target.ycfwIcon = (ImageView) finder.castView(view, R.id.ycfw_icon, "field 'ycfwIcon'");
    view = finder.findRequiredView(source, R.id.ycfw_line, "field 'ycfwLine'");
    target.ycfwLine = (ImageView) finder.castView(view, R.id.ycfw_line, "field 'ycfwLine'");
    view = finder.findRequiredView(source, R.id.ycfw_text, "field 'ycfwText'");
    target.ycfwText = (TextView) finder.castView(view, R.id.ycfw_text, "field 'ycfwText'");
    view = finder.findRequiredView(source, R.id.ycfw_money, "field 'ycfwMoney'");
    target.ycfwMoney = (TextView) finder.castView(view, R.id.ycfw_money, "field 'ycfwMoney'");
  }

  /**
   * Clears all four references.
   */
  @Override public void unbind(T target) {
    target.ycfwIcon = null;
    target.ycfwLine = null;
    target.ycfwText = null;
    target.ycfwMoney = null;
  }
}
