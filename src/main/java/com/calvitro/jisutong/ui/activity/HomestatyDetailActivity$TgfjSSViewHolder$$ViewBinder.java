/*
 * Binds four icon-and-text pairs of one layout to a HomestatyDetailActivity.TgfjSSViewHolder, and
 * clears them on unbind. The icons here are bound as plain ImageView rather than SimpleDraweeView,
 * and each label is a TextView.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomestatyDetailActivity$TgfjSSViewHolder$$ViewBinder<T extends HomestatyDetailActivity.TgfjSSViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Lookups run in field order, icon then text for each pair. The first missing or mistyped id
    // throws, leaving the later fields unassigned, and the quoted field name appears in that
    // error.
    view = finder.findRequiredView(source, R.id.tgfj_icon1, "field 'tgfjIcon1'");
    target.tgfjIcon1 = (ImageView) finder.castView(view, R.id.tgfj_icon1, "field 'tgfjIcon1'");
    view = finder.findRequiredView(source, R.id.tgfj_text1, "field 'tgfjText1'");
    target.tgfjText1 = (TextView) finder.castView(view, R.id.tgfj_text1, "field 'tgfjText1'");
    view = finder.findRequiredView(source, R.id.tgfj_icon2, "field 'tgfjIcon2'");
    target.tgfjIcon2 = (ImageView) finder.castView(view, R.id.tgfj_icon2, "field 'tgfjIcon2'");
    view = finder.findRequiredView(source, R.id.tgfj_text2, "field 'tgfjText2'");
    target.tgfjText2 = (TextView) finder.castView(view, R.id.tgfj_text2, "field 'tgfjText2'");
    view = finder.findRequiredView(source, R.id.tgfj_icon3, "field 'tgfjIcon3'");
    target.tgfjIcon3 = (ImageView) finder.castView(view, R.id.tgfj_icon3, "field 'tgfjIcon3'");
    view = finder.findRequiredView(source, R.id.tgfj_text3, "field 'tgfjText3'");
    target.tgfjText3 = (TextView) finder.castView(view, R.id.tgfj_text3, "field 'tgfjText3'");
    view = finder.findRequiredView(source, R.id.tgfj_icon4, "field 'tgfjIcon4'");
    target.tgfjIcon4 = (ImageView) finder.castView(view, R.id.tgfj_icon4, "field 'tgfjIcon4'");
    view = finder.findRequiredView(source, R.id.tgfj_text4, "field 'tgfjText4'");
    target.tgfjText4 = (TextView) finder.castView(view, R.id.tgfj_text4, "field 'tgfjText4'");
  }

  /**
   * Clearing mirrors bind field for field, so all eight references are null after unbind returns.
   */
  @Override public void unbind(T target) {
    target.tgfjIcon1 = null;
    target.tgfjText1 = null;
    target.tgfjIcon2 = null;
    target.tgfjText2 = null;
    target.tgfjIcon3 = null;
    target.tgfjText3 = null;
    target.tgfjIcon4 = null;
    target.tgfjText4 = null;
  }
}
