/*
 * Connects FinanceRecordListActivity to its layout. bind looks up each required view by ID in the
 * source, casts it into the matching field, and attaches click listeners that forward to the
 * activity's single onClick, which switches on the view ID. unbind clears the fields afterwards.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;
import com.calvitro.jisutong.custom.CommonListView;

public class FinanceRecordListActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.FinanceRecordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field for the error raised when a required view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (CommonListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.fiance_title, "field 'fianceTitle'");
    target.fianceTitle = (TextView) finder.castView(view, R.id.fiance_title, "field 'fianceTitle'");
    view = finder.findRequiredView(source, R.id.sqtx, "field 'sqtx' and method 'onClick'");
    target.sqtx = (Button) finder.castView(view, R.id.sqtx, "field 'sqtx'");
    // DebouncingOnClickListener drops a click that arrives right after a previous one, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cz, "field 'cz' and method 'onClick'");
    target.cz = (Button) finder.castView(view, R.id.cz, "field 'cz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // back gets only a listener and no field, matching an @OnClick ID that has no @Bind.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.fianceTitle = null;
    target.sqtx = null;
    target.cz = null;
  }
}
