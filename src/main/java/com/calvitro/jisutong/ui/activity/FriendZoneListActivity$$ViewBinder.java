/*
 * Connects FriendZoneListActivity to its layout. bind finds each required view by ID in the source
 * and casts it into the matching field. It also gives the back and camera images click listeners
 * that forward to the activity's onClick. unbind clears all five fields, and the field types must
 * match the layout's views because castView fails on a mismatch.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.common.view.loadmore.LoadMoreListViewContainer;
import com.calvitro.jisutong.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FriendZoneListActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.FriendZoneListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method for the error raised when the ID is
    // missing.
    view = finder.findRequiredView(source, R.id.friend_zone_list_back, "field 'friendZoneListBack' and method 'onClick'");
    target.friendZoneListBack = (ImageView) finder.castView(view, R.id.friend_zone_list_back, "field 'friendZoneListBack'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_zone_list_camera, "field 'friendZoneListCamera' and method 'onClick'");
    target.friendZoneListCamera = (ImageView) finder.castView(view, R.id.friend_zone_list_camera, "field 'friendZoneListCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The list, load-more container and pull-to-refresh frame are bound without listeners;
    // FriendZoneListActivity attaches its own in init.
    view = finder.findRequiredView(source, R.id.friend_zone_list_view, "field 'friendZoneListView'");
    target.friendZoneListView = (ListView) finder.castView(view, R.id.friend_zone_list_view, "field 'friendZoneListView'");
    view = finder.findRequiredView(source, R.id.friend_zone_list_loadmore, "field 'friendZoneListLoadmore'");
    target.friendZoneListLoadmore = (LoadMoreListViewContainer) finder.castView(view, R.id.friend_zone_list_loadmore, "field 'friendZoneListLoadmore'");
    view = finder.findRequiredView(source, R.id.friend_zone_list_ptr, "field 'friendZoneListPtr'");
    target.friendZoneListPtr = (PtrClassicFrameLayout) finder.castView(view, R.id.friend_zone_list_ptr, "field 'friendZoneListPtr'");
  }

  /**
   * Clears the fields but leaves the click listeners on the views.
   */
  @Override public void unbind(T target) {
    target.friendZoneListBack = null;
    target.friendZoneListCamera = null;
    target.friendZoneListView = null;
    target.friendZoneListLoadmore = null;
    target.friendZoneListPtr = null;
  }
}
