/*
 * Fills one GoodHouseViewHolder from a good-house row. bind looks up eight required views by id in
 * source, casts each to the holder field's type and assigns it, and unbind sets all eight back to
 * null. YzfzAdapter.getView reaches bind through ButterKnife.bind in the holder's constructor on
 * every call, so these lookups run once per row drawn, recycled rows included.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomeStuFragment1$GoodHouseViewHolder$$ViewBinder<T extends HomeStuFragment1.GoodHouseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the quoted field, if the row lacks that id, so every id here has
    // to exist in the good_house_item layout that YzfzAdapter inflates.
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

  @Override public void unbind(T target) {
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
