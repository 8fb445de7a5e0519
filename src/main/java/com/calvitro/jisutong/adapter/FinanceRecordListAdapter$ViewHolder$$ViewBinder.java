/*
 * Fills a finance row holder's title, date and money fields by looking each view up by id and
 * casting it, and nulls them in unbind; findRequiredView fails, naming the quoted field, when an
 * id is missing from the row.
 */
package com.calvitro.jisutong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class FinanceRecordListAdapter$ViewHolder$$ViewBinder<T extends FinanceRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.date = null;
    target.money = null;
  }
}
