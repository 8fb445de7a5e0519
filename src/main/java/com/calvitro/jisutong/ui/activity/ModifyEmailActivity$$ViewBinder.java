package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Wires ModifyEmailActivity to its layout. bind finds each required view and stores get_code,
 * email and code in the activity's fields. It gives get_code, back and commit a debouncing
 * listener that forwards the clicked view to onClick, which branches on the view id. unbind clears
 * only the three field references; the listeners stay on the views.
 */
public class ModifyEmailActivity$$ViewBinder<T extends ModifyEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so the
    // layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = finder.<TextView>castView(view, R.id.get_code, "field 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.<EditText>castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.<EditText>castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.getCode = null;
    target.email = null;
    target.code = null;
  }
}
