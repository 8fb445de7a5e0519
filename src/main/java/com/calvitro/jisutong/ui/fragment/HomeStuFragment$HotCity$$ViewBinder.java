/*
 * Fills a HotCity holder's five fields from one hot-area card view, and nulls them again on
 * unbind. Each lookup is required, so a missing id makes bind throw. img is the image view that
 * loads the area picture by URI, and num holds the house-count text.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomeStuFragment$HotCity$$ViewBinder<T extends HomeStuFragment.HotCity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Lookups are scoped to source, which is the single card view passed in from the HotCity
    // constructor.
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
  }

  @Override
  public void unbind(T target) {
    target.left = null;
    target.img = null;
    target.name = null;
    target.num = null;
    target.right = null;
  }
}
