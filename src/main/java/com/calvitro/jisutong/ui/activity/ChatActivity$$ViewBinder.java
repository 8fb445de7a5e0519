/*
 * Looks up each required view in the layout and casts it into a field of ChatActivity. The back
 * and send views are not stored; each gets a debounced click listener that forwards to the
 * activity's single onClick, which tells the two apart by view id. unbind reverses only the field
 * assignments.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Wires ChatActivity to its layout: the title, the message list and the input field; back and
 * send are forwarded to onClick.
 */
public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent, so a layout that lacks any of these ids fails
   * here at bind time. The quoted text names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.<ListView>castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.input, "field 'input'");
    target.input = finder.<EditText>castView(view, R.id.input, "field 'input'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three fields are nulled. The listeners were never kept in a field, so they stay on
   * their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.list = null;
    target.input = null;
  }
}
