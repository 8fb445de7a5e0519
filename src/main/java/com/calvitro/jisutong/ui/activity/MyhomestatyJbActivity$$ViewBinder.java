/*
 * Connects MyhomestatyJbActivity to its views for ButterKnife.bind(this). bind looks up each id in
 * the source, casts the view to the field's type, stores it, and hooks the two click ids to the
 * activity's onClick; unbind clears the fields again. A missing id makes findRequiredView fail
 * with a message naming the field, so every id bound here must exist in activity_my_jb.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class MyhomestatyJbActivity$$ViewBinder<T extends MyhomestatyJbActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.friends, "field 'friends'");
    target.friends = finder.castView(view, R.id.friends, "field 'friends'");
    view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
    target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
    view = finder.findRequiredView(source, R.id.health_degree, "field 'healthDegree'");
    target.healthDegree = finder.castView(view, R.id.health_degree, "field 'healthDegree'");
    view = finder.findRequiredView(source, R.id.eat_ontime, "field 'eatOntime'");
    target.eatOntime = finder.castView(view, R.id.eat_ontime, "field 'eatOntime'");
    view = finder.findRequiredView(source, R.id.record, "field 'record'");
    target.record = finder.castView(view, R.id.record, "field 'record'");
    view = finder.findRequiredView(source, R.id.member_news_layout, "field 'memberNewsLayout'");
    target.memberNewsLayout = finder.castView(view, R.id.member_news_layout, "field 'memberNewsLayout'");
    view = finder.findRequiredView(source, R.id.sketch, "field 'sketch'");
    target.sketch = finder.castView(view, R.id.sketch, "field 'sketch'");
    // choiceDate is both a field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.choiceDate, "field 'choiceDate' and method 'onClick'");
    target.choiceDate = finder.castView(view, R.id.choiceDate, "field 'choiceDate'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap opens
    // the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.fee_fz_title, "field 'feeFzTitle'");
    target.feeFzTitle = finder.castView(view, R.id.fee_fz_title, "field 'feeFzTitle'");
    view = finder.findRequiredView(source, R.id.fee_fz, "field 'feeFz'");
    target.feeFz = finder.castView(view, R.id.fee_fz, "field 'feeFz'");
    view = finder.findRequiredView(source, R.id.fee_zz, "field 'feeZz'");
    target.feeZz = finder.castView(view, R.id.fee_zz, "field 'feeZz'");
    view = finder.findRequiredView(source, R.id.fee_total, "field 'feeTotal'");
    target.feeTotal = finder.castView(view, R.id.fee_total, "field 'feeTotal'");
    view = finder.findRequiredView(source, R.id.headImg, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.headImg, "field 'headImg'");
    // my_share_back is only a click target with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.my_share_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.friends = null;
    target.evaluate = null;
    target.healthDegree = null;
    target.eatOntime = null;
    target.record = null;
    target.memberNewsLayout = null;
    target.sketch = null;
    target.choiceDate = null;
    target.name = null;
    target.month = null;
    target.feeFzTitle = null;
    target.feeFz = null;
    target.feeZz = null;
    target.feeTotal = null;
    target.headImg = null;
  }
}
