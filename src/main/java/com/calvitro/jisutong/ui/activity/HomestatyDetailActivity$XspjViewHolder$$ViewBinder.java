/*
 * Binds the head, name, date and comment views of one layout to a
 * HomestatyDetailActivity.XspjViewHolder, and nulls them on unbind.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class HomestatyDetailActivity$XspjViewHolder$$ViewBinder<T extends HomestatyDetailActivity.XspjViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // head is cast to SimpleDraweeView and the other three views to TextView. A missing id throws
    // before the remaining fields are set.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = (SimpleDraweeView) finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = (TextView) finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = (TextView) finder.castView(view, R.id.comment, "field 'comment'");
  }

  /**
   * Nulls the four references set by bind.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.name = null;
    target.date = null;
    target.comment = null;
  }
}
