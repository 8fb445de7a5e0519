/*
 * Wires RoomInfoActivity's views to its fields. Each view is looked up by id in the source and
 * cast to its field type, and the room image, save and back views send their clicks to the
 * activity's onClick. findRequiredView fails with the given description when an id is missing, so
 * the layout must contain every id used here. unbind clears the fields so the activity no longer
 * holds the views.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.jisutong.R;

public class RoomInfoActivity$$ViewBinder<T extends RoomInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.room_img, "field 'roomImg' and method 'onClick'");
        target.roomImg = finder.castView(view, R.id.room_img, "field 'roomImg'");
        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                // DebouncingOnClickListener ignores further clicks until the pending one has run,
                // so a quick double tap on the image or save calls onClick once.
                @Override public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = finder.castView(view, R.id.money, "field 'money'");
        view = finder.findRequiredView(source, R.id.config, "field 'configLayout'");
        target.configLayout = finder.castView(view, R.id.config, "field 'configLayout'");
        view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
        target.intro = finder.castView(view, R.id.intro, "field 'intro'");
        view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = finder.castView(view, R.id.save, "field 'save'");
        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.room_img_num, "field 'roomImgNum'");
        target.roomImgNum = finder.castView(view, R.id.room_img_num, "field 'roomImgNum'");
        view = finder.findRequiredView(source, R.id.add_img_tip, "field 'addImgTip'");
        target.addImgTip = finder.castView(view, R.id.add_img_tip, "field 'addImgTip'");
        // Back has only a click handler and no field, which is why unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
    }

    /**
     * Nulls every bound field; onClick and the listeners must not touch these views after this
     * runs.
     */
    @Override public void unbind(T target) {
        target.roomImg = null;
        target.money = null;
        target.configLayout = null;
        target.intro = null;
        target.save = null;
        target.roomImgNum = null;
        target.addImgTip = null;
    }
}
