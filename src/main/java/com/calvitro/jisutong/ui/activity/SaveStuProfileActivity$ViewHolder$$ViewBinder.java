/*
 * Binds an option row's name label and radio group from the inflated row view onto a ViewHolder.
 * The ViewHolder constructor triggers the binding, and unbind clears both fields.
 */
package com.calvitro.jisutong.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvitro.jisutong.R;

public class SaveStuProfileActivity$ViewHolder$$ViewBinder<T extends SaveStuProfileActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public SaveStuProfileActivity$ViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Both views are required, so a row layout lacking either id fails here.
        View view = (View)finder.findRequiredView(source, R.id.xyyq_name, "field \'xyyqName\'");
        target.xyyqName = (TextView)finder.castView(view, R.id.xyyq_name, "field \'xyyqName\'");
        view = (View)finder.findRequiredView(source, R.id.radio_en, "field \'radioEn\'");
        target.radioEn = (RadioGroup)finder.castView(view, R.id.radio_en, "field \'radioEn\'");
    }

    public void unbind(T target) {
        target.xyyqName = null;
        target.radioEn = null;
    }
}
