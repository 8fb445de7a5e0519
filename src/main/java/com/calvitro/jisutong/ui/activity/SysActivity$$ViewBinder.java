/*
 * Binds SysActivity's six view fields and sends clicks from five of them to the activity's single
 * onClick. Each view is looked up as required, so a missing id fails at bind time with a message
 * naming the field and method. Every listener is a DebouncingOnClickListener, which lets a click
 * through only once until it re-enables itself after the current frame, so quick repeated taps do
 * not reach onClick twice. unbind clears the fields only and leaves the listeners attached to the
 * views.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class SysActivity$$ViewBinder<T extends SysActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sys_back, "field 'sysBack' and method 'onClick'");
    target.sysBack = finder.castView(view, R.id.sys_back, "field 'sysBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the clicked view along, so onClick can tell the rows apart by getId.
        target.onClick(p0);
      }
    });
    // The phone text view is bound as a field only and gets no click listener, unlike the other
    // five.
    view = finder.findRequiredView(source, R.id.sys_kfrx_phone, "field 'sysKfrxPhone'");
    target.sysKfrxPhone = finder.castView(view, R.id.sys_kfrx_phone, "field 'sysKfrxPhone'");
    view = finder.findRequiredView(source, R.id.sys_kfrx, "field 'sysKfrx' and method 'onClick'");
    target.sysKfrx = finder.castView(view, R.id.sys_kfrx, "field 'sysKfrx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sys_about, "field 'sysAbout' and method 'onClick'");
    target.sysAbout = finder.castView(view, R.id.sys_about, "field 'sysAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sys_help, "field 'sysHelp' and method 'onClick'");
    target.sysHelp = finder.castView(view, R.id.sys_help, "field 'sysHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sys_tswq, "field 'sysTswq' and method 'onClick'");
    target.sysTswq = finder.castView(view, R.id.sys_tswq, "field 'sysTswq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.sysBack = null;
    target.sysKfrxPhone = null;
    target.sysKfrx = null;
    target.sysAbout = null;
    target.sysHelp = null;
    target.sysTswq = null;
  }
}
