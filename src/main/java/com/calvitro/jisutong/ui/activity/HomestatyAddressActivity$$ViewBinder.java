/*
 * Binds the address form of HomestatyAddressActivity. Each view is looked up in the source and
 * cast into the matching field, and taps on next and back go through debounced listeners into the
 * activity's single onClick, which tells them apart by view id. unbind clears exactly the six
 * fields that bind assigned.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Wires HomestatyAddressActivity to its layout: the nation and street fields, the state, city and
 * school spinners and the next button; back and next are forwarded to onClick.
 */
public class HomestatyAddressActivity$$ViewBinder<T extends HomestatyAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with its quoted description if the id is missing or the cast type doesn't
   * match the field, so the layout and the field types must be changed together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nation, "field 'nation'");
    target.nation = finder.<EditText>castView(view, R.id.nation, "field 'nation'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.<Spinner>castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.<Spinner>castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.<Spinner>castView(view, R.id.school, "field 'school'");
    view = finder.findRequiredView(source, R.id.street, "field 'street'");
    target.street = finder.<EditText>castView(view, R.id.street, "field 'street'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.<Button>castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back is wired only for its click and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.nation = null;
    target.state = null;
    target.city = null;
    target.school = null;
    target.street = null;
    target.next = null;
  }
}
