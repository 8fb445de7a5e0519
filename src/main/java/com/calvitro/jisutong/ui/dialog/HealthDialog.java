/*
 * Shows a transparent, bottom-anchored AlertDialog from heath_dialog_layout with apply and price
 * rows plus a cancel row. Apply and price run the caller's listener with the tapped view before
 * dismissing, while cancel only dismisses.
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

public class HealthDialog {


    /**
     * Each listener is invoked without a check, so neither may be null; the dialog itself is not
     * returned to the caller.
     */
    public static void dialog(Activity activity, View.OnClickListener apply, View.OnClickListener price){

        View view = LayoutInflater.from(activity).inflate(R.layout.heath_dialog_layout,null);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .show();
        dialog.getWindow().setWindowAnimations(R.style.popwindow_anim_style);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0,0,0,0)));
        // Uses the same view ids as the area-code dialog, so this layout must also define zxkf,
        // dhlx and cancel or the lookup returns null.
        view.findViewById(R.id.zxkf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply.onClick(v);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.dhlx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price.onClick(v);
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
