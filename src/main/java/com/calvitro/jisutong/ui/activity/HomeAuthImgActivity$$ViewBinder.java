/*
 * Connects HomeAuthImgActivity to its layout: bind finds each required view by id, casts it into
 * the matching field, and hooks the add-image, save and back views to the one onClick(View), which
 * switches on the clicked view's id. Every listener is a DebouncingOnClickListener, so rapid
 * repeated taps are filtered before they reach onClick.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class HomeAuthImgActivity$$ViewBinder<T extends HomeAuthImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_img_layout, "field 'addImgLayout' and method 'onClick'");
    target.addImgLayout = finder.castView(view, R.id.add_img_layout, "field 'addImgLayout'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.img, "field 'draweeView'");
    target.draweeView = finder.castView(view, R.id.img, "field 'draweeView'");
    // The back view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the five view fields; the listeners set in bind are not removed here.
    target.title = null;
    target.addImgLayout = null;
    target.save = null;
    target.tip = null;
    target.draweeView = null;
  }
}
