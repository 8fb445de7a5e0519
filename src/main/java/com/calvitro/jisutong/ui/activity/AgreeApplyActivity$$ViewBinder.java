/*
 * Generated ButterKnife binder for AgreeApplyActivity. bind looks up four required views in source
 * and casts them into the target's fields. It also hooks the back button to target.onClick through
 * a debouncing listener. unbind clears the fields.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class AgreeApplyActivity$$ViewBinder<T extends AgreeApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agreeapply_tip, "field 'agreeapplyTip'");
    target.agreeapplyTip = finder.castView(view, R.id.agreeapply_tip, "field 'agreeapplyTip'");
    view = finder.findRequiredView(source, R.id.status_img, "field 'statusImg'");
    target.statusImg = finder.castView(view, R.id.status_img, "field 'statusImg'");
    // The description names both the field and the method, so a missing-view error reports both.
    view = finder.findRequiredView(source, R.id.my_homestaty_sqsb_back, "field 'myHomestatySqsbBack' and method 'onClick'");
    target.myHomestatySqsbBack = finder.castView(view, R.id.my_homestaty_sqsb_back, "field 'myHomestatySqsbBack'");
    // DebouncingOnClickListener drops rapid repeat taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Only the field references are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.agreeapplyTip = null;
    target.statusImg = null;
    target.myHomestatySqsbBack = null;
    target.title = null;
  }
}
