/*
 * Shows a bottom dialog from R.layout.dialog_select with photo, picture and cancel buttons; the
 * cancel button closes it through cancle().
 */
package com.calvitro.jisutong.ui.dialog;

import android.content.Context;
import android.view.View;

import com.calvitro.common.view.BaseBottomDialog;
import com.calvitro.jisutong.R;

public class SelectPictureOrPhotographDialog extends BaseBottomDialog{

    private Context mContext;

    /**
     * init runs after initView(mContext, R.layout.dialog_select) because it looks up the buttons
     * of that layout by id.
     */
    public SelectPictureOrPhotographDialog(Context context){
        mContext = context;
        initView(mContext, R.layout.dialog_select);
        init();
    }

    private void init(){
        mDialogView.findViewById(R.id.photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
            }
        });

        mDialogView.findViewById(R.id.picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册
            }
        });

        // Cancel closes the dialog without any callback, since this class exposes no listener.
        mDialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancle();
            }
        });
    }
}
