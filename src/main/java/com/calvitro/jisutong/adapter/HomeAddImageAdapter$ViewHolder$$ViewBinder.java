/*
 * Fills and clears the three view fields of the image tile holder. bind looks each view up by its
 * resource id in the source, casts it to the field's type and stores it on the target. unbind sets
 * every field back to null, so the holder no longer refers to the views.
 */
package com.calvitro.jisutong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class HomeAddImageAdapter$ViewHolder$$ViewBinder<T extends HomeAddImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout lacking
    // thumb, del or fm stops binding here.
    view = finder.findRequiredView(source, R.id.thumb, "field 'thumb'");
    target.thumb = finder.castView(view, R.id.thumb, "field 'thumb'");
    view = finder.findRequiredView(source, R.id.del, "field 'del'");
    target.del = finder.castView(view, R.id.del, "field 'del'");
    view = finder.findRequiredView(source, R.id.fm, "field 'fm'");
    target.fm = finder.castView(view, R.id.fm, "field 'fm'");
  }

  @Override public void unbind(T target) {
    target.thumb = null;
    target.del = null;
    target.fm = null;
  }
}
