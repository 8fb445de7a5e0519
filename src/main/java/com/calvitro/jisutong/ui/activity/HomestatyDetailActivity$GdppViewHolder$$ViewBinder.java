/*
 * Fills the eight view fields of one HomestatyDetailActivity.GdppViewHolder from the row view
 * passed as source, casting each to its field's type, and clears them again in unbind; this binder
 * attaches no listeners.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.calvitro.jisutong.R;

public class HomestatyDetailActivity$GdppViewHolder$$ViewBinder<T extends HomestatyDetailActivity.GdppViewHolder> implements ViewBinder<T> {
  /**
   * Each id must exist under source or findRequiredView throws, leaving later fields unset. price,
   * star and star_tip reuse ids that the activity binder also looks up; here they resolve under
   * the row given as source.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.spzs, "field 'spzs'");
    target.spzs = finder.castView(view, R.id.spzs, "field 'spzs'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.star_tip, "field 'starTip'");
    target.starTip = finder.castView(view, R.id.star_tip, "field 'starTip'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
  }

  /**
   * Sets all eight fields back to null in bind's order; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.left = null;
    target.img = null;
    target.price = null;
    target.spzs = null;
    target.title = null;
    target.star = null;
    target.starTip = null;
    target.right = null;
  }
}
