/*
 * Connects RoomDetailActivity's bound fields and its click handler to the views of the inflated
 * layout. bind looks up each id, casts it into the matching field, and for every id in the
 * activity's click list attaches a listener that forwards to target.onClick. unbind later clears
 * the view fields, while the listeners stay on the views.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class RoomDetailActivity$$ViewBinder<T extends RoomDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, and the description string
   * names the field or method in that error, so every id here must exist in the layout the
   * activity set before binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // room_img is both a field and a click target, so one lookup serves the cast and the listener.
    view = finder.findRequiredView(source, R.id.room_img, "field 'roomImg' and method 'onClick'");
    target.roomImg = finder.castView(view, R.id.room_img, "field 'roomImg'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // posted back, so a quick double tap runs onClick once, e.g. one cancel request instead of
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are only looked up and cast.
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.operate_layout, "field 'operateLayout'");
    target.operateLayout = finder.castView(view, R.id.operate_layout, "field 'operateLayout'");
    view = finder.findRequiredView(source, R.id.ll_operate1, "field 'operateLayout1'");
    target.operateLayout1 = finder.castView(view, R.id.ll_operate1, "field 'operateLayout1'");
    view = finder.findRequiredView(source, R.id.split, "field 'split'");
    target.split = finder.castView(view, R.id.split, "field 'split'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'tipLayout'");
    target.tipLayout = finder.castView(view, R.id.tip_layout, "field 'tipLayout'");
    view = finder.findRequiredView(source, R.id.fee_title, "field 'feeTitle'");
    target.feeTitle = finder.castView(view, R.id.fee_title, "field 'feeTitle'");
    view = finder.findRequiredView(source, R.id.fee_fz_title, "field 'feeFzTitle'");
    target.feeFzTitle = finder.castView(view, R.id.fee_fz_title, "field 'feeFzTitle'");
    view = finder.findRequiredView(source, R.id.fee_fz, "field 'feeFz'");
    target.feeFz = finder.castView(view, R.id.fee_fz, "field 'feeFz'");
    view = finder.findRequiredView(source, R.id.fee_fz_layout, "field 'feeFzLayout'");
    target.feeFzLayout = finder.castView(view, R.id.fee_fz_layout, "field 'feeFzLayout'");
    view = finder.findRequiredView(source, R.id.fee_zz_title, "field 'feeZzTitle'");
    target.feeZzTitle = finder.castView(view, R.id.fee_zz_title, "field 'feeZzTitle'");
    view = finder.findRequiredView(source, R.id.fee_zz, "field 'feeZz'");
    target.feeZz = finder.castView(view, R.id.fee_zz, "field 'feeZz'");
    view = finder.findRequiredView(source, R.id.fee_zz_layout, "field 'feeZzLayout'");
    target.feeZzLayout = finder.castView(view, R.id.fee_zz_layout, "field 'feeZzLayout'");
    view = finder.findRequiredView(source, R.id.fee_total, "field 'feeTotal'");
    target.feeTotal = finder.castView(view, R.id.fee_total, "field 'feeTotal'");
    view = finder.findRequiredView(source, R.id.fee_total_layout, "field 'feeTotalLayout'");
    target.feeTotalLayout = finder.castView(view, R.id.fee_total_layout, "field 'feeTotalLayout'");
    view = finder.findRequiredView(source, R.id.modify_btn, "field 'modifyBtn' and method 'onClick'");
    target.modifyBtn = finder.castView(view, R.id.modify_btn, "field 'modifyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.del, "field 'del'");
    target.del = finder.castView(view, R.id.del, "field 'del'");
    // The xiugai_btn view is stored in the field named edit, while R.id.edit below is another view
    // bound only for clicks; both reach the same onClick branch.
    view = finder.findRequiredView(source, R.id.xiugai_btn, "field 'edit' and method 'onClick'");
    target.edit = finder.castView(view, R.id.xiugai_btn, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views get no field; only the listener keeps a reference to the target.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.write_brefing, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jsht, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fjpj, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // jsjl is bound here for clicks only and has no field, which is why getData reaches it through
    // findViewById.
    view = finder.findRequiredView(source, R.id.jsjl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sddpj, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wcbb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the view fields; room, id, stuId and the dialog are left as they are, and the
   * listeners attached in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.roomImg = null;
    target.headImg = null;
    target.name = null;
    target.date = null;
    target.operateLayout = null;
    target.operateLayout1 = null;
    target.split = null;
    target.tip = null;
    target.tipLayout = null;
    target.feeTitle = null;
    target.feeFzTitle = null;
    target.feeFz = null;
    target.feeFzLayout = null;
    target.feeZzTitle = null;
    target.feeZz = null;
    target.feeZzLayout = null;
    target.feeTotal = null;
    target.feeTotalLayout = null;
    target.modifyBtn = null;
    target.price = null;
    target.del = null;
    target.edit = null;
    target.cancelBtn = null;
  }
}
