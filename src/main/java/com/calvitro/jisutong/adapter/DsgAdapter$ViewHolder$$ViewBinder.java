/*
 * Binds the two TextViews of a DsgAdapter.ViewHolder. bind looks up dsg_name and dsg_phone in the
 * source view and fails with a message naming the field if either is missing, and unbind sets both
 * fields back to null.
 */
package com.calvitro.jisutong.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class DsgAdapter$ViewHolder$$ViewBinder<T extends DsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dsg_name, "field 'name'");
    target.name = finder.castView(view, R.id.dsg_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.dsg_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.dsg_phone, "field 'phone'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.phone = null;
  }
}
