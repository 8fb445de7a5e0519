/*
 * Connects the fragment's child-list container to its field and sends taps on six views to the
 * fragment's single onClick method, which tells them apart by view id. bind must run on the
 * inflated fragment layout before the field is used, and unbind clears the field again.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class HomeParentsFragment$$ViewBinder<T extends HomeParentsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws if the layout lacks this id, and the quoted text names what needed
    // it. A renamed id therefore fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.my_child_layout, "field 'myChildLayout'");
    target.myChildLayout = finder.castView(view, R.id.my_child_layout, "field 'myChildLayout'");
    view = finder.findRequiredView(source, R.id.bzzx, "method 'onClick'");
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lxkf, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dzc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_my_child, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field is cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.myChildLayout = null;
  }
}
