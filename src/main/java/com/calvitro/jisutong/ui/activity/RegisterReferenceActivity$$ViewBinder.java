/*
 * Connects RegisterReferenceActivity to its layout. bind looks up each annotated view by id, casts
 * it into the matching field, and attaches click listeners that all forward to the activity's
 * single onClick, which branches on the view id. unbind clears the fields afterwards, so the
 * activity no longer holds the views.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class RegisterReferenceActivity$$ViewBinder<T extends RegisterReferenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, so every id used here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.register_contry_code, "field 'registerContryCode'");
    target.registerContryCode = finder.castView(view, R.id.register_contry_code, "field 'registerContryCode'");
    view = finder.findRequiredView(source, R.id.register_entry, "field 'registerEntry'");
    target.registerEntry = finder.castView(view, R.id.register_entry, "field 'registerEntry'");
    // register_get_code is both a field and a click target, so the same view receives a field
    // assignment and then a listener.
    view = finder.findRequiredView(source, R.id.register_get_code, "field 'registerGetCode' and method 'onClick'");
    target.registerGetCode = finder.castView(view, R.id.register_get_code, "field 'registerGetCode'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_code, "field 'registerCode'");
    target.registerCode = finder.castView(view, R.id.register_code, "field 'registerCode'");
    view = finder.findRequiredView(source, R.id.register_pass, "field 'registerPass'");
    target.registerPass = finder.castView(view, R.id.register_pass, "field 'registerPass'");
    view = finder.findRequiredView(source, R.id.register_firstname, "field 'registerFirstname'");
    target.registerFirstname = finder.castView(view, R.id.register_firstname, "field 'registerFirstname'");
    view = finder.findRequiredView(source, R.id.register_lastname, "field 'registerLastname'");
    target.registerLastname = finder.castView(view, R.id.register_lastname, "field 'registerLastname'");
    view = finder.findRequiredView(source, R.id.radio_en, "field 'radioEn'");
    target.radioEn = finder.castView(view, R.id.radio_en, "field 'radioEn'");
    // The remaining three views have no field; they only receive listeners that forward to
    // onClick.
    view = finder.findRequiredView(source, R.id.register_contry_code_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.registerContryCode = null;
    target.registerEntry = null;
    target.registerGetCode = null;
    target.registerCode = null;
    target.registerPass = null;
    target.registerFirstname = null;
    target.registerLastname = null;
    target.radioEn = null;
  }
}
