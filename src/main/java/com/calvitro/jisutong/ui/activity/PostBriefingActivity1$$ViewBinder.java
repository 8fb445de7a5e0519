/*
 * Connects PostBriefingActivity1's annotated fields and its click handler to the activity's
 * inflated layout. bind looks up each required view by id, casts it to the field's type and
 * assigns it. For every id in the activity's onClick annotation it also installs a debouncing
 * listener that forwards the view to target.onClick. unbind clears the view fields so the activity
 * no longer holds the views.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class PostBriefingActivity1$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.PostBriefingActivity1> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is absent, so every id here must
   * exist in the activity's layout. Lookups follow the field declarations, with the click-only ids
   * last.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.friends, "field 'friends'");
    target.friends = finder.castView(view, R.id.friends, "field 'friends'");
    view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
    target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
    // health_degree is both a field and a click target, so one lookup supplies both the cast field
    // and the listener.
    view = finder.findRequiredView(source, R.id.health_degree, "field 'healthDegree' and method 'onClick'");
    target.healthDegree = finder.castView(view, R.id.health_degree, "field 'healthDegree'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // which guards the handler against rapid repeat taps.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zaocan, "field 'zaocan'");
    target.zaocan = finder.castView(view, R.id.zaocan, "field 'zaocan'");
    view = finder.findRequiredView(source, R.id.zhongcan, "field 'zhongcan'");
    target.zhongcan = finder.castView(view, R.id.zhongcan, "field 'zhongcan'");
    view = finder.findRequiredView(source, R.id.wancan, "field 'wancan'");
    target.wancan = finder.castView(view, R.id.wancan, "field 'wancan'");
    // All four image slots share the one onClick, which uses the view id to record which slot was
    // tapped.
    view = finder.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img3, "field 'img3' and method 'onClick'");
    target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img4, "field 'img4' and method 'onClick'");
    target.img4 = finder.castView(view, R.id.img4, "field 'img4'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fee_fz, "field 'feeFz'");
    target.feeFz = finder.castView(view, R.id.fee_fz, "field 'feeFz'");
    view = finder.findRequiredView(source, R.id.sketch, "field 'sketch'");
    target.sketch = finder.castView(view, R.id.sketch, "field 'sketch'");
    view = finder.findRequiredView(source, R.id.ycfw_layout, "field 'ycfwLayout'");
    target.ycfwLayout = finder.castView(view, R.id.ycfw_layout, "field 'ycfwLayout'");
    view = finder.findRequiredView(source, R.id.en_month, "field 'enMonth'");
    target.enMonth = finder.castView(view, R.id.en_month, "field 'enMonth'");
    // back and save have no field, so only a listener is attached to them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.name = null;
    target.month = null;
    target.friends = null;
    target.evaluate = null;
    target.healthDegree = null;
    target.zaocan = null;
    target.zhongcan = null;
    target.wancan = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.feeFz = null;
    target.sketch = null;
    target.ycfwLayout = null;
    target.enMonth = null;
  }
}
