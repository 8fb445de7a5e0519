/*
 * Shows a bottom sheet with a wheel picker over the given strings and reports the chosen index and
 * text through OnEnsureBtnClick when submit is pressed. Both constructors inflate the layout, wire
 * cancel and submit, and then load the wheel. selectPosition follows the wheel's selection events
 * and is read only on submit, which reports only when the index lies within the list.
 */
package com.calvitro.jisutong.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.calvitro.common.view.BaseBottomDialog;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.ui.view.wheelview.adapter.MyWhelAdapter;
import com.calvitro.jisutong.ui.view.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectPayCostTypeDialog extends BaseBottomDialog {

    private Context mContext;
    private OnEnsureBtnClick onEnsureBtnClick;
    private WheelView wheelView;
    private List<String> dateList=new ArrayList<>();
    /**
     * Starts at 0, the first item, until the wheel reports a selection.
     */
    private int selectPosition;
    private String[] s;

    /**
     * Leaves the list empty, and then confirm closes the dialog without reporting an item.
     */
    public SelectPayCostTypeDialog(Context context) {
        mContext = context;
        initView(mContext, R.layout.dialog_select_pay_cost_type);
        setOnClickListener();
        initWheelView();
    }

    /**
     * The array is copied into dateList in order, so reported positions index into s. For example,
     * {"A","B"} with the wheel on B reports 1 and "B".
     */
    public SelectPayCostTypeDialog(Context context, String[] s){
        mContext = context;
        this.s=s;
        initView(mContext, R.layout.dialog_select_pay_cost_type);
        setOnClickListener();
        initWheelView();
    }

    private void setOnClickListener() {
        mDialogView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancle();
            }
        });

        mDialogView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEnsureBtnClick != null){
                    // Covers the empty list, where 0 is not a valid index; with one item, only
                    // position 0 passes.
                    if (selectPosition < dateList.size()) {
                        onEnsureBtnClick.onEnsureBtnClick(selectPosition, dateList.get(selectPosition));
                    }
                    // This sits inside the null check, so with no listener registered the submit
                    // button leaves the dialog open.
                    cancle();
                }
            }
        });
    }

    /**
     * Runs once per constructor, so dateList is filled a single time before being handed to the
     * wheel.
     */
    private void initWheelView() {
        wheelView=(WheelView)mDialogView.findViewById(R.id.wl_cost_type);
        wheelView.setAdapter(new MyWhelAdapter(mContext));
        // the single-argument constructor leaves s unset
        if (s != null) {
            for(int i=0;i<s.length;i++){
                dateList.add(s[i]);
            }
        }
        wheelView.setWheelData(dateList);

        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setWheelSize(3);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        // Selected and unselected items share the same black at size 15, so text color does not
        // set the selected row apart.
        style.selectedTextColor = Color.parseColor("#000000");
        style.textColor = Color.parseColor("#000000");
        style.textSize=15;
        wheelView.setStyle(style);
        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Only records the index; nothing is reported until submit, so scrolling and then
                // cancelling reports nothing.
                selectPosition = position;
            }
        });
    }

    public void setOnEnsureBtnClick(OnEnsureBtnClick onEnsureBtnClick) {
        this.onEnsureBtnClick = onEnsureBtnClick;
    }

    public interface OnEnsureBtnClick{
        void onEnsureBtnClick(int postion, String type);
    }
}
