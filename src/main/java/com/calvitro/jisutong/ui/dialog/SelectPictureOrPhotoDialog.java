/*
 * Shows a bottom dialog built from R.layout.item_popupwindows with cancel, camera and photo
 * buttons. The camera button notifies the listener set through setOnPhotoBtnClickListen and the
 * photo button notifies the one set through setOnPictureBtnClickListen, and each then closes the
 * dialog. Listeners are read at click time, so they can be set at any point after construction.
 */
package com.calvitro.jisutong.ui.dialog;

import android.content.Context;
import android.view.View;

import com.calvitro.common.view.BaseBottomDialog;
import com.calvitro.jisutong.R;

/**
 * 选择图片/拍照dialog
 */
public class SelectPictureOrPhotoDialog extends BaseBottomDialog{

    private Context mContex;
    private OnPictureBtnClickListen onPictureBtnClickListen;
    private OnPhotoBtnClickListen onPhotoBtnClickListen;

    /**
     * setOnClickListener must run after initView(mContex, ...), because it looks up the buttons of
     * R.layout.item_popupwindows by id.
     */
    public SelectPictureOrPhotoDialog(Context context){
        mContex = context;
        initView(mContex, R.layout.item_popupwindows);
        setOnClickListener();
    }

    private void setOnClickListener(){
        mDialogView.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancle();
            }
        });

        mDialogView.findViewById(R.id.item_popupwindows_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing and the dialog stays open; the photo
                // button below behaves the same way.
                if(null != onPhotoBtnClickListen){
                    onPhotoBtnClickListen.onPhotoClick();
                    cancle();
                }
            }
        });

        mDialogView.findViewById(R.id.item_popupwindows_Photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != onPictureBtnClickListen){
                    onPictureBtnClickListen.onPictureClick();
                    cancle();
                }
            }
        });
    }

    public void setOnPhotoBtnClickListen(OnPhotoBtnClickListen listen){
        onPhotoBtnClickListen = listen;
    }

    public void setOnPictureBtnClickListen(OnPictureBtnClickListen listen){
        onPictureBtnClickListen = listen;
    }

    public interface OnPhotoBtnClickListen{
        void onPhotoClick();
    }

    public interface OnPictureBtnClickListen{
        void onPictureClick();
    }
}
