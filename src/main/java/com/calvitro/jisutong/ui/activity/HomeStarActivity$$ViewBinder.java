/*
 * Binds HomeStarActivity's back button, rating bar, rating text and rule link; the two clickable
 * views go to onClick(View).
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Typed to the activity so bind can assign its package-private fields directly; unbind nulls the
 * same four fields that bind set.
 */
public class HomeStarActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.HomeStarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a removed
    // or renamed view breaks binding at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Debounced listener that forwards taps to the activity's shared onClick, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // star and starText are display-only, so they get fields but no listener.
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.star_text, "field 'starText'");
    target.starText = finder.castView(view, R.id.star_text, "field 'starText'");
    view = finder.findRequiredView(source, R.id.star_tip, "field 'starTip' and method 'onClick'");
    target.starTip = finder.castView(view, R.id.star_tip, "field 'starTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.star = null;
    target.starText = null;
    target.starTip = null;
  }
}
