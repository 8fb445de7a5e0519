/*
 * Binds one RoomHolder's seven views inside a single inflated room_list_item row. It is reached
 * through ButterKnife.bind(this, view) in the holder's constructor, so every row gets its own
 * holder. unbind nulls those fields.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class PostAddRoomRecordActivity$RoomHolder$$ViewBinder<T extends PostAddRoomRecordActivity.RoomHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups are done within the row view passed as source, so the ids only need to be unique
    // inside one row.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
    target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");
    view = finder.findRequiredView(source, R.id.select, "field 'select'");
    target.select = finder.castView(view, R.id.select, "field 'select'");
    view = finder.findRequiredView(source, R.id.msg, "field 'msg'");
    target.msg = finder.castView(view, R.id.msg, "field 'msg'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.stiv, "field 'stiv'");
    target.stiv = finder.castView(view, R.id.stiv, "field 'stiv'");
  }

  @Override
  public void unbind(T target) {
    target.img = null;
    target.name = null;
    target.remarks = null;
    target.select = null;
    target.msg = null;
    target.line = null;
    target.stiv = null;
  }
}
