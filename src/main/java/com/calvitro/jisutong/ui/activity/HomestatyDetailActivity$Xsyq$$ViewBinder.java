/*
 * Binds two icon-and-text pairs of one layout to a HomestatyDetailActivity.Xsyq, and clears them
 * on unbind.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class HomestatyDetailActivity$Xsyq$$ViewBinder<T extends HomestatyDetailActivity.Xsyq> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // These ids put an underscore before the digit, as in xsyq_icon_1, unlike the other holders'
    // ids. Renaming them in XML without updating these R.id references breaks the build.
    view = finder.findRequiredView(source, R.id.xsyq_icon_1, "field 'xsyqIcon1'");
    target.xsyqIcon1 = (ImageView) finder.castView(view, R.id.xsyq_icon_1, "field 'xsyqIcon1'");
    view = finder.findRequiredView(source, R.id.xsyq_text_1, "field 'xsyqText1'");
    target.xsyqText1 = (TextView) finder.castView(view, R.id.xsyq_text_1, "field 'xsyqText1'");
    view = finder.findRequiredView(source, R.id.xsyq_icon_2, "field 'xsyqIcon2'");
    target.xsyqIcon2 = (ImageView) finder.castView(view, R.id.xsyq_icon_2, "field 'xsyqIcon2'");
    view = finder.findRequiredView(source, R.id.xsyq_text_2, "field 'xsyqText2'");
    target.xsyqText2 = (TextView) finder.castView(view, R.id.xsyq_text_2, "field 'xsyqText2'");
  }

  /**
   * Releases the same four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.xsyqIcon1 = null;
    target.xsyqText1 = null;
    target.xsyqIcon2 = null;
    target.xsyqText2 = null;
  }
}
