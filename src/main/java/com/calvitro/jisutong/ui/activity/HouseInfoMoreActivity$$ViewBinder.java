/*
 * Binds HouseInfoMoreActivity's back button, tip, requirement and service rows, member list and
 * form, and the finish button; back, the two rows, add and finish go to onClick(View).
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Assigns HouseInfoMoreActivity's thirteen package-private view fields from the source and puts
 * debounced listeners on five of them; all five call the same onClick(View), so the activity must
 * branch on the view id.
 */
public class HouseInfoMoreActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.HouseInfoMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView fails
    // if the view's type doesn't fit the field, so the layout and the field types have to change
    // together.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tip gets only its field; taps on it are not handled.
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
    // The row container carries the listener, while xsyq below is bound separately as a field with
    // no listener.
    view = finder.findRequiredView(source, R.id.xsyq_layout, "field 'xsyqLayout' and method 'onClick'");
    target.xsyqLayout = finder.castView(view, R.id.xsyq_layout, "field 'xsyqLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xsyq, "field 'xsyq'");
    target.xsyq = finder.castView(view, R.id.xsyq, "field 'xsyq'");
    // Same split as for the requirement row: the row takes clicks and zzfw is display-only.
    view = finder.findRequiredView(source, R.id.zzfw_layout, "field 'zzfwLayout' and method 'onClick'");
    target.zzfwLayout = finder.castView(view, R.id.zzfw_layout, "field 'zzfwLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zzfw, "field 'zzfw'");
    target.zzfw = finder.castView(view, R.id.zzfw, "field 'zzfw'");
    // The member list and the name, age, role and degrees views are bound as fields only, with no
    // listeners.
    view = finder.findRequiredView(source, R.id.member_layout, "field 'memberLayout'");
    target.memberLayout = finder.castView(view, R.id.member_layout, "field 'memberLayout'");
    view = finder.findRequiredView(source, R.id.member_name, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.member_name, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.member_age, "field 'memberAge'");
    target.memberAge = finder.castView(view, R.id.member_age, "field 'memberAge'");
    view = finder.findRequiredView(source, R.id.member_role, "field 'memberRole'");
    target.memberRole = finder.castView(view, R.id.member_role, "field 'memberRole'");
    view = finder.findRequiredView(source, R.id.member_degrees, "field 'memberDegrees'");
    target.memberDegrees = finder.castView(view, R.id.member_degrees, "field 'memberDegrees'");
    // addMember and finishBtn are each bound both as a field and as a click source.
    view = finder.findRequiredView(source, R.id.add_member, "field 'addMember' and method 'onClick'");
    target.addMember = finder.castView(view, R.id.add_member, "field 'addMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = finder.castView(view, R.id.finish_btn, "field 'finishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all thirteen fields that bind assigned; any field added to bind needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.tip = null;
    target.xsyqLayout = null;
    target.xsyq = null;
    target.zzfwLayout = null;
    target.zzfw = null;
    target.memberLayout = null;
    target.memberName = null;
    target.memberAge = null;
    target.memberRole = null;
    target.memberDegrees = null;
    target.addMember = null;
    target.finishBtn = null;
  }
}
