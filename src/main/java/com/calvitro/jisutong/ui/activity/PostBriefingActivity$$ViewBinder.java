/*
 * Connects PostBriefingActivity's fields and click handler to the views of its layout when
 * ButterKnife binds the activity. bind looks up each view id in source and casts it into the
 * matching field. For the health degree, the four image slots, back and save it also installs a
 * listener that forwards to onClick. unbind clears the field references afterwards; back and save
 * are never stored in fields and only receive listeners.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class PostBriefingActivity$$ViewBinder<T extends PostBriefingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when an id is missing from the layout, so
    // every id here must exist in activity_post_briefing. The description names the field or
    // method for that error message.
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.friends, "field 'friends'");
    target.friends = finder.castView(view, R.id.friends, "field 'friends'");
    view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
    target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
    // This view serves as both a field and a click target, so it is cast into its field and also
    // given a listener.
    view = finder.findRequiredView(source, R.id.health_degree, "field 'healthDegree' and method 'onClick'");
    target.healthDegree = finder.castView(view, R.id.health_degree, "field 'healthDegree'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not open two dialogs or start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zaocan, "field 'zaocan'");
    target.zaocan = finder.castView(view, R.id.zaocan, "field 'zaocan'");
    view = finder.findRequiredView(source, R.id.zhongcan, "field 'zhongcan'");
    target.zhongcan = finder.castView(view, R.id.zhongcan, "field 'zhongcan'");
    view = finder.findRequiredView(source, R.id.wancan, "field 'wancan'");
    target.wancan = finder.castView(view, R.id.wancan, "field 'wancan'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img3, "field 'img3' and method 'onClick'");
    target.img3 = finder.castView(view, R.id.img3, "field 'img3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img4, "field 'img4' and method 'onClick'");
    target.img4 = finder.castView(view, R.id.img4, "field 'img4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fee_fz, "field 'feeFz'");
    target.feeFz = finder.castView(view, R.id.fee_fz, "field 'feeFz'");
    view = finder.findRequiredView(source, R.id.sketch, "field 'sketch'");
    target.sketch = finder.castView(view, R.id.sketch, "field 'sketch'");
    view = finder.findRequiredView(source, R.id.ycfw_layout, "field 'ycfwLayout'");
    target.ycfwLayout = finder.castView(view, R.id.ycfw_layout, "field 'ycfwLayout'");
    view = finder.findRequiredView(source, R.id.en_month, "field 'enMonth'");
    target.enMonth = finder.castView(view, R.id.en_month, "field 'enMonth'");
    // back and save have no field, so only their listeners are set.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every view field so the activity no longer references its views. The listeners set in
   * bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.name = null;
    target.month = null;
    target.friends = null;
    target.evaluate = null;
    target.healthDegree = null;
    target.zaocan = null;
    target.zhongcan = null;
    target.wancan = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.feeFz = null;
    target.sketch = null;
    target.ycfwLayout = null;
    target.enMonth = null;
  }
}
