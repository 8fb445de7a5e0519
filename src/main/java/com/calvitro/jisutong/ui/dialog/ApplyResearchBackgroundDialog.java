/*
 * Shows the research-background dialog from one layout and changes its texts according to a type
 * code. The one-argument constructor only makes the cancel view close the dialog. The two-argument
 * constructor swaps texts for types 1 to 3, keeps the layout's own texts for any other code, and
 * sends both buttons to an OnBtnClick callback registered later through setOnBtnClick.
 * setmFreeCheckBgTime rewrites the title with a count placed between two string resources.
 */
package com.calvitro.jisutong.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvitro.jisutong.R;

//申请研究背景dialog
public class ApplyResearchBackgroundDialog extends BaseCentryDialog {

    private  int mFreeCheckBgTime;
    private Context mContext;
    private int mDialogType = 0;
    private OnBtnClick mOnBtnClick;

    /**
     * The download view gets no listener on this path; only cancel reacts, and it just dismisses.
     */
    public ApplyResearchBackgroundDialog(Context context) {

        this.mContext = context;

        initDialog(R.layout.dialog_apply_research_background,mContext,true);

        setOnClickListener();

    }

    public ApplyResearchBackgroundDialog(Context context, int dialogType) {

        this.mContext = context;
        this.mDialogType = dialogType;

        initDialog(R.layout.dialog_apply_research_background,mContext,true);
        // Type 1 replaces only the description and type 2 the title and description. Type 3 also
        // relabels both buttons with the cancel1 and ensure strings.
        switch (dialogType){
            case 1:
                ((TextView)mDialogView.findViewById(R.id.description_text)).setText(mContext.getString(R.string.bjdc));
                break;
            case 2:
                ((TextView)mDialogView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.ktjstfwhjxcz));
                ((TextView)mDialogView.findViewById(R.id.description_text)).setText(mContext.getString(R.string.ktjstfwhjxcz1));
                break;
            case 3:
                ((TextView)mDialogView.findViewById(R.id.tv_title)).setText(mContext.getString(R.string.qrjzyjs));
                ((TextView)mDialogView.findViewById(R.id.description_text)).setText(mContext.getString(R.string.qrjzyjs1));
                ((TextView)mDialogView.findViewById(R.id.cancel)).setText(mContext.getString(R.string.cancel1));
                ((TextView)mDialogView.findViewById(R.id.download)).setText(mContext.getString(R.string.ensure));
                break;
        }

        // mOnBtnClick is read at tap time, so setOnBtnClick may be called after construction. With
        // no callback set, a tap neither calls back nor closes the dialog.
        mDialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnBtnClick!=null){
                    mOnBtnClick.LeftBtnClick();
                    dismiss();
                }
            }
        });
        mDialogView.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnBtnClick!=null){
                    mOnBtnClick.RightBtnClick();
                    dismiss();
                }
            }
        });

    }

    /**
     * Overwrites any title the constructor set, including the type 2 and 3 titles. For example,
     * time 3 gives the nhsy string, then "3", then the cbjdcfw string.
     */
    public void setmFreeCheckBgTime(int time){
        mFreeCheckBgTime = time;
        ((TextView)mDialogView.findViewById(R.id.tv_title))
                .setText(mContext.getString(R.string.nhsy)+mFreeCheckBgTime+mContext.getString(R.string.cbjdcfw));
    }

    /**
     * Left corresponds to the cancel view and right to the download view, and the dialog is
     * dismissed right after either call.
     */
    public interface  OnBtnClick{
         void LeftBtnClick();
         void RightBtnClick();

    }
    public void setOnBtnClick(OnBtnClick onBtnClick){
        this.mOnBtnClick = onBtnClick;
    }

    /**
     * Used only by the one-argument constructor.
     */
    private void setOnClickListener() {

        mDialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
