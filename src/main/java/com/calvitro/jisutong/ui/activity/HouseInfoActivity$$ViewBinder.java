/*
 * Binds HouseInfoActivity through ButterKnife. It sets the five form fields from their layout ids.
 * It also attaches debounced click listeners to six ids, and all of them call the single
 * onClick(View), which chooses an action by the view's id. Unbinding clears only the fields.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class HouseInfoActivity$$ViewBinder<T extends HouseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks this id.
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.house_area, "field 'houseArea'");
    target.houseArea = (EditText) finder.castView(view, R.id.house_area, "field 'houseArea'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'houseType'");
    target.houseType = (TextView) finder.castView(view, R.id.house_type, "field 'houseType'");
    view = finder.findRequiredView(source, R.id.room_number, "field 'roomNumber'");
    target.roomNumber = (TextView) finder.castView(view, R.id.room_number, "field 'roomNumber'");
    view = finder.findRequiredView(source, R.id.master_identity, "field 'masterIdentity'");
    target.masterIdentity = (TextView) finder.castView(view, R.id.master_identity, "field 'masterIdentity'");
    view = finder.findRequiredView(source, R.id.have_dog, "field 'haveDog'");
    target.haveDog = (TextView) finder.castView(view, R.id.have_dog, "field 'haveDog'");
    // The same local variable is reused for each clickable view; every listener keeps its own
    // reference to target.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that onClick can switch on its id; every listener below
        // does the same.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.house_type_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.room_number_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.master_identity_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.have_dog_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Debouncing confirm drops rapid double taps on this button.
    view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the six click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.houseArea = null;
    target.houseType = null;
    target.roomNumber = null;
    target.masterIdentity = null;
    target.haveDog = null;
  }
}
