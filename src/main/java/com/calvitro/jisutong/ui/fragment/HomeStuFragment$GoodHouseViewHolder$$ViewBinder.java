/*
 * Fills the eight widget fields of a GoodHouseViewHolder from one house card view, and clears them
 * again on unbind. Every lookup is required, so a card layout missing any of these ids makes bind
 * throw. No click listeners are set here; the fragment attaches its own listener to the whole
 * card.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomeStuFragment$GoodHouseViewHolder$$ViewBinder<T extends HomeStuFragment.GoodHouseViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The fragment triggers this through ButterKnife.bind in the holder's constructor, once for each
   * inflated good_house_item card.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The ids left and right are also used by the hot-area card, and lookups stay inside the card
    // view passed as source.
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    target.stuHomeHistoryImg1 = finder.castView(view, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    view = finder.findRequiredView(source, R.id.stu_home_history_title, "field 'stuHomeHistoryTitle'");
    target.stuHomeHistoryTitle = finder.castView(view, R.id.stu_home_history_title, "field 'stuHomeHistoryTitle'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.spzs, "field 'spzs'");
    target.spzs = finder.castView(view, R.id.spzs, "field 'spzs'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
  }

  @Override
  public void unbind(T target) {
    target.left = null;
    target.stuHomeHistoryImg1 = null;
    target.stuHomeHistoryTitle = null;
    target.price = null;
    target.spzs = null;
    target.tip = null;
    target.star = null;
    target.right = null;
  }
}
