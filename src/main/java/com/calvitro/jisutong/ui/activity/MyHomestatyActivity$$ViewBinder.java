/*
 * Connects MyHomestatyActivity's bound fields and back-button handler to the inflated layout when
 * ButterKnife.bind(this) runs. bind looks up each id as a required view and casts it into the
 * matching field. It also attaches a debouncing click listener to the back view that calls the
 * activity's onClick. unbind clears the three fields but leaves the back listener in place.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class MyHomestatyActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.MyHomestatyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_homestaty_container, "field 'myHomestatyContainer'");
    target.myHomestatyContainer = finder.castView(view, R.id.my_homestaty_container, "field 'myHomestatyContainer'");
    view = finder.findRequiredView(source, R.id.cancelApply, "field 'cancelApplyTv'");
    target.cancelApplyTv = finder.castView(view, R.id.cancelApply, "field 'cancelApplyTv'");
    view = finder.findRequiredView(source, R.id.jsjl, "field 'jsjlTv'");
    target.jsjlTv = finder.castView(view, R.id.jsjl, "field 'jsjlTv'");
    // The back view has no field; it is looked up only so the listener can be attached, and it is
    // required just like the field views.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.myHomestatyContainer = null;
    target.cancelApplyTv = null;
    target.jsjlTv = null;
  }
}
