/*
 * Fills the friend-feed row holder's fourteen view fields: bind looks each one up by id in the row
 * and casts it to the field's declared type. unbind clears every field to null, so the holder
 * stops referring to the row's views. ButterKnife.bind in the holder's constructor reaches bind.
 */
package com.calvitro.jisutong.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class FriendZoneAdapter$ViewHolder$$ViewBinder<T extends FriendZoneAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent, so each id
    // listed here must be present in the friend_zone_list_item layout.
    view = finder.findRequiredView(source, R.id.my_share_list_item_head, "field 'myShareListItemHead'");
    target.myShareListItemHead = finder.castView(view, R.id.my_share_list_item_head, "field 'myShareListItemHead'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    // del, dz and share are the delete, like and share controls whose click listeners the adapter
    // attaches.
    view = finder.findRequiredView(source, R.id.del, "field 'del'");
    target.del = finder.castView(view, R.id.del, "field 'del'");
    view = finder.findRequiredView(source, R.id.dz, "field 'dz'");
    target.dz = finder.castView(view, R.id.dz, "field 'dz'");
    view = finder.findRequiredView(source, R.id.share, "field 'share'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    // dz_num and pl_num hold the like and comment counters that bindView fills as text.
    view = finder.findRequiredView(source, R.id.dz_num, "field 'dzNum'");
    target.dzNum = finder.castView(view, R.id.dz_num, "field 'dzNum'");
    view = finder.findRequiredView(source, R.id.pl_num, "field 'plNum'");
    target.plNum = finder.castView(view, R.id.pl_num, "field 'plNum'");
    view = finder.findRequiredView(source, R.id.img_num, "field 'imgNum'");
    target.imgNum = finder.castView(view, R.id.img_num, "field 'imgNum'");
    // Bound as a FrameLayout because the adapter shows or hides this container for the third image
    // rather than img3 itself.
    view = finder.findRequiredView(source, R.id.img3_layout, "field 'img3Layout'");
    target.img3Layout = finder.castView(view, R.id.img3_layout, "field 'img3Layout'");
  }

  @Override
  public void unbind(T target) {
    target.myShareListItemHead = null;
    target.name = null;
    target.title = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.date = null;
    target.del = null;
    target.dz = null;
    target.share = null;
    target.dzNum = null;
    target.plNum = null;
    target.imgNum = null;
    target.img3Layout = null;
  }
}
