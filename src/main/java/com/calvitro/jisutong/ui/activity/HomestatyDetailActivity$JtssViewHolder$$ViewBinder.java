/*
 * Binds the four icon-and-label pairs of one layout to a HomestatyDetailActivity.JtssViewHolder,
 * and clears them on unbind. Pairs are bound in the order icon1, text1 through icon4, text4, with
 * each icon as a SimpleDraweeView and each label as a TextView.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class HomestatyDetailActivity$JtssViewHolder$$ViewBinder<T extends HomestatyDetailActivity.JtssViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // castView casts the found view to the field's type. If the layout declares an incompatible
    // widget class for that id, the cast fails with an exception naming the field, so the field is
    // never left silently null.
    view = finder.findRequiredView(source, R.id.jtss_icon1, "field 'jtssIcon1'");
    target.jtssIcon1 = (SimpleDraweeView) finder.castView(view, R.id.jtss_icon1, "field 'jtssIcon1'");
    view = finder.findRequiredView(source, R.id.jtss_text1, "field 'jtssText1'");
    target.jtssText1 = (TextView) finder.castView(view, R.id.jtss_text1, "field 'jtssText1'");
    view = finder.findRequiredView(source, R.id.jtss_icon2, "field 'jtssIcon2'");
    target.jtssIcon2 = (SimpleDraweeView) finder.castView(view, R.id.jtss_icon2, "field 'jtssIcon2'");
    view = finder.findRequiredView(source, R.id.jtss_text2, "field 'jtssText2'");
    target.jtssText2 = (TextView) finder.castView(view, R.id.jtss_text2, "field 'jtssText2'");
    view = finder.findRequiredView(source, R.id.jtss_icon3, "field 'jtssIcon3'");
    target.jtssIcon3 = (SimpleDraweeView) finder.castView(view, R.id.jtss_icon3, "field 'jtssIcon3'");
    view = finder.findRequiredView(source, R.id.jtss_text3, "field 'jtssText3'");
    target.jtssText3 = (TextView) finder.castView(view, R.id.jtss_text3, "field 'jtssText3'");
    view = finder.findRequiredView(source, R.id.jtss_icon4, "field 'jtssIcon4'");
    target.jtssIcon4 = (SimpleDraweeView) finder.castView(view, R.id.jtss_icon4, "field 'jtssIcon4'");
    view = finder.findRequiredView(source, R.id.jtss_text4, "field 'jtssText4'");
    target.jtssText4 = (TextView) finder.castView(view, R.id.jtss_text4, "field 'jtssText4'");
  }

  /**
   * Clears exactly the eight fields that bind set, so the holder can outlive its views without
   * keeping them reachable. Any field added to bind must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.jtssIcon1 = null;
    target.jtssText1 = null;
    target.jtssIcon2 = null;
    target.jtssText2 = null;
    target.jtssIcon3 = null;
    target.jtssText3 = null;
    target.jtssIcon4 = null;
    target.jtssText4 = null;
  }
}
