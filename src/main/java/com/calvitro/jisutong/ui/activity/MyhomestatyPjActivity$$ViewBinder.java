/*
 * Wires MyhomestatyPjActivity's annotated fields to views found in its layout. Clicks on the back
 * and submit buttons go to its single onClick, which tells them apart by view id. unbind nulls the
 * same fields.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class MyhomestatyPjActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.MyhomestatyPjActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every bound view must exist.
    view = finder.findRequiredView(source, R.id.my_pj_back, "field 'myPjBack' and method 'onClick'");
    target.myPjBack = finder.castView(view, R.id.my_pj_back, "field 'myPjBack'");
    // The debouncing listener drops a second tap delivered before the main thread has processed
    // the first, then forwards the accepted tap to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tjpj, "field 'tjpj' and method 'onClick'");
    target.tjpj = finder.castView(view, R.id.tjpj, "field 'tjpj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.friendly, "field 'friendly'");
    target.friendly = finder.castView(view, R.id.friendly, "field 'friendly'");
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view = finder.findRequiredView(source, R.id.life, "field 'life'");
    target.life = finder.castView(view, R.id.life, "field 'life'");
    view = finder.findRequiredView(source, R.id.clean, "field 'clean'");
    target.clean = finder.castView(view, R.id.clean, "field 'clean'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.myPjBack = null;
    target.tjpj = null;
    target.comment = null;
    target.friendly = null;
    target.location = null;
    target.life = null;
    target.clean = null;
  }
}
