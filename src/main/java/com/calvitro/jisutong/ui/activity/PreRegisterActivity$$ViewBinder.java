/*
 * Binds PreRegisterActivity's back button and the three role choices; all four go to
 * onClick(View), which tells them apart by view id.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * The type parameter lets one binder serve PreRegisterActivity or a subclass of it. bind fills the
 * four view fields that unbind later clears, so the activity can use those fields only between the
 * two calls.
 */
public class PreRegisterActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.PreRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the message names both
    // the field and the click method bound to it. The local `view` is reused for each lookup, and
    // every listener is attached before it is reassigned.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // A DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. A fast double tap on a role therefore starts RegisterActivity once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Student, parent and host all use the same pattern as back. Every listener calls the single
    // onClick(View), which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.role_stu, "field 'roleStu' and method 'onClick'");
    target.roleStu = finder.castView(view, R.id.role_stu, "field 'roleStu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.role_parent, "field 'roleParent' and method 'onClick'");
    target.roleParent = finder.castView(view, R.id.role_parent, "field 'roleParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.role_host, "field 'roleHost' and method 'onClick'");
    target.roleHost = finder.castView(view, R.id.role_host, "field 'roleHost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here. The click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.roleStu = null;
    target.roleParent = null;
    target.roleHost = null;
  }
}
