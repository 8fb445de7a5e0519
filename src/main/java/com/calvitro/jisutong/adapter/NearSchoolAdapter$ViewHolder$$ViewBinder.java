/*
 * Binds a NearSchoolAdapter.ViewHolder's three fields to the image, name and distance views of one
 * school row by resource id, and clears them again on unbind.
 */
package com.calvitro.jisutong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class NearSchoolAdapter$ViewHolder$$ViewBinder<T extends NearSchoolAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the row lacks this id; castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.school_1_img, "field 'Img'");
    target.Img = finder.castView(view, R.id.school_1_img, "field 'Img'");
    view = finder.findRequiredView(source, R.id.school_1_name, "field 'Name'");
    target.Name = finder.castView(view, R.id.school_1_name, "field 'Name'");
    view = finder.findRequiredView(source, R.id.school_1_distance, "field 'Distance'");
    target.Distance = finder.castView(view, R.id.school_1_distance, "field 'Distance'");
  }

  @Override public void unbind(T target) {
    target.Img = null;
    target.Name = null;
    target.Distance = null;
  }
}
