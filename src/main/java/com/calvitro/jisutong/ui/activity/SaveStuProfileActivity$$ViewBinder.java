/*
 * Connects SaveStuProfileActivity's annotated fields and click handler to its layout. bind looks
 * up each id in the source with findRequiredView, casts the view to the field's type and stores it
 * on the target. For the clickable ids it also attaches a debouncing listener that forwards the
 * click to target.onClick. The activity's ButterKnife.bind call in onCreate runs bind before any
 * field is used, and unbind clears the fields again.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvitro.jisutong.R;

public class SaveStuProfileActivity$$ViewBinder<T extends com.calvitro.jisutong.ui.activity.SaveStuProfileActivity> implements ButterKnife.ViewBinder<T> {
    public SaveStuProfileActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, using the given description, when the id is missing from the
        // layout. Renaming a view id therefore needs the layout and the @Bind annotation changed
        // together.
        View view = (View)finder.findRequiredView(source, R.id.et_lastname, "field \'etLastname\'");
        target.etLastname = (EditText)finder.castView(view, R.id.et_lastname, "field \'etLastname\'");
        view = (View)finder.findRequiredView(source, R.id.et_firstname, "field \'etFirstname\'");
        target.etFirstname = (EditText)finder.castView(view, R.id.et_firstname, "field \'etFirstname\'");
        view = (View)finder.findRequiredView(source, R.id.et_phone, "field \'etPhone\' and method \'onClick\'");
        target.etPhone = (TextView)finder.castView(view, R.id.et_phone, "field \'etPhone\'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap on these views reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.et_age, "field \'etAge\' and method \'onClick\'");
        target.etAge = (TextView)finder.castView(view, R.id.et_age, "field \'etAge\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.et_school, "field \'etSchool\'");
        target.etSchool = (TextView)finder.castView(view, R.id.et_school, "field \'etSchool\'");
        view = (View)finder.findRequiredView(source, R.id.et_school_layout, "field \'etSchoolLayout\' and method \'onClick\'");
        target.etSchoolLayout = (LinearLayout)finder.castView(view, R.id.et_school_layout, "field \'etSchoolLayout\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.intro, "field \'intro\'");
        target.intro = (EditText)finder.castView(view, R.id.intro, "field \'intro\'");
        view = (View)finder.findRequiredView(source, R.id.xsyq_layout, "field \'xsyqLayout\'");
        target.xsyqLayout = (LinearLayout)finder.castView(view, R.id.xsyq_layout, "field \'xsyqLayout\'");
        view = (View)finder.findRequiredView(source, R.id.et_sex, "field \'etSex\' and method \'onClick\'");
        target.etSex = (TextView)finder.castView(view, R.id.et_sex, "field \'etSex\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back and save have no fields, only a click handler, so unbind has nothing to clear for
        // them.
        view = (View)finder.findRequiredView(source, R.id.back, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.save, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears only the view fields; the click listeners set in bind stay on the views.
     */
    public void unbind(T target) {
        target.etLastname = null;
        target.etFirstname = null;
        target.etPhone = null;
        target.etAge = null;
        target.etSchool = null;
        target.etSchoolLayout = null;
        target.intro = null;
        target.xsyqLayout = null;
        target.etSex = null;
    }
}
