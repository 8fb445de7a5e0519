package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

/**
 * Wires ModifyPsdActivity to its layout. bind stores the old_pass, new_pass and nepass_again
 * fields and attaches a debouncing listener to back and commit. That listener forwards the clicked
 * view to onClick, which chooses the action by id. unbind clears the three field references only.
 */
public class ModifyPsdActivity$$ViewBinder<T extends ModifyPsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_pass, "field 'oldPass'");
    target.oldPass = finder.<EditText>castView(view, R.id.old_pass, "field 'oldPass'");
    view = finder.findRequiredView(source, R.id.new_pass, "field 'newPass'");
    target.newPass = finder.<EditText>castView(view, R.id.new_pass, "field 'newPass'");
    view = finder.findRequiredView(source, R.id.nepass_again, "field 'nepassAgain'");
    target.nepassAgain = finder.<EditText>castView(view, R.id.nepass_again, "field 'nepassAgain'");
    // back and commit are not kept in fields; they are looked up only to receive listeners.
    // findRequiredView fails with the given description if either id is missing from the layout.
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
    target.oldPass = null;
    target.newPass = null;
    target.nepassAgain = null;
  }
}
