/*
 * Connects a MyhomestatyRzzFragment to the views of its inflated layout. bind looks up each view
 * by resource id, casts it into the matching fragment field, and hooks three of those views to the
 * fragment's onClick. unbind clears the same fields. bind must run after the layout exists and
 * before the fields are read, and unbind drops the references once the view is gone.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.view.StaticListView;
import com.calvitro.jisutong.R;

public class MyhomestatyRzzFragment$$ViewBinder<T extends MyhomestatyRzzFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and source abstract where views come from, here the fragment's root view. Every lookup
   * reuses the single local view, so the findRequiredView/castView pair for one id must stay
   * together before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is absent from the
    // layout, so a renamed or removed id breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.my_homestaty_rzz_wdjb, "field 'myHomestatyRzzWdjb' and method 'onClick'");
    target.myHomestatyRzzWdjb = finder.castView(view, R.id.my_homestaty_rzz_wdjb, "field 'myHomestatyRzzWdjb'");
    // DebouncingOnClickListener drops a rapid repeat tap, so onClick runs once per press. All
    // three panels share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_homestaty_rzz_jsht, "field 'myHomestatyRzzJsht' and method 'onClick'");
    target.myHomestatyRzzJsht = finder.castView(view, R.id.my_homestaty_rzz_jsht, "field 'myHomestatyRzzJsht'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_homestaty_rzz_fjpj, "field 'myHomestatyRzzFjpj' and method 'onClick'");
    target.myHomestatyRzzFjpj = finder.castView(view, R.id.my_homestaty_rzz_fjpj, "field 'myHomestatyRzzFjpj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound as fields only, with no listener. castView returns each view
    // typed as its field: SimpleDraweeView, TextView or StaticListView.
    view = finder.findRequiredView(source, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    target.stuHomeHistoryImg1 = finder.castView(view, R.id.stu_home_history_img1, "field 'stuHomeHistoryImg1'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.fee_fz, "field 'feeFz'");
    target.feeFz = finder.castView(view, R.id.fee_fz, "field 'feeFz'");
    view = finder.findRequiredView(source, R.id.fee_zz, "field 'feeZz'");
    target.feeZz = finder.castView(view, R.id.fee_zz, "field 'feeZz'");
    view = finder.findRequiredView(source, R.id.fee_total, "field 'feeTotal'");
    target.feeTotal = finder.castView(view, R.id.fee_total, "field 'feeTotal'");
    view = finder.findRequiredView(source, R.id.fee_fz_title, "field 'feeFzTitle'");
    target.feeFzTitle = finder.castView(view, R.id.fee_fz_title, "field 'feeFzTitle'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.lv_service, "field 'listview'");
    target.listview = finder.castView(view, R.id.lv_service, "field 'listview'");
    view = finder.findRequiredView(source, R.id.lv_briefing, "field 'briefingLv'");
    target.briefingLv = finder.castView(view, R.id.lv_briefing, "field 'briefingLv'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.myHomestatyRzzWdjb = null;
    target.myHomestatyRzzJsht = null;
    target.myHomestatyRzzFjpj = null;
    target.stuHomeHistoryImg1 = null;
    target.price = null;
    target.name = null;
    target.date = null;
    target.feeFz = null;
    target.feeZz = null;
    target.feeTotal = null;
    target.feeFzTitle = null;
    target.head = null;
    target.listview = null;
    target.briefingLv = null;
  }
}
