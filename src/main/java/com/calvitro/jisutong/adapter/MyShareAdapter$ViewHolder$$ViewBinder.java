/*
 * Binds the five view fields of the share row holder. bind finds each view by resource id in the
 * source, casts it and stores it on the target, and unbind resets every field to null. The view
 * with id myshare_reward_title goes into the field myshareRewardTitle.
 */
package com.calvitro.jisutong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class MyShareAdapter$ViewHolder$$ViewBinder<T extends MyShareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.myshare_reward_title, "field 'myshareRewardTitle'");
    target.myshareRewardTitle = finder.castView(view, R.id.myshare_reward_title, "field 'myshareRewardTitle'");
    view = finder.findRequiredView(source, R.id.reward, "field 'reward'");
    target.reward = finder.castView(view, R.id.reward, "field 'reward'");
  }

  /**
   * After this the holder must be bound again before its fields are read.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.name = null;
    target.level = null;
    target.myshareRewardTitle = null;
    target.reward = null;
  }
}
