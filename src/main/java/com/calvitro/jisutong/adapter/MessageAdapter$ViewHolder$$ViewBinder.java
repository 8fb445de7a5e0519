/*
 * Binds the six view fields of the conversation row holder. bind finds each view by resource id in
 * the source, casts it to the field's declared type and stores it on the target, and unbind resets
 * every field to null. Some field names differ from their ids: unread_msg_number goes into
 * unreadMsgNumber and recent_msg into recentMsg.
 */
package com.calvitro.jisutong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'unreadMsgNumber'");
    target.unreadMsgNumber = finder.castView(view, R.id.unread_msg_number, "field 'unreadMsgNumber'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.recent_msg, "field 'recentMsg'");
    target.recentMsg = finder.castView(view, R.id.recent_msg, "field 'recentMsg'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
  }

  /**
   * Nulling the fields lets the holder stop referring to the row's views once unbound.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.unreadMsgNumber = null;
    target.name = null;
    target.recentMsg = null;
    target.time = null;
    target.line = null;
  }
}
