/*
 * Fills SchoolDeatilActivity's @Bind fields when ButterKnife.bind(this) runs in its onCreate, and
 * clears them again on unbind. Each field is looked up by id in the source with findRequiredView,
 * which fails with the quoted field description if the view is missing. castView then converts the
 * view to the field's declared type.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.calvitro.common.view.AutoGallery;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.ui.view.ObservableScrollView;
import com.calvitro.jisutong.ui.view.TitleBarView;

public class SchoolDeatilActivity$$ViewBinder<T extends SchoolDeatilActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview1, "field 'webview1'");
    target.webview1 = finder.castView(view, R.id.webview1, "field 'webview1'");
    view = finder.findRequiredView(source, R.id.webview2, "field 'webview2'");
    target.webview2 = finder.castView(view, R.id.webview2, "field 'webview2'");
    view = finder.findRequiredView(source, R.id.xxsj, "field 'schooDateTv'");
    target.schooDateTv = finder.castView(view, R.id.xxsj, "field 'schooDateTv'");
    view = finder.findRequiredView(source, R.id.twjj, "field 'briefIntroductionTv'");
    target.briefIntroductionTv = finder.castView(view, R.id.twjj, "field 'briefIntroductionTv'");
    // view1 and view2 are declared as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.autoGalley, "field 'auotGallery'");
    target.auotGallery = finder.castView(view, R.id.autoGalley, "field 'auotGallery'");
    view = finder.findRequiredView(source, R.id.tv_index, "field 'indexTv'");
    target.indexTv = finder.castView(view, R.id.tv_index, "field 'indexTv'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.title_bar, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.sl_root, "field 'sl'");
    target.sl = finder.castView(view, R.id.sl_root, "field 'sl'");
  }

  /**
   * Clears every bound view reference so the activity's views can be released after unbinding;
   * aMap and the data fields are not bound here and stay untouched.
   */
  @Override public void unbind(T target) {
    target.webview1 = null;
    target.webview2 = null;
    target.schooDateTv = null;
    target.briefIntroductionTv = null;
    target.view1 = null;
    target.view2 = null;
    target.mapView = null;
    target.auotGallery = null;
    target.indexTv = null;
    target.titleBarView = null;
    target.sl = null;
  }
}
