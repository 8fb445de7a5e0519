/*
 * Fills the eight view fields of one host-family row holder from a row view. Each id is looked up
 * in source and cast to the field's declared type, and unbind sets every one of those fields back
 * to null.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class CommonFragment$GoodHouseViewHolder$$ViewBinder<T extends CommonFragment.GoodHouseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The row layout must contain all eight ids: findRequiredView fails with the quoted
    // description otherwise, and castView fails if the view is not of the requested type.
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = finder.<ImageView>castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    target.stuHomeHistoryImg1 = finder.<SimpleDraweeView>castView(view, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    view = finder.findRequiredView(source, R.id.stu_home_history_title, "field 'stuHomeHistoryTitle'");
    target.stuHomeHistoryTitle = finder.<TextView>castView(view, R.id.stu_home_history_title, "field 'stuHomeHistoryTitle'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.<TextView>castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.spzs, "field 'spzs'");
    target.spzs = finder.<TextView>castView(view, R.id.spzs, "field 'spzs'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.<TextView>castView(view, R.id.tip, "field 'tip'");
    // star is read as a RatingBar, so the view with this id must be a RatingBar or a subclass.
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.<RatingBar>castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.<ImageView>castView(view, R.id.right, "field 'right'");
  }

  /**
   * Nulls the same eight fields that bind set.
   */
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
