/*
 * Binds ReplyListAdapter.ViewHolder's five fields (comment icon, avatar, name, date and content
 * views) to one reply row by resource id, and sets them all to null on unbind.
 */
package com.calvitro.jisutong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class ReplyListAdapter$ViewHolder$$ViewBinder<T extends ReplyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when the row lacks that id, so the
    // reply_list_item layout must hold all five views.
    view = finder.findRequiredView(source, R.id.comment_ico, "field 'commentIco'");
    target.commentIco = finder.castView(view, R.id.comment_ico, "field 'commentIco'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Dropping these references lets the row views be released while the holder object itself may
   * still exist.
   */
  @Override public void unbind(T target) {
    target.commentIco = null;
    target.head = null;
    target.name = null;
    target.date = null;
    target.content = null;
  }
}
