/*
 * Shows a bottom-anchored AlertDialog from area_dialog_layout with two choice rows and a cancel
 * row. Each choice runs the caller's listener with the tapped view and then dismisses, while
 * cancel only dismisses.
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

public class AreaCodeDialog {


    /**
     * Both listeners are called without a null check, so neither may be null. The dialog is not
     * returned, so only its own rows can close it.
     */
    public static void dialog(Activity activity, View.OnClickListener china, View.OnClickListener usa){

        View view = LayoutInflater.from(activity).inflate(R.layout.area_dialog_layout,null);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .show();
        // Styling happens after show(), once the window exists: the pop-window animation, bottom
        // gravity, and a background with alpha 0 so that only the inflated layout is visible.
        dialog.getWindow().setWindowAnimations(R.style.popwindow_anim_style);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0,0,0,0)));
        view.findViewById(R.id.zxkf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                china.onClick(v);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.dhlx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usa.onClick(v);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
