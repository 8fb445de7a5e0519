/*
 * Connects HelpActivity's back and list fields to its layout: bind looks each view up by id,
 * stores it on the target and gives back a debounced listener that calls onClick(), while unbind
 * clears both fields.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in findRequiredView's failure message when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.help_listview, "field 'helpListview'");
    target.helpListview = finder.castView(view, R.id.help_listview, "field 'helpListview'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.helpListview = null;
  }
}
