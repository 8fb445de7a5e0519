/*
 * Binds FriendZoneDetailActivity's back button, comment list, comment box and send button; back
 * and send go to onClick(View).
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Stores the back, list, comment box and send views as fields, and puts a debounced listener on
 * both back and send.
 */
public class FriendZoneDetailActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.FriendZoneDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same looked-up view is first stored in its field and then given the listener, so one
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.comment_input, "field 'commentInput'");
    target.commentInput = finder.castView(view, R.id.comment_input, "field 'commentInput'");
    // Throws when the send id is missing, like every other required lookup in bind.
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.list = null;
    target.commentInput = null;
    target.send = null;
  }
}
