/*
 * Binds the seven views of one item layout to the fields of a
 * HomestatyDetailActivity.JtdtViewHolder, and clears those fields again on unbind. bind must run
 * against an inflated layout that contains every listed id. unbind nulls the same fields so the
 * holder no longer keeps the views.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class HomestatyDetailActivity$JtdtViewHolder$$ViewBinder<T extends HomestatyDetailActivity.JtdtViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView looks up each id in source and throws if the id is absent. The quoted text
    // only labels that error, so a missing id stops binding at that field and leaves the later
    // fields unassigned.
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = (TextView) finder.castView(view, R.id.day, "field 'day'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = (TextView) finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = (SimpleDraweeView) finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = (SimpleDraweeView) finder.castView(view, R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = (SimpleDraweeView) finder.castView(view, R.id.img3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = (ImageView) finder.castView(view, R.id.line, "field 'line'");
  }

  @Override public void unbind(T target) {
    target.day = null;
    target.month = null;
    target.title = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.line = null;
  }
}
