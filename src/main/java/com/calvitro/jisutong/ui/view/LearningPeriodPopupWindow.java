/*
 * Shows a popup with a grid of options loaded from the R.array.xueli string array, and reports the
 * chosen option when the ensure button is pressed. The grid adapter and the two button handlers
 * share clickPosition and mSelectEducation. A tap on a cell stores its index, reset moves it back
 * to the first entry, and ensure hands mSelectEducation to the listener before dismissing.
 */
package com.calvitro.jisutong.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import com.calvitro.common.view.LocationPopup;
import com.calvitro.jisutong.R;

public class LearningPeriodPopupWindow extends LocationPopup{
    private Context mContext;
    private GridView mGv;
    private GvAdapter gvAdapter;
    private String[] strings;
    private OnEnsureBtnClick onEnsureBtnClick;
    /**
     * Holds the selected entry as its index in decimal text, or null when the first entry is
     * chosen; this is the value the ensure listener receives.
     */
    private String mSelectEducation  = null;
    /**
     * Index of the highlighted cell, starting at 0. getView reads it on every bind, so recycled or
     * re-laid-out cells show the same highlight.
     */
    private int  clickPosition;


    public LearningPeriodPopupWindow(Context context) {
        super(context,R.layout.popupwindow_learning_period);
        mContext = context;
        init();
    }

    /**
     * Runs once from the constructor and relies on mView, which the LocationPopup constructor
     * provides, so the grid and button lookups find the inflated layout.
     */
    private void init(){
        System.out.println("====>init");
        mGv = (GridView) mView.findViewById(R.id.gv_xl);
        strings = mContext.getResources().getStringArray(R.array.xueli);
        gvAdapter = new GvAdapter(strings);
        mGv.setAdapter(gvAdapter);
        mView.findViewById(R.id.btn_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and the popup is dismissed whether or not one is set.
                if(onEnsureBtnClick != null){
                    onEnsureBtnClick.onEnsureBtnClick(mSelectEducation);
                }
                dismiss();
            }
        });

        mView.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only recolours the rows that currently exist as child views. clickPosition is
                // moved back to the first entry, so a rebind keeps the same highlight.
                clickPosition = 0;
                int count = mGv.getChildCount();
                for (int j =0 ;j < count;j++){
                    View childrenView = (View) mGv.getChildAt(j);
                    if(j == 0){
                        ((Button)childrenView.findViewById(R.id.name)).setTextColor(Color.parseColor("#FF6A4C"));
                    }else {
                        ((Button)childrenView.findViewById(R.id.name)).setTextColor(Color.parseColor("#313133"));
                    }
                    mSelectEducation = null;
                }

            }
        });
    }

    public void setOnEnsureBtnClick(OnEnsureBtnClick onEnsureBtnClick) {
        this.onEnsureBtnClick = onEnsureBtnClick;
    }

    /**
     * Backs the grid with the string array. getItem and getItemId return placeholders, so
     * selection is tracked through clickPosition and the per-cell button listeners rather than
     * GridView item clicks.
     */
    class GvAdapter extends BaseAdapter{
       private String[] strings;

        public GvAdapter(String[] strings) {
            this.strings = strings;
        }

        @Override
        public int getCount() {
            // A null array gives an empty grid rather than an exception.
            return strings == null ? 0 : strings.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A recycled view arrives still carrying another position's colour, text and listener,
            // so all three are set again below.
            if(view == null){
                view = View.inflate(mContext, R.layout.item_fankuai,null);
            }
            final Button nameBtn =  view.findViewById(R.id.name);
            // The colour goes back to the default before the highlight check, because a recycled
            // cell may have been the highlighted one.
            nameBtn.setTextColor(Color.parseColor("#313133"));
            if(i == clickPosition){
                nameBtn.setTextColor(Color.parseColor("#FF6A4C"));
            }
            nameBtn.setText(strings[i]);
            // A new listener is attached on each bind, so the captured i always matches the
            // position this cell now shows.
            nameBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the attached child views are cleared here; cells bound later take the
                    // right colour from clickPosition in getView.
                    int count = mGv.getChildCount();
                    for (int j =0 ;j < count;j++){
                        View childrenView = (View) mGv.getChildAt(j);
                        Button name = childrenView.findViewById(R.id.name);
                        name.setTextColor(Color.parseColor("#313133"));
                    }
                    // Index 0 maps to null, and any other index becomes its decimal text. For
                    // example, tapping the fourth cell (i = 3) stores "3".
                    if(i == 0){
                        mSelectEducation = null;
                    }else {
                        mSelectEducation = i+"";
                    }

                    nameBtn.setTextColor(Color.parseColor("#FF6A4C"));
                    clickPosition = i;
                }
            });
            return view;
        }
    }
   /**
    * Receives the stored selection when ensure is pressed: null for the first entry, otherwise the
    * index as text.
    */
   public interface OnEnsureBtnClick{
        void onEnsureBtnClick(String education);
    }
}
