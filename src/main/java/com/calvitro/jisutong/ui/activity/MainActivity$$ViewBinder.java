/*
 * Copies four views of the main layout into fields of a MainActivity, each found by resource id
 * through the ButterKnife finder and cast to the field's type, and clears them again in unbind.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class MainActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup; the quoted text names the field in the error raised when no view with
    // this id exists.
    view = finder.findRequiredView(source, R.id.main_bottom_home, "field 'homeBtn'");
    target.homeBtn = finder.castView(view, R.id.main_bottom_home, "field 'homeBtn'");
    view = finder.findRequiredView(source, R.id.main_bottom_msg, "field 'msgBtn'");
    target.msgBtn = finder.castView(view, R.id.main_bottom_msg, "field 'msgBtn'");
    view = finder.findRequiredView(source, R.id.main_bottom_personal, "field 'personalBtn'");
    target.personalBtn = finder.castView(view, R.id.main_bottom_personal, "field 'personalBtn'");
    view = finder.findRequiredView(source, R.id.main_drawer_layout, "field 'mainDrawerLayout'");
    target.mainDrawerLayout = finder.castView(view, R.id.main_drawer_layout, "field 'mainDrawerLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the target no longer holds the views.
    target.homeBtn = null;
    target.msgBtn = null;
    target.personalBtn = null;
    target.mainDrawerLayout = null;
  }
}
