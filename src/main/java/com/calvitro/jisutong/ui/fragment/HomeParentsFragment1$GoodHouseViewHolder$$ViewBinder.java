/*
 * Fills the eight view fields of a GoodHouseViewHolder from one good_house_item row. Each id is
 * looked up in the row, cast to the field's declared type and stored, and unbind sets all eight
 * back to null. The holder's constructor runs bind on every YzfzAdapter.getView call, recycled
 * rows included.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomeParentsFragment1$GoodHouseViewHolder$$ViewBinder<T extends HomeParentsFragment1.GoodHouseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    // castView converts to the holder field's declared type, for example ImageView for left or
    // RatingBar for star. When the view is of another type it fails with the quoted description.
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
