/*
 * Shows a bottom-aligned, animated AlertDialog with a transparent window background and three
 * buttons. zxkf forwards its click to man and dhlx forwards its click to woman, and both then
 * dismiss the dialog; cancel only dismisses it. Both listeners are called without a null check, so
 * callers must pass non-null ones.
 */
package com.calvitro.jisutong.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.calvitro.jisutong.R;

public class SexDialog {

    public static void dialog(Activity activity, final View.OnClickListener man,final View.OnClickListener woman){
        View inflate = LayoutInflater.from(activity).inflate(R.layout.sex_dialog_layout, null);
        final AlertDialog dialog =  new AlertDialog.Builder(activity).setView(inflate).show();
        dialog.getWindow().setWindowAnimations(R.style.popwindow_anim_style);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // An alpha of 0 makes the window background fully transparent, so only the inflated
        // layout's own background is visible.
        ColorDrawable cd=new ColorDrawable(Color.argb(0,0,0,0));
        dialog.getWindow().setBackgroundDrawable(cd);
        inflate.findViewById(R.id.zxkf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is passed through, and the caller's listener runs before the
                // dialog is dismissed.
                man.onClick(v);
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.dhlx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                woman.onClick(v);
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
