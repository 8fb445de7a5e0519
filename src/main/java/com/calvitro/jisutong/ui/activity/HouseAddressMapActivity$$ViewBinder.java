/*
 * Binds HouseAddressMapActivity through ButterKnife. It sets the mapView and address fields from
 * their layout ids and routes taps on my_share_back to onClick. Unbinding clears only the two
 * fields.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.calvitro.jisutong.R;

public class HouseAddressMapActivity$$ViewBinder<T extends HouseAddressMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = (MapView) finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.my_share_back, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so finish is not requested several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the back view.
    target.mapView = null;
    target.address = null;
  }
}
