/*
 * Binds the two icon-and-text columns of one xsyq_item_layout row to an Xsyq holder. It is called
 * from the holder's constructor through ButterKnife.bind. A missing id fails the lookup, and
 * unbind nulls all four fields.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class PostAddRoomRecordActivity$Xsyq$$ViewBinder<T extends PostAddRoomRecordActivity.Xsyq> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xsyq_icon_1, "field 'xsyqIcon1'");
    target.xsyqIcon1 = finder.castView(view, R.id.xsyq_icon_1, "field 'xsyqIcon1'");
    view = finder.findRequiredView(source, R.id.xsyq_text_1, "field 'xsyqText1'");
    target.xsyqText1 = finder.castView(view, R.id.xsyq_text_1, "field 'xsyqText1'");
    view = finder.findRequiredView(source, R.id.xsyq_icon_2, "field 'xsyqIcon2'");
    target.xsyqIcon2 = finder.castView(view, R.id.xsyq_icon_2, "field 'xsyqIcon2'");
    view = finder.findRequiredView(source, R.id.xsyq_text_2, "field 'xsyqText2'");
    target.xsyqText2 = finder.castView(view, R.id.xsyq_text_2, "field 'xsyqText2'");
  }

  @Override
  public void unbind(T target) {
    target.xsyqIcon1 = null;
    target.xsyqText1 = null;
    target.xsyqIcon2 = null;
    target.xsyqText2 = null;
  }
}
