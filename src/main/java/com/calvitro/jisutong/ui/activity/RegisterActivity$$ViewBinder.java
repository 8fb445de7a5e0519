/*
 * Connects the activity's @Bind fields and @OnClick handler to the inflated views. bind looks up
 * each id in the given source, casts the view into the matching field and, for clickable ids,
 * attaches a listener that forwards to target.onClick. unbind clears the fields afterwards. The
 * ids fwxy and back get a listener but no field.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * The type bound lets target be the activity or any subclass of it.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come right after
    // the lookup of its own view, before view is reassigned.
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every bound id
    // must exist in the layout in use.
    view = finder.findRequiredView(source, R.id.register_switch, "field 'registerSwitch' and method 'onClick'");
    target.registerSwitch = finder.castView(view, R.id.register_switch, "field 'registerSwitch'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // reaches onClick once. Each listener passes along the clicked view, which onClick uses to
    // choose its case by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain label, so it gets no listener.
    view = finder.findRequiredView(source, R.id.register_contry_code, "field 'registerContryCode'");
    target.registerContryCode = finder.castView(view, R.id.register_contry_code, "field 'registerContryCode'");
    view = finder.findRequiredView(source, R.id.register_contry_code_layout, "field 'registerContryCodeLayout' and method 'onClick'");
    target.registerContryCodeLayout = finder.castView(view, R.id.register_contry_code_layout, "field 'registerContryCodeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_entry, "field 'registerEntry'");
    target.registerEntry = finder.castView(view, R.id.register_entry, "field 'registerEntry'");
    view = finder.findRequiredView(source, R.id.register_code, "field 'registerCode'");
    target.registerCode = finder.castView(view, R.id.register_code, "field 'registerCode'");
    view = finder.findRequiredView(source, R.id.register_pass, "field 'registerPass'");
    target.registerPass = finder.castView(view, R.id.register_pass, "field 'registerPass'");
    view = finder.findRequiredView(source, R.id.register_firstname, "field 'registerFirstname'");
    target.registerFirstname = finder.castView(view, R.id.register_firstname, "field 'registerFirstname'");
    view = finder.findRequiredView(source, R.id.register_lastname, "field 'registerLastname'");
    target.registerLastname = finder.castView(view, R.id.register_lastname, "field 'registerLastname'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_close, "field 'registerClose' and method 'onClick'");
    target.registerClose = finder.castView(view, R.id.register_close, "field 'registerClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_contry_code_layout_line, "field 'registerContryCodeLayoutLine'");
    target.registerContryCodeLayoutLine = finder.castView(view, R.id.register_contry_code_layout_line, "field 'registerContryCodeLayoutLine'");
    view = finder.findRequiredView(source, R.id.register_get_code, "field 'registerGetCode' and method 'onClick'");
    target.registerGetCode = finder.castView(view, R.id.register_get_code, "field 'registerGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is bound for this id or for back; both serve only as click sources.
    view = finder.findRequiredView(source, R.id.fwxy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay on the views and still hold a reference
    // to target.
    target.registerSwitch = null;
    target.registerContryCode = null;
    target.registerContryCodeLayout = null;
    target.registerEntry = null;
    target.registerCode = null;
    target.registerPass = null;
    target.registerFirstname = null;
    target.registerLastname = null;
    target.registerBtn = null;
    target.registerClose = null;
    target.registerContryCodeLayoutLine = null;
    target.registerGetCode = null;
  }
}
