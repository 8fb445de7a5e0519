/*
 * Connects ServiceManagerActivity's annotated fields and click handler to the views of its layout
 * under ButterKnife's ViewBinder contract. bind looks up each required view by id in source, casts
 * it to the field's type and stores it on target. The four price rows, back and save also get a
 * debounced listener that forwards to target.onClick. unbind clears every view field, so the
 * activity stops referencing the views.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;
import com.sevenheaven.iosswitch.ShSwitchView;

/**
 * T is bounded by ServiceManagerActivity so the binder can write that class's package-private view
 * fields directly from the same package.
 */
public class ServiceManagerActivity$$ViewBinder<T extends ServiceManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view, then assigns its cast
    // form, and the description string names the field or method in the error raised when the id
    // is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.switch_view_recv, "field 'switchViewRecv'");
    target.switchViewRecv = finder.castView(view, R.id.switch_view_recv, "field 'switchViewRecv'");
    view = finder.findRequiredView(source, R.id.fee_rev, "field 'feeRev'");
    target.feeRev = finder.castView(view, R.id.fee_rev, "field 'feeRev'");
    view = finder.findRequiredView(source, R.id.switch_view_food, "field 'switchViewFood'");
    target.switchViewFood = finder.castView(view, R.id.switch_view_food, "field 'switchViewFood'");
    view = finder.findRequiredView(source, R.id.fee_food, "field 'feeFood'");
    target.feeFood = finder.castView(view, R.id.fee_food, "field 'feeFood'");
    view = finder.findRequiredView(source, R.id.switch_view_clean, "field 'switchViewClean'");
    target.switchViewClean = finder.castView(view, R.id.switch_view_clean, "field 'switchViewClean'");
    view = finder.findRequiredView(source, R.id.fee_clean, "field 'feeClean'");
    target.feeClean = finder.castView(view, R.id.fee_clean, "field 'feeClean'");
    view = finder.findRequiredView(source, R.id.switch_view_wash, "field 'switchViewWash'");
    target.switchViewWash = finder.castView(view, R.id.switch_view_wash, "field 'switchViewWash'");
    view = finder.findRequiredView(source, R.id.fee_wash, "field 'feeWash'");
    target.feeWash = finder.castView(view, R.id.fee_wash, "field 'feeWash'");
    view = finder.findRequiredView(source, R.id.rev_price_line, "field 'revPriceLine'");
    target.revPriceLine = finder.castView(view, R.id.rev_price_line, "field 'revPriceLine'");
    // For the price rows the same view is both a field and a click source, so the description
    // names the field and the onClick method together.
    view = finder.findRequiredView(source, R.id.rev_price_layout, "field 'revPriceLayout' and method 'onClick'");
    target.revPriceLayout = finder.castView(view, R.id.rev_price_layout, "field 'revPriceLayout'");
    // DebouncingOnClickListener drops a click that follows too closely on another, so a quick
    // double tap reaches onClick once. Every listener calls the same handler, which branches on
    // the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.food_price_line, "field 'foodPriceLine'");
    target.foodPriceLine = finder.castView(view, R.id.food_price_line, "field 'foodPriceLine'");
    view = finder.findRequiredView(source, R.id.food_price_layout, "field 'foodPriceLayout' and method 'onClick'");
    target.foodPriceLayout = finder.castView(view, R.id.food_price_layout, "field 'foodPriceLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wash_price_line, "field 'washPriceLine'");
    target.washPriceLine = finder.castView(view, R.id.wash_price_line, "field 'washPriceLine'");
    view = finder.findRequiredView(source, R.id.wash_price_layout, "field 'washPriceLayout' and method 'onClick'");
    target.washPriceLayout = finder.castView(view, R.id.wash_price_layout, "field 'washPriceLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.clean_price_line, "field 'cleanPriceLine'");
    target.cleanPriceLine = finder.castView(view, R.id.clean_price_line, "field 'cleanPriceLine'");
    view = finder.findRequiredView(source, R.id.clean_price_layout, "field 'cleanPriceLayout' and method 'onClick'");
    target.cleanPriceLayout = finder.castView(view, R.id.clean_price_layout, "field 'cleanPriceLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Back and save have no field, so they are only looked up to receive a listener.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.switchViewRecv = null;
    target.feeRev = null;
    target.switchViewFood = null;
    target.feeFood = null;
    target.switchViewClean = null;
    target.feeClean = null;
    target.switchViewWash = null;
    target.feeWash = null;
    target.revPriceLine = null;
    target.revPriceLayout = null;
    target.foodPriceLine = null;
    target.foodPriceLayout = null;
    target.washPriceLine = null;
    target.washPriceLayout = null;
    target.cleanPriceLine = null;
    target.cleanPriceLayout = null;
  }
}
