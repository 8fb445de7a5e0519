package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Connects MatchHomestatyProcessActivity's annotated fields and click handler to its layout. bind
 * looks up each required view, casts it into the matching field and routes clicks on the close
 * view to onClick through a debouncing listener. unbind clears the two field references.
 */
public class MatchHomestatyProcessActivity$$ViewBinder<T extends MatchHomestatyProcessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'progressWheel'");
    target.progressWheel = finder.<ProgressWheel>castView(view, R.id.progress_wheel, "field 'progressWheel'");
    // One looked-up view serves both the matchProcessClose field and the onClick handler, so the
    // listener is attached to the view that was just cast.
    view = finder.findRequiredView(source, R.id.match_process_close, "field 'matchProcessClose' and method 'onClick'");
    target.matchProcessClose = finder.<ImageView>castView(view, R.id.match_process_close, "field 'matchProcessClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.progressWheel = null;
    target.matchProcessClose = null;
  }
}
