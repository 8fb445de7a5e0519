/*
 * Connects the match-result activity's layout to its two fields and its back-button click, and
 * clears the fields on unbind.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;
import com.calvitro.jisutong.custom.CommonListView;

public class HomestatyMatchResultActivity$$ViewBinder<T extends HomestatyMatchResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listener below captures it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homestaty_match_back, "field 'homestatyMatchBack' and method 'onClick'");
    target.homestatyMatchBack = (ImageView) finder.castView(view, R.id.homestaty_match_back, "field 'homestatyMatchBack'");
    // Clicks on the back image go through a DebouncingOnClickListener, which drops repeated taps
    // that arrive before the previous click has been handled, and then calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.homestaty_match_listview, "field 'homestatyMatchListview'");
    target.homestatyMatchListview = (CommonListView) finder.castView(view, R.id.homestaty_match_listview, "field 'homestatyMatchListview'");
  }

  @Override public void unbind(T target) {
    target.homestatyMatchBack = null;
    target.homestatyMatchListview = null;
  }
}
