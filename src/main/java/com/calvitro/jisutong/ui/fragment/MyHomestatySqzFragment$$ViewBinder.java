/*
 * Attaches a MyHomestatySqzFragment to its layout. It stores the image, button and price views in
 * the fragment's fields and wires the button's taps to the fragment's no-argument onClick.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class MyHomestatySqzFragment$$ViewBinder<T extends com.calvitro.jisutong.ui.fragment.MyHomestatySqzFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    target.stuHomeHistoryImg1 = finder.castView(view, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    // One lookup serves both the field and the listener, so the button's description names both in
    // any missing-view error.
    view = finder.findRequiredView(source, R.id.my_homestaty_sqz_view_info, "field 'myHomestatySqzViewInfo' and method 'onClick'");
    target.myHomestatySqzViewInfo = finder.castView(view, R.id.my_homestaty_sqz_view_info, "field 'myHomestatySqzViewInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields leaves the button's listener in place.
    target.stuHomeHistoryImg1 = null;
    target.myHomestatySqzViewInfo = null;
    target.price = null;
  }
}
