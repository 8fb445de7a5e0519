/*
 * Binds the gv grid and the btn_json button into SheQunInfoActivity's fields, failing with the
 * quoted field name if either view is missing, and nulls both fields again on unbind.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class SheQunInfoActivity$$ViewBinder<T extends SheQunInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.btn_json, "field 'joinBtn'");
    target.joinBtn = finder.castView(view, R.id.btn_json, "field 'joinBtn'");
  }

  @Override public void unbind(T target) {
    target.gv = null;
    target.joinBtn = null;
  }
}
