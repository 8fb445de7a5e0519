/*
 * Wires the activity's fields to views by id. For the cancel, OK, phone, age, school-layout and
 * sex views it also routes clicks to the activity's single onClick method, which branches on the
 * view id; unbind clears the fields.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class PrepareProfileActivity$$ViewBinder<T extends PrepareProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is cast into the matching field and, where
    // needed, gets a click listener.
    View view;
    // A required view: if the id is missing from the layout, binding fails with this description.
    view = (View) finder.findRequiredView(source, R.id.prepare_profile_cancel, "field 'prepareProfileCancel' and method 'onClick'");
    target.prepareProfileCancel = (Button) finder.castView(view, R.id.prepare_profile_cancel, "field 'prepareProfileCancel'");
    // The debouncing listener ignores repeat clicks that arrive before it resets, so a quick
    // double tap on OK does not post twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.prepare_profile_ok, "field 'prepareProfileOk' and method 'onClick'");
    target.prepareProfileOk = (Button) finder.castView(view, R.id.prepare_profile_ok, "field 'prepareProfileOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.et_lastname, "field 'etLastname'");
    target.etLastname = (EditText) finder.castView(view, R.id.et_lastname, "field 'etLastname'");
    view = (View) finder.findRequiredView(source, R.id.et_firstname, "field 'etFirstname'");
    target.etFirstname = (EditText) finder.castView(view, R.id.et_firstname, "field 'etFirstname'");
    view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onClick'");
    target.etPhone = (TextView) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.et_age, "field 'etAge' and method 'onClick'");
    target.etAge = (TextView) finder.castView(view, R.id.et_age, "field 'etAge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // etSchool gets no listener. Taps reach onClick through et_school_layout, bound below.
    view = (View) finder.findRequiredView(source, R.id.et_school, "field 'etSchool'");
    target.etSchool = (TextView) finder.castView(view, R.id.et_school, "field 'etSchool'");
    view = (View) finder.findRequiredView(source, R.id.et_school_layout, "field 'etSchoolLayout' and method 'onClick'");
    target.etSchoolLayout = (LinearLayout) finder.castView(view, R.id.et_school_layout, "field 'etSchoolLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // intro and xsyqLayout are plain fields. The option rows added to xsyqLayout are bound
    // separately through ViewHolder.
    view = (View) finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = (EditText) finder.castView(view, R.id.intro, "field 'intro'");
    view = (View) finder.findRequiredView(source, R.id.xsyq_layout, "field 'xsyqLayout'");
    target.xsyqLayout = (LinearLayout) finder.castView(view, R.id.xsyq_layout, "field 'xsyqLayout'");
    view = (View) finder.findRequiredView(source, R.id.et_sex, "field 'etSex' and method 'onClick'");
    target.etSex = (TextView) finder.castView(view, R.id.et_sex, "field 'etSex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the view fields only. The click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.prepareProfileCancel = null;
    target.prepareProfileOk = null;
    target.etLastname = null;
    target.etFirstname = null;
    target.etPhone = null;
    target.etAge = null;
    target.etSchool = null;
    target.etSchoolLayout = null;
    target.intro = null;
    target.xsyqLayout = null;
    target.etSex = null;
  }
}
