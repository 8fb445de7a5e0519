/*
 * Binds one facility row's two labels, two checkboxes and right-hand container to the ViewHolder
 * fields, looking each up by id within the inflated row and failing if any id is absent; unbind
 * nulls them.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class RoomInfoActivity$ViewHolder$$ViewBinder<T extends RoomInfoActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
        view = finder.findRequiredView(source, R.id.checkbox1, "field 'checkbox1'");
        target.checkbox1 = finder.castView(view, R.id.checkbox1, "field 'checkbox1'");
        view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
        target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
        view = finder.findRequiredView(source, R.id.checkbox2, "field 'checkbox2'");
        target.checkbox2 = finder.castView(view, R.id.checkbox2, "field 'checkbox2'");
        // Required even for a single-item row, because the activity hides this container instead
        // of leaving it out of the layout.
        view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout'");
        target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'");
    }

    @Override public void unbind(T target) {
        target.text1 = null;
        target.checkbox1 = null;
        target.text2 = null;
        target.checkbox2 = null;
        target.rightLayout = null;
    }
}
