/*
 * Attaches a MyhomestatyDzfFragment to its layout. It stores the image, button and price views and
 * sends taps on the button to the fragment's no-argument onClick.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class MyhomestatyDzfFragment$$ViewBinder<T extends com.calvitro.jisutong.ui.fragment.MyhomestatyDzfFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups fail with the quoted description when an id is missing from source.
    view = finder.findRequiredView(source, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    target.stuHomeHistoryImg1 = finder.castView(view, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    // The button is both stored and wired from one lookup, so its error description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.my_homestaty_dzf_zf, "field 'myHomestatyDzfZf' and method 'onClick'");
    target.myHomestatyDzfZf = finder.castView(view, R.id.my_homestaty_dzf_zf, "field 'myHomestatyDzfZf'");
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
    // Only the fields are cleared; the button keeps its listener.
    target.stuHomeHistoryImg1 = null;
    target.myHomestatyDzfZf = null;
    target.price = null;
  }
}
