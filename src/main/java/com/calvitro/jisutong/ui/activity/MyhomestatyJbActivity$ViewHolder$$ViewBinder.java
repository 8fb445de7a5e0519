/*
 * Fills a ViewHolder with the eleven views of one news row, each looked up by id in the inflated
 * item view and cast to its field's type. Every id is required, so friend_zone_list_item_jb must
 * contain all of them. unbind sets every field back to null.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class MyhomestatyJbActivity$ViewHolder$$ViewBinder<T extends MyhomestatyJbActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.del, "field 'del'");
    target.del = finder.castView(view, R.id.del, "field 'del'");
    // dz is an ImageView, unlike the text labels around it, because getData toggles its selected
    // state to mark posts the member has liked.
    view = finder.findRequiredView(source, R.id.dz, "field 'dz'");
    target.dz = finder.castView(view, R.id.dz, "field 'dz'");
    view = finder.findRequiredView(source, R.id.dz_num, "field 'dzNum'");
    target.dzNum = finder.castView(view, R.id.dz_num, "field 'dzNum'");
    // plNum and dzNum receive plain numeric strings built from the comment and like totals.
    view = finder.findRequiredView(source, R.id.pl_num, "field 'plNum'");
    target.plNum = finder.castView(view, R.id.pl_num, "field 'plNum'");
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
    target.dzNum = null;
    target.plNum = null;
  }
}
