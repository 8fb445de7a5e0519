/*
 * Connects MyhomestatySqsbFragment to its layout for ButterKnife. bind looks up each view by id,
 * stores it directly in the fragment's fields and hooks up clicks on the back button. unbind
 * clears the same fields so the fragment stops holding the views.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

/**
 * Binds the image, price and back button; the back button is also wired to the no-argument
 * onClick.
 */
public class MyhomestatySqsbFragment$$ViewBinder<T extends com.calvitro.jisutong.ui.fragment.MyhomestatySqsbFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error quoting this description when the id is not in the layout,
    // so the field is never left null.
    view = finder.findRequiredView(source, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    target.stuHomeHistoryImg1 = finder.castView(view, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.my_homestaty_sqsb_back, "field 'myHomestatySqsbBack' and method 'onClick'");
    target.myHomestatySqsbBack = finder.castView(view, R.id.my_homestaty_sqsb_back, "field 'myHomestatySqsbBack'");
    // The debouncing listener drops clicks that arrive before the current one is handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.stuHomeHistoryImg1 = null;
    target.price = null;
    target.myHomestatySqsbBack = null;
  }
}
