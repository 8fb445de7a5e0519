/*
 * Binds ModifyIdCardActivity's idcard field and sets debounced click listeners on back and commit,
 * both calling onClick(View), which switches on the view id. unbind clears only idcard, because
 * the two buttons are never stored.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Wires ModifyIdCardActivity to its layout: the idcard field, and back and commit forwarded to
 * onClick.
 */
public class ModifyIdCardActivity$$ViewBinder<T extends ModifyIdCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.idcard, "field 'idcard'");
    target.idcard = finder.<EditText>castView(view, R.id.idcard, "field 'idcard'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Commit has no field, only a listener. findRequiredView still requires the id to be present
    // in the layout.
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only idcard is a field, so only it is cleared.
   */
  @Override public void unbind(T target) {
    target.idcard = null;
  }
}
