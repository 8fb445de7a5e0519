/*
 * Binds QyhtActivity's back button, contract image and empty text; back and the image go to
 * onClick(View).
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Back and the contract image forward clicks to the activity's onClick(View). The empty-state text
 * is bound for visibility changes only.
 */
public class QyhtActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.QyhtActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The contract image is both a field, so its visibility and source can be set, and a click
    // target that opens the full-screen viewer.
    view = finder.findRequiredView(source, R.id.contract_img, "field 'contractImg' and method 'onClick'");
    target.contractImg = finder.castView(view, R.id.contract_img, "field 'contractImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty text has no listener. It is only switched visible when there is no contract.
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  /**
   * unbind clears the three fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.contractImg = null;
    target.empty = null;
  }
}
