/*
 * Binds ViewChildActivity's back button, the child's head, name and phone, the boarding-family
 * row, the briefing list and its empty text; back and the row go to onClick(View).
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Back and the boarding-family row forward clicks to onClick(View). The head, name, mobile, list
 * and empty views are stored as fields that the activity fills in itself.
 */
public class ViewChildActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.ViewChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Back is both stored and given a debounced listener that calls onClick(View).
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head image and the name and phone texts are display-only fields, set once from the
    // intent extras.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    // The jsjt row is clickable. onClick(View) sends it to the child's boarding family.
    view = finder.findRequiredView(source, R.id.jsjt, "field 'jsjt' and method 'onClick'");
    target.jsjt = finder.castView(view, R.id.jsjt, "field 'jsjt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and its empty text are bound without listeners. Paging, refresh and item clicks on
    // the list are set up in the activity.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  /**
   * unbind clears all seven fields set in bind.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.head = null;
    target.name = null;
    target.mobile = null;
    target.jsjt = null;
    target.list = null;
    target.empty = null;
  }
}
