/*
 * Connects MyhomestatyZfActivity's five display views to its fields and sends clicks on back and
 * pay to its onClick(View), which tells them apart by id. Back and pay are looked up only to
 * attach listeners, so they have no fields, but bind still fails if either id is missing from the
 * layout. Each listener is debounced, so a double tap on pay sends one payment request.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Wires MyhomestatyZfActivity to its layout: the order name, description, dollar and yuan
 * amounts and the pay-way group; back and pay are forwarded to onClick.
 */
public class MyhomestatyZfActivity$$ViewBinder<T extends MyhomestatyZfActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.<TextView>castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.order_desc, "field 'orderDesc'");
    target.orderDesc = finder.<TextView>castView(view, R.id.order_desc, "field 'orderDesc'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.<TextView>castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.rmb, "field 'rmb'");
    target.rmb = finder.<TextView>castView(view, R.id.rmb, "field 'rmb'");
    view = finder.findRequiredView(source, R.id.pay_way, "field 'payWay'");
    target.payWay = finder.<RadioGroup>castView(view, R.id.pay_way, "field 'payWay'");
    // Back has no field; its view is fetched only so the listener can be attached.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five display fields exist, so only they are cleared; the listeners stay on back and
   * pay.
   */
  @Override public void unbind(T target) {
    target.orderName = null;
    target.orderDesc = null;
    target.money = null;
    target.rmb = null;
    target.payWay = null;
  }
}
