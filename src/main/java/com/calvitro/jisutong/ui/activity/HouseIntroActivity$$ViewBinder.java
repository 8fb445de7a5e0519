/*
 * Builds and tears down HouseIntroActivity's view wiring: bind looks up the content editor and the
 * counter and sets click listeners on back and save, and unbind clears only the two fields.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Wires HouseIntroActivity to its layout: the content editor and its counter, and back and save
 * forwarded to onClick.
 */
public class HouseIntroActivity$$ViewBinder<T extends HouseIntroActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the layout lacks an id, so each id used here must exist in
   * activity_house_intro. The description string is the text used in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.<EditText>castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.<TextView>castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // Back and save have click listeners but no fields. Both go to the same onClick(View), which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two view fields are nulled. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.count = null;
  }
}
