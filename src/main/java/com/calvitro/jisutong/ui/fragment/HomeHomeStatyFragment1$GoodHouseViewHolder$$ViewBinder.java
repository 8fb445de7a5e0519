/*
 * Connects the eight views of one list row to a GoodHouseViewHolder. bind finds each view by id
 * under the row passed as source, casts it to the type of the matching field and stores it there.
 * unbind sets the same eight fields back to null. Each lookup is required, so a row layout lacking
 * any of these ids fails at bind time and not later when a field is read.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class HomeHomeStatyFragment1$GoodHouseViewHolder$$ViewBinder<T extends com.calvitro.jisutong.ui.fragment.HomeHomeStatyFragment1.GoodHouseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = (ImageView) finder.castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    // castView fails if the view with this id is not a SimpleDraweeView, naming stuHomeHistoryImg1
    // in its message.
    target.stuHomeHistoryImg1 = (SimpleDraweeView) finder.castView(view, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    view = finder.findRequiredView(source, R.id.stu_home_history_title, "field 'stuHomeHistoryTitle'");
    target.stuHomeHistoryTitle = (TextView) finder.castView(view, R.id.stu_home_history_title, "field 'stuHomeHistoryTitle'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.spzs, "field 'spzs'");
    target.spzs = (TextView) finder.castView(view, R.id.spzs, "field 'spzs'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = (TextView) finder.castView(view, R.id.tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    // star must be a RatingBar or a subclass in the row layout, or this cast fails.
    target.star = (RatingBar) finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = (ImageView) finder.castView(view, R.id.right, "field 'right'");
  }

  /**
   * After unbind the holder's fields are null, so the holder must be bound again before use.
   */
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
