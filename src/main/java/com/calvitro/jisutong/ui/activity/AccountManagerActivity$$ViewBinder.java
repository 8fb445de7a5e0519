/*
 * Connects AccountManagerActivity's bound fields and click handler to the views of its layout.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it on target. Ids listed in the activity's @OnClick get a listener that passes the
 * clicked view to target.onClick, which switches on the view id. unbind clears the field
 * references afterwards.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * T is bounded to AccountManagerActivity so the binder can reach its fields and onClick, which are
 * non-private and in the same package.
 */
public class AccountManagerActivity$$ViewBinder<T extends AccountManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is missing, so
    // every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.my_share_list_item_head, "field 'myShareListItemHead'");
    target.myShareListItemHead = finder.castView(view, R.id.my_share_list_item_head, "field 'myShareListItemHead'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.mail, "field 'mail'");
    target.mail = finder.castView(view, R.id.mail, "field 'mail'");
    view = finder.findRequiredView(source, R.id.idcard, "field 'idcard'");
    target.idcard = finder.castView(view, R.id.idcard, "field 'idcard'");
    view = finder.findRequiredView(source, R.id.level_layout, "field 'levelLayout'");
    target.levelLayout = finder.castView(view, R.id.level_layout, "field 'levelLayout'");
    // idcard_layout is both a field, so init can hide it, and a click target, so one lookup sets
    // up both.
    view = finder.findRequiredView(source, R.id.idcard_layout, "field 'idcardLayout' and method 'onClick'");
    target.idcardLayout = finder.castView(view, R.id.idcard_layout, "field 'idcardLayout'");
    // DebouncingOnClickListener ignores clicks that arrive right after one was handled, so a fast
    // double tap opens one editing screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.level_layout_line, "field 'levelLayoutLine'");
    target.levelLayoutLine = finder.castView(view, R.id.level_layout_line, "field 'levelLayoutLine'");
    view = finder.findRequiredView(source, R.id.jszl_layou, "field 'jszlLayou' and method 'onClick'");
    target.jszlLayou = finder.castView(view, R.id.jszl_layou, "field 'jszlLayou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jszl_layou_line, "field 'jszlLayouLine'");
    target.jszlLayouLine = finder.castView(view, R.id.jszl_layou_line, "field 'jszlLayouLine'");
    view = finder.findRequiredView(source, R.id.jszl, "field 'jszl'");
    target.jszl = finder.castView(view, R.id.jszl, "field 'jszl'");
    // The remaining ids are click targets only and have no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.my_share_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_head_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_layou, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_psd_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each bound field; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.myShareListItemHead = null;
    target.name = null;
    target.phone = null;
    target.mail = null;
    target.idcard = null;
    target.levelLayout = null;
    target.idcardLayout = null;
    target.levelLayoutLine = null;
    target.jszlLayou = null;
    target.jszlLayouLine = null;
    target.jszl = null;
  }
}
