/*
 * Connects the StuRightFragment layout to its fields and click handler. bind finds each required
 * view in the source and casts twelve of them into fragment fields. It gives eight menu rows a
 * debouncing listener that forwards to target.onClick, where the view id selects the action.
 * Unlike the ParentsRightFragment binder, the clickable rows are also stored as fields. unbind
 * nulls all twelve fields, and the fragment calls it from onDestroyView.
 */
package com.calvitro.jisutong.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class StuRightFragment$$ViewBinder<T extends StuRightFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the inflated layout, naming the field in the
    // message, so changing an id in the XML without updating the binding fails at bind time.
    view = finder.findRequiredView(source, R.id.stu_right_menu_head, "field 'stuRightMenuHead'");
    target.stuRightMenuHead = finder.castView(view, R.id.stu_right_menu_head, "field 'stuRightMenuHead'");
    view = finder.findRequiredView(source, R.id.stu_right_menu_name, "field 'stuRightMenuName'");
    target.stuRightMenuName = finder.castView(view, R.id.stu_right_menu_name, "field 'stuRightMenuName'");
    // When one view is both a field and a click target, the description names both, so an error
    // message points at the field and the method together.
    view = finder.findRequiredView(source, R.id.personal_center, "field 'personalCenter' and method 'onClick'");
    target.personalCenter = finder.castView(view, R.id.personal_center, "field 'personalCenter'");
    // The debouncing wrapper ignores a click that arrives while a previous one is still pending,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wdjs, "field 'wdjs' and method 'onClick'");
    target.wdjs = finder.castView(view, R.id.wdjs, "field 'wdjs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cwmx, "field 'cwmx' and method 'onClick'");
    target.cwmx = finder.castView(view, R.id.cwmx, "field 'cwmx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wdfx, "field 'wdfx' and method 'onClick'");
    target.wdfx = finder.castView(view, R.id.wdfx, "field 'wdfx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xtxg, "field 'xtxg' and method 'onClick'");
    target.xtxg = finder.castView(view, R.id.xtxg, "field 'xtxg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tcdl, "field 'tcdl' and method 'onClick'");
    target.tcdl = finder.castView(view, R.id.tcdl, "field 'tcdl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stu_right_menu_phone, "field 'stuRightMenuPhone'");
    target.stuRightMenuPhone = finder.castView(view, R.id.stu_right_menu_phone, "field 'stuRightMenuPhone'");
    view = finder.findRequiredView(source, R.id.right_menu_ad, "field 'rightMenuAd'");
    target.rightMenuAd = finder.castView(view, R.id.right_menu_ad, "field 'rightMenuAd'");
    // The field name differs from the id here: id wdph is stored as wdphLl, and ddzx below is
    // stored as ddzxLl.
    view = finder.findRequiredView(source, R.id.wdph, "field 'wdphLl' and method 'onClick'");
    target.wdphLl = finder.castView(view, R.id.wdph, "field 'wdphLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ddzx, "field 'ddzxLl' and method 'onClick'");
    target.ddzxLl = finder.castView(view, R.id.ddzx, "field 'ddzxLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the fragment's references to the old views; the click listeners
    // set in bind stay on those views.
    target.stuRightMenuHead = null;
    target.stuRightMenuName = null;
    target.personalCenter = null;
    target.wdjs = null;
    target.cwmx = null;
    target.wdfx = null;
    target.xtxg = null;
    target.tcdl = null;
    target.stuRightMenuPhone = null;
    target.rightMenuAd = null;
    target.wdphLl = null;
    target.ddzxLl = null;
  }
}
