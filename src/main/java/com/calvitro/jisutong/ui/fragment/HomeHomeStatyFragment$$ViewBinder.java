/*
 * Wires the home fragment's views and click handling into its annotated fields. bind looks up each
 * view by id in source, casts it to the field's declared type and assigns it, and unbind nulls the
 * same seven fields. The three clickable views all forward to the single target.onClick, which
 * tells them apart by view id.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class HomeHomeStatyFragment$$ViewBinder<T extends HomeHomeStatyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field and method when the id is
    // absent, so each of these ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.homestaty_home_add_house, "field 'homestatyHomeAddHouse' and method 'onClick'");
    target.homestatyHomeAddHouse = finder.castView(view, R.id.homestaty_home_add_house, "field 'homestatyHomeAddHouse'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homestaty_home_add_room, "field 'homestatyHomeAddRoom' and method 'onClick'");
    target.homestatyHomeAddRoom = finder.castView(view, R.id.homestaty_home_add_room, "field 'homestatyHomeAddRoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homestaty_home_share, "field 'homestatyHomeShare' and method 'onClick'");
    target.homestatyHomeShare = finder.castView(view, R.id.homestaty_home_share, "field 'homestatyHomeShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are bound as fields only, with no click listener attached.
    view = finder.findRequiredView(source, R.id.room_layout, "field 'roomLayout'");
    target.roomLayout = finder.castView(view, R.id.room_layout, "field 'roomLayout'");
    view = finder.findRequiredView(source, R.id.notice_layout, "field 'noticeLayout'");
    target.noticeLayout = finder.castView(view, R.id.notice_layout, "field 'noticeLayout'");
    view = finder.findRequiredView(source, R.id.room_manager_title, "field 'roomManagerTitle'");
    target.roomManagerTitle = finder.castView(view, R.id.room_manager_title, "field 'roomManagerTitle'");
    view = finder.findRequiredView(source, R.id.room_manager_layout, "field 'roomManagerLayout'");
    target.roomManagerLayout = finder.castView(view, R.id.room_manager_layout, "field 'roomManagerLayout'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no references to its views once they
   * are released.
   */
  @Override public void unbind(T target) {
    target.homestatyHomeAddHouse = null;
    target.homestatyHomeAddRoom = null;
    target.homestatyHomeShare = null;
    target.roomLayout = null;
    target.noticeLayout = null;
    target.roomManagerTitle = null;
    target.roomManagerLayout = null;
  }
}
