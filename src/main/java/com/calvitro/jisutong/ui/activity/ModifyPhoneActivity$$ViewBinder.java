package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Wires ModifyPhoneActivity to its layout. bind stores register_contry_code, get_code, phone and
 * code in the activity's fields. It gives get_code, back, register_contry_code_layout and commit a
 * debouncing listener that passes the clicked view to the shared onClick, which branches on its
 * id. unbind clears the four field references but leaves the listeners in place.
 */
public class ModifyPhoneActivity$$ViewBinder<T extends ModifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_contry_code, "field 'registerContryCode'");
    target.registerContryCode = finder.<TextView>castView(view, R.id.register_contry_code, "field 'registerContryCode'");
    // get_code is both a field and a click target, so the one looked-up view is cast into the
    // field and then given the listener.
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = finder.<TextView>castView(view, R.id.get_code, "field 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.<EditText>castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.<EditText>castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The listener goes on register_contry_code_layout, a separate view from the
    // register_contry_code label that displays the chosen code.
    view = finder.findRequiredView(source, R.id.register_contry_code_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.registerContryCode = null;
    target.getCode = null;
    target.phone = null;
    target.code = null;
  }
}
