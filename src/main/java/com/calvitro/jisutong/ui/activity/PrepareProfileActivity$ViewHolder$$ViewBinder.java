/*
 * Binds an option row's name TextView and yes/no RadioGroup into a ViewHolder. Both ids are
 * required, so a row layout without them fails at bind.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class PrepareProfileActivity$ViewHolder$$ViewBinder<T extends PrepareProfileActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.xyyq_name, "field 'xyyqName'");
    target.xyyqName = (TextView) finder.castView(view, R.id.xyyq_name, "field 'xyyqName'");
    view = (View) finder.findRequiredView(source, R.id.radio_en, "field 'radioEn'");
    target.radioEn = (RadioGroup) finder.castView(view, R.id.radio_en, "field 'radioEn'");
  }

  @Override
  public void unbind(T target) {
    // Clears both references, which the activity reads through mHolderList when submitting.
    target.xyyqName = null;
    target.radioEn = null;
  }
}
