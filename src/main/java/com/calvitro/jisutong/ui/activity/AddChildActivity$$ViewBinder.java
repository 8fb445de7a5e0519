/*
 * Binds AddChildActivity's phone, idcard and registerBtn fields to their views, and sends clicks
 * on register, commit and register_close to target.onClick. unbind clears the three fields.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class AddChildActivity$$ViewBinder<T extends AddChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.idcard, "field 'idcard'");
    target.idcard = finder.castView(view, R.id.idcard, "field 'idcard'");
    // register is both the registerBtn field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.register, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = finder.castView(view, R.id.register, "field 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commit and register_close are click-only, so each gets a debounced listener that forwards to
    // onClick and no field is set.
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.phone = null;
    target.idcard = null;
    target.registerBtn = null;
  }
}
