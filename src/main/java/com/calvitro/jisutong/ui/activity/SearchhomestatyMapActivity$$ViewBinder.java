/*
 * Connects the activity's annotated fields and click handler to views found in a source, for use
 * through ButterKnife.bind. bind looks up each id, casts the view into the matching field and, for
 * the back arrow, back image and bottom card, installs a listener that forwards to onClick, which
 * branches on the view id. unbind clears the fields afterwards.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class SearchhomestatyMapActivity$$ViewBinder<T extends SearchhomestatyMapActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so every listed
        // view must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.search_map_back, "field 'searchMapBack' and method 'onClick'");
        target.searchMapBack = finder.castView(view, R.id.search_map_back, "field 'searchMapBack'");
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a rapid double
        // tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_img_back, "field 'searchImgBack' and method 'onClick'");
        target.searchImgBack = finder.castView(view, R.id.search_img_back, "field 'searchImgBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The map, card contents and title are bound without listeners; the activity fills them in
        // code.
        view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.my_share_list_item_head, "field 'myShareListItemHead'");
        target.myShareListItemHead = finder.castView(view, R.id.my_share_list_item_head, "field 'myShareListItemHead'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.star, "field 'star'");
        target.star = finder.castView(view, R.id.star, "field 'star'");
        view = finder.findRequiredView(source, R.id.star_tip, "field 'starTip'");
        target.starTip = finder.castView(view, R.id.star_tip, "field 'starTip'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.bottom_item, "field 'bottomItem' and method 'onClick'");
        target.bottomItem = finder.castView(view, R.id.bottom_item, "field 'bottomItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    /**
     * Only the fields are nulled. Listeners already set on the views stay in place.
     */
    @Override
    public void unbind(T target) {
        target.searchMapBack = null;
        target.searchImgBack = null;
        target.mapView = null;
        target.myShareListItemHead = null;
        target.name = null;
        target.star = null;
        target.starTip = null;
        target.price = null;
        target.bottomItem = null;
        target.title = null;
    }
}
