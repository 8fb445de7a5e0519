/*
 * Binds the seven view fields of the house row holder. bind finds each view by resource id in the
 * source, casts it to the field's type and stores it. unbind sets every field to null, so the
 * holder no longer refers to the row's views.
 */
package com.calvitro.jisutong.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.custom.SimpleTagImageView;

public class HomestatyAdapter$ViewHolder$$ViewBinder<T extends HomestatyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.spzs, "field 'spzs'");
    target.spzs = finder.castView(view, R.id.spzs, "field 'spzs'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
    // The field name differs from its id: the view with id stiv goes into simpleTagImageView,
    // matching the holder's annotation.
    view = finder.findRequiredView(source, R.id.stiv, "field 'simpleTagImageView'");
    target.simpleTagImageView = finder.castView(view, R.id.stiv, "field 'simpleTagImageView'");
  }

  /**
   * After this the holder must be bound again before its fields are read.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.price = null;
    target.spzs = null;
    target.name = null;
    target.star = null;
    target.tip = null;
    target.simpleTagImageView = null;
  }
}
