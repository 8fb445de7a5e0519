/*
 * Binds the activity's views to its fields and click handlers. bind looks up each required view by
 * id and casts it into its field. For the three filter rows it also installs a listener that
 * passes the click to target.onClick. unbind clears the same five fields so the activity no longer
 * points at its views.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;
import com.calvitro.jisutong.custom.CommonListView;

public class SchoolClassificationActivity$$ViewBinder<T extends SchoolClassificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if source lacks this id, and the description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.rl_city, "field 'cityRl' and method 'onClick'");
    target.cityRl = finder.castView(view, R.id.rl_city, "field 'cityRl'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens the popup once. The
    // same listener setup is repeated for each of the three filter rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xueduan, "field 'xueDuanRl' and method 'onClick'");
    target.xueDuanRl = finder.castView(view, R.id.rl_xueduan, "field 'xueDuanRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xxxz, "field 'xuexiaoxinzhiRl' and method 'onClick'");
    target.xuexiaoxinzhiRl = finder.castView(view, R.id.rl_xxxz, "field 'xuexiaoxinzhiRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The drop menu and the list only get fields, with no listener here; the activity sets the
    // list's listeners itself in initLv.
    view = finder.findRequiredView(source, R.id.ll_dropmenu, "field 'dropMenu'");
    target.dropMenu = finder.castView(view, R.id.ll_dropmenu, "field 'dropMenu'");
    view = finder.findRequiredView(source, R.id.listview, "field 'lv'");
    target.lv = finder.castView(view, R.id.listview, "field 'lv'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.cityRl = null;
    target.xueDuanRl = null;
    target.xuexiaoxinzhiRl = null;
    target.dropMenu = null;
    target.lv = null;
  }
}
