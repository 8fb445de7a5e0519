/*
 * Generated ButterKnife binder for CommonListView. It looks up the three child views by id in the
 * source, casts them to each field's type and stores them on the target. Unbind clears the same
 * three fields. It can only assign the fields because they are package-private and this class is
 * in the same package.
 */
package com.calvitro.jisutong.custom;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calvitro.common.view.loadmore.LoadMoreListViewContainer;
import com.calvitro.jisutong.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CommonListView$$ViewBinder<T extends com.calvitro.jisutong.custom.CommonListView>
		implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error ButterKnife raises if the id is missing
        // from the inflated layout.
        view = finder.findRequiredView(source, R.id.common_listview, "field 'commonListview'");
        target.commonListview = finder.castView(view, R.id.common_listview, "field 'commonListview'");
        view = finder.findRequiredView(source, R.id.common_list_loadmore, "field 'commonListLoadmore'");
        target.commonListLoadmore = finder.castView(view, R.id.common_list_loadmore, "field 'commonListLoadmore'");
        view = finder.findRequiredView(source, R.id.common_list_ptr, "field 'commonListPtr'");
        target.commonListPtr = finder.castView(view, R.id.common_list_ptr, "field 'commonListPtr'");
    }

    /**
     * After this the target's three views are null, so using them again needs a new bind.
     */
    @Override
    public void unbind(T target) {
        target.commonListview = null;
        target.commonListLoadmore = null;
        target.commonListPtr = null;
    }
}
