/*
 * Binds YuetxActivity's account and txje fields and attaches debouncing click listeners to the
 * back, commit, ll_paypal and ll_yuer views, each forwarding to the activity's onClick. The
 * clickable views get no fields, since the activity looks up the bank form views itself with
 * findViewById.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class YuetxActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.YuetxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.txje, "field 'txje'");
    target.txje = finder.castView(view, R.id.txje, "field 'txje'");
    // Required even without a field: a missing id here fails bind with this description.
    view = finder.findRequiredView(source, R.id.my_share_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_paypal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yuer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the two bound fields; the four click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.account = null;
    target.txje = null;
  }
}
