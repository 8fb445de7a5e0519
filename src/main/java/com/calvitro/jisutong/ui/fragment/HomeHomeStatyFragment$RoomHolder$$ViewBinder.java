/*
 * Fills a room row holder's six view fields from an inflated room row, and clears them in unbind.
 * img is declared as a SimpleDraweeView in the holder, so castView requires the view with that id
 * to be one. A missing id makes findRequiredView throw with the quoted field name.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class HomeHomeStatyFragment$RoomHolder$$ViewBinder<T extends HomeHomeStatyFragment.RoomHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
    target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");
    view = finder.findRequiredView(source, R.id.msg, "field 'msg'");
    target.msg = finder.castView(view, R.id.msg, "field 'msg'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    // xhd is bound like the others, although the fragment only ever toggles its visibility and
    // never sets its content.
    view = finder.findRequiredView(source, R.id.xhd, "field 'xhd'");
    target.xhd = finder.castView(view, R.id.xhd, "field 'xhd'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.name = null;
    target.remarks = null;
    target.msg = null;
    target.line = null;
    target.xhd = null;
  }
}
