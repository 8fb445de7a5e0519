/*
 * Shows a dialog displaying a phone number. Cancel closes it, and ensure starts a direct call to
 * that number and then closes it.
 */
package com.calvitro.jisutong.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.calvitro.jisutong.R;

public class PhoneDialog extends BaseCentryDialog {

    private Context mContext;
    private String mPhoneNum;
    public PhoneDialog(Context context, String phoneNum){
        mContext=context;
        mPhoneNum=phoneNum;
        initDialog(R.layout.dialog_phone_num,mContext,false);
        ((TextView)mDialogView.findViewById(R.id.phonenum)).setText(mPhoneNum);
        mDialogView.findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialogView.findViewById(R.id.rl_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL needs the CALL_PHONE permission, and startActivity throws a
                // SecurityException without it. The number is read at tap time, so setPhoneNum
                // changes what gets dialled.
                Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+mPhoneNum));
                mContext.startActivity(intent);
                dismiss();
            }
        });
    }

    /**
     * Updates both the stored number and the visible text, keeping what is shown and what is
     * dialled in step.
     */
    public void setPhoneNum(String phoneNum){
        mPhoneNum=phoneNum;
        ((TextView)mDialogView.findViewById(R.id.phonenum)).setText(mPhoneNum);
    }
}
