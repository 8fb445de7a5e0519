/*
 * Connects six views of the login layout to LoginActivity's fields and sends clicks on four of
 * them to the activity's single onClick method. unbind clears the same six fields. Each lookup
 * uses findRequiredView, so binding fails if any of the ids is missing from the layout, rather
 * than leaving a field null. bind must run before the activity reads these fields.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error message when the id is absent, so it names
    // both the field and the method that needed this view.
    view = finder.findRequiredView(source, R.id.login_commit, "field 'loginCommit' and method 'onClick'");
    target.loginCommit = finder.castView(view, R.id.login_commit, "field 'loginCommit'");
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled. A quick double tap on the commit button therefore runs onClick, and so the login
    // request, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_reset_psd, "field 'loginResetPsd' and method 'onClick'");
    target.loginResetPsd = finder.castView(view, R.id.login_reset_psd, "field 'loginResetPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_to_register, "field 'loginToRegister' and method 'onClick'");
    target.loginToRegister = finder.castView(view, R.id.login_to_register, "field 'loginToRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_close, "field 'loginClose' and method 'onClick'");
    target.loginClose = finder.castView(view, R.id.login_close, "field 'loginClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields are bound without listeners because the activity only reads their text
    // when commit is pressed.
    view = finder.findRequiredView(source, R.id.login_input, "field 'loginInput'");
    target.loginInput = finder.castView(view, R.id.login_input, "field 'loginInput'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
    target.loginPassword = finder.castView(view, R.id.login_password, "field 'loginPassword'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views. The click listeners set
    // during bind stay attached to the views themselves.
    target.loginCommit = null;
    target.loginResetPsd = null;
    target.loginToRegister = null;
    target.loginClose = null;
    target.loginInput = null;
    target.loginPassword = null;
  }
}
