/*
 * Fills SearchHomestatyActivity's four view fields when ButterKnife.bind(this) runs in its
 * onCreate, and wires the cancel view's click to the activity's onClick. unbind clears the fields
 * again.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class SearchHomestatyActivity$$ViewBinder<T extends SearchHomestatyActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_homestaty_input, "field 'searchHomestatyInput'");
    target.searchHomestatyInput = finder.castView(view, R.id.search_homestaty_input, "field 'searchHomestatyInput'");
    // The description names both the field and the method because this one view serves both the
    // field and the @OnClick handler.
    view= finder.findRequiredView(source, R.id.search_homestaty_cancel, "field 'searchHomestatyCancel' and method 'onClick'");
    target.searchHomestatyCancel = finder.castView(view, R.id.search_homestaty_cancel, "field 'searchHomestatyCancel'");
    // DebouncingOnClickListener drops clicks that arrive right after another, so rapid taps call
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.search_homestaty_listview, "field 'searchHomestatyListview'");
    target.searchHomestatyListview = finder.castView(view, R.id.search_homestaty_listview, "field 'searchHomestatyListview'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
  }

  @Override public void unbind(T target) {
    target.searchHomestatyInput = null;
    target.searchHomestatyCancel = null;
    target.searchHomestatyListview = null;
    target.tip = null;
  }
}
