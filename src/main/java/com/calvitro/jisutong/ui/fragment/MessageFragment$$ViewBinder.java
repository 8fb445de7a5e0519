/*
 * Binds the views of a MessageFragment layout to the fragment's fields and wires one click
 * handler, using ButterKnife's Finder. bind looks up each resource id in source, casts the view to
 * its field type and assigns it to the target. Only the goto_myhome button gets a listener, which
 * calls the fragment's no-argument onClick. unbind sets the same twelve fields back to null, so it
 * belongs after bind, once the views are no longer used.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.common.view.StaticListView;
import com.calvitro.common.view.loadmore.LoadMoreListViewContainer;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.custom.CommonListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type parameter lets one binder serve MessageFragment and any subclass, because it only
 * touches fields and methods declared on MessageFragment.
 */
public class MessageFragment$$ViewBinder
        <T extends MessageFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This single variable is reused for every lookup, so the click listener has to be
        // attached before the lookup for the next id replaces it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.message_listview, "field 'messageListview'");
        target.messageListview = (StaticListView) finder.castView(view, R.id.message_listview, "field 'messageListview'");
        view = (View) finder.findRequiredView(source, R.id.has_friends, "field 'hasFriends'");
        target.hasFriends = (LinearLayout) finder.castView(view, R.id.has_friends, "field 'hasFriends'");
        view = (View) finder.findRequiredView(source, R.id.no_friends, "field 'noFriends'");
        target.noFriends = (RelativeLayout) finder.castView(view, R.id.no_friends, "field 'noFriends'");
        view = (View) finder.findRequiredView(source, R.id.no_friends_bg, "field 'noFriendsBg'");
        target.noFriendsBg = (ImageView) finder.castView(view, R.id.no_friends_bg, "field 'noFriendsBg'");
        view = (View) finder.findRequiredView(source, R.id.no_friends_title, "field 'noFriendsTitle'");
        target.noFriendsTitle = (TextView) finder.castView(view, R.id.no_friends_title, "field 'noFriendsTitle'");
        view = (View) finder.findRequiredView(source, R.id.no_friends_content, "field 'noFriendsContent'");
        target.noFriendsContent = (TextView) finder.castView(view, R.id.no_friends_content, "field 'noFriendsContent'");
        // The description names both the field and the method, because the same view feeds the
        // gotoMyhome field and the click handler.
        view = (View) finder.findRequiredView(source, R.id.goto_myhome, "field 'gotoMyhome' and method 'onClick'");
        target.gotoMyhome = (Button) finder.castView(view, R.id.goto_myhome, "field 'gotoMyhome'");
        // The debouncing listener drops rapid repeat taps, so a double tap does not run onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because the fragment's onClick takes no
                // arguments.
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.shequn_message_listview, "field 'shequnLv'");
        target.shequnLv = (StaticListView) finder.castView(view, R.id.shequn_message_listview, "field 'shequnLv'");
        view = (View) finder.findRequiredView(source, R.id.friend_zone_list_view, "field 'friendZoneListView'");
        target.friendZoneListView = (ListView) finder.castView(view, R.id.friend_zone_list_view, "field 'friendZoneListView'");
        view = (View) finder.findRequiredView(source, R.id.friend_zone_list_loadmore, "field 'friendZoneListLoadmore'");
        target.friendZoneListLoadmore = (LoadMoreListViewContainer) finder.castView(view, R.id.friend_zone_list_loadmore, "field 'friendZoneListLoadmore'");
        view = (View) finder.findRequiredView(source, R.id.friend_zone_list_ptr, "field 'friendZoneListPtr'");
        target.friendZoneListPtr = (PtrClassicFrameLayout) finder.castView(view, R.id.friend_zone_list_ptr, "field 'friendZoneListPtr'");
        // R.id.listview must be a CommonListView in the layout, or castView fails here.
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'lv'");
        target.lv = (CommonListView) finder.castView(view, R.id.listview, "field 'lv'");
    }

    @Override
    public void unbind(T target) {
        target.messageListview = null;
        target.hasFriends = null;
        target.noFriends = null;
        target.noFriendsBg = null;
        target.noFriendsTitle = null;
        target.noFriendsContent = null;
        target.gotoMyhome = null;
        target.shequnLv = null;
        target.friendZoneListView = null;
        target.friendZoneListLoadmore = null;
        target.friendZoneListPtr = null;
        target.lv = null;
    }
}
