/*
 * Connects MyShareActivity's bound views and back handler to its inflated layout when
 * ButterKnife.bind(this) runs. Each id is looked up as a required view and cast into its field.
 * The back image is both a field and the click target: it gets a debouncing listener that calls
 * the activity's onClick, so rapid repeated taps trigger it only once. unbind nulls the four
 * fields but does not remove the listener.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.common.view.loadmore.LoadMoreListViewContainer;
import com.calvitro.jisutong.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyShareActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.MyShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_share_back, "field 'myShareBack' and method 'onClick'");
    target.myShareBack = finder.castView(view, R.id.my_share_back, "field 'myShareBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The list, load-more container and pull-to-refresh layout must all be present in
    // activity_my_share, since init uses each of them right after binding.
    view = finder.findRequiredView(source, R.id.my_share_listview, "field 'myShareListview'");
    target.myShareListview = finder.castView(view, R.id.my_share_listview, "field 'myShareListview'");
    view = finder.findRequiredView(source, R.id.my_share_loadmore, "field 'myShareLoadmore'");
    target.myShareLoadmore = finder.castView(view, R.id.my_share_loadmore, "field 'myShareLoadmore'");
    view = finder.findRequiredView(source, R.id.my_share_ptr, "field 'mySharePtr'");
    target.mySharePtr = finder.castView(view, R.id.my_share_ptr, "field 'mySharePtr'");
  }

  @Override
  public void unbind(T target) {
    target.myShareBack = null;
    target.myShareListview = null;
    target.myShareLoadmore = null;
    target.mySharePtr = null;
  }
}
