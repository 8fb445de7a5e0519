/*
 * Connects TswqActivity's annotated fields to views found in the given source. It routes clicks on
 * back, the submit button and the country-code row to the activity's single onClick, which
 * switches on the view id. bind must run before any of those fields are read, and unbind clears
 * them again.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class TswqActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.TswqActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the layout lacks the id,
    // so a renamed id breaks binding at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops clicks that arrive too soon after one already handled, so a
    // double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tswq_grid, "field 'tswqGrid'");
    target.tswqGrid = finder.castView(view, R.id.tswq_grid, "field 'tswqGrid'");
    view = finder.findRequiredView(source, R.id.register_contry_code, "field 'contryCode'");
    target.contryCode = finder.castView(view, R.id.register_contry_code, "field 'contryCode'");
    view = finder.findRequiredView(source, R.id.register_contry_code_layout, "field 'contryCodeLayout' and method 'onClick'");
    target.contryCodeLayout = finder.castView(view, R.id.register_contry_code_layout, "field 'contryCodeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_code, "field 'phone'");
    target.phone = finder.castView(view, R.id.register_code, "field 'phone'");
    view = finder.findRequiredView(source, R.id.statrt_match, "field 'commit' and method 'onClick'");
    target.commit = finder.castView(view, R.id.statrt_match, "field 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.content_num, "field 'contentNum'");
    target.contentNum = finder.castView(view, R.id.content_num, "field 'contentNum'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tswqGrid = null;
    target.contryCode = null;
    target.contryCodeLayout = null;
    target.phone = null;
    target.commit = null;
    target.content = null;
    target.contentNum = null;
  }
}
