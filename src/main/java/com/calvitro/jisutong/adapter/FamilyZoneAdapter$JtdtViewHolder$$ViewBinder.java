/*
 * Fills a family-feed row holder's view fields from a row view: bind looks up each required view
 * by id and casts it to the field's type, and unbind sets every field back to null.
 * ButterKnife.bind in the holder's constructor reaches this class.
 */
package com.calvitro.jisutong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class FamilyZoneAdapter$JtdtViewHolder$$ViewBinder<T extends FamilyZoneAdapter.JtdtViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // row, so every id below must exist in the row layout.
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = finder.castView(view, R.id.day, "field 'day'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
  }

  @Override
  public void unbind(T target) {
    target.day = null;
    target.month = null;
    target.title = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.line = null;
  }
}
