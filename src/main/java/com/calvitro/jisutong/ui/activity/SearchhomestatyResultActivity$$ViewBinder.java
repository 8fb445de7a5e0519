/*
 * Connects the activity's four annotated fields to views found in the source, and sends taps on
 * the map and back icons to the activity's onClick. Both clicks go through
 * DebouncingOnClickListener, which ignores a tap that arrives right after another one. unbind
 * clears the four fields again.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;
import com.yyydjk.library.DropDownMenu;

public class SearchhomestatyResultActivity$$ViewBinder<T extends SearchhomestatyResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup fails at bind time if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.search_map, "field 'searchMap' and method 'onClick'");
    target.searchMap = finder.castView(view, R.id.search_map, "field 'searchMap'");
    // The map and back icons share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_homestaty_resylt_back, "field 'searchHomestatyResyltBack' and method 'onClick'");
    target.searchHomestatyResyltBack = finder.castView(view, R.id.search_homestaty_resylt_back, "field 'searchHomestatyResyltBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drop-down menu and title are only bound, with no listener.
    view = finder.findRequiredView(source, R.id.search_homestaty_resylt_dropDownMenu, "field 'searchHomestatyResyltDropDownMenu'");
    target.searchHomestatyResyltDropDownMenu = finder.castView(view, R.id.search_homestaty_resylt_dropDownMenu, "field 'searchHomestatyResyltDropDownMenu'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.searchMap = null;
    target.searchHomestatyResyltBack = null;
    target.searchHomestatyResyltDropDownMenu = null;
    target.title = null;
  }
}
