/*
 * Binds nine views of one room entry to a HomestatyDetailActivity.RoomHolder, and releases them on
 * unbind. The views mix TextViews, a SimpleDraweeView, two layout containers and the app's
 * SimpleTagImageView. The layout behind source must therefore supply each id with a widget of the
 * matching class.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.custom.SimpleTagImageView;

public class HomestatyDetailActivity$RoomHolder$$ViewBinder<T extends HomestatyDetailActivity.RoomHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.room_name, "field 'roomName'");
    target.roomName = (TextView) finder.castView(view, R.id.room_name, "field 'roomName'");
    view = finder.findRequiredView(source, R.id.room_zdfy, "field 'roomZdfy'");
    target.roomZdfy = (TextView) finder.castView(view, R.id.room_zdfy, "field 'roomZdfy'");
    view = finder.findRequiredView(source, R.id.room_img, "field 'roomImg'");
    target.roomImg = (SimpleDraweeView) finder.castView(view, R.id.room_img, "field 'roomImg'");
    view = finder.findRequiredView(source, R.id.room_price, "field 'roomPrice'");
    target.roomPrice = (TextView) finder.castView(view, R.id.room_price, "field 'roomPrice'");
    view = finder.findRequiredView(source, R.id.room_img_num, "field 'roomImgNum'");
    target.roomImgNum = (TextView) finder.castView(view, R.id.room_img_num, "field 'roomImgNum'");
    // The containers are bound as RelativeLayout and LinearLayout rather than as plain View.
    // Changing their class in the layout XML makes the cast here fail at bind time.
    view = finder.findRequiredView(source, R.id.stu_home_history_layout1, "field 'stuHomeHistoryLayout1'");
    target.stuHomeHistoryLayout1 = (RelativeLayout) finder.castView(view, R.id.stu_home_history_layout1, "field 'stuHomeHistoryLayout1'");
    view = finder.findRequiredView(source, R.id.room_intro, "field 'roomIntro'");
    target.roomIntro = (TextView) finder.castView(view, R.id.room_intro, "field 'roomIntro'");
    view = finder.findRequiredView(source, R.id.tgfj_ss_layout, "field 'tgfjSsLayout'");
    target.tgfjSsLayout = (LinearLayout) finder.castView(view, R.id.tgfj_ss_layout, "field 'tgfjSsLayout'");
    // The field name simpleTagImageView differs from its id stiv. The description string carries
    // the field name, so a failure reports the Java field and not the id.
    view = finder.findRequiredView(source, R.id.stiv, "field 'simpleTagImageView'");
    target.simpleTagImageView = (SimpleTagImageView) finder.castView(view, R.id.stiv, "field 'simpleTagImageView'");
  }

  /**
   * Nulls all nine fields in the same order they were bound. Any field added to bind must also be
   * cleared here, or the holder keeps a reference to that view.
   */
  @Override public void unbind(T target) {
    target.roomName = null;
    target.roomZdfy = null;
    target.roomImg = null;
    target.roomPrice = null;
    target.roomImgNum = null;
    target.stuHomeHistoryLayout1 = null;
    target.roomIntro = null;
    target.tgfjSsLayout = null;
    target.simpleTagImageView = null;
  }
}
