/*
 * Shows a popup with three grids of options, each filled from its own string array, and reports
 * one choice per grid when the ensure button is pressed. One adapter class serves all three grids,
 * and its type argument decides which grid's click position and selection field a cell's listener
 * writes. Tapping the first cell of a grid stores null, and any other cell stores its index as
 * text. Reset recolours the attached cells, clears the three selections and moves each position
 * back to 0.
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

public class ScreeningPopupWindow extends LocationPopup{
    private Context mContext;
    private GridView mXueXiaoXinZhiGv;
    private GridView mXueXiaoLeiXinGv;
    private GridView mZhuShuFanShiGv;
    private String[] mXueXiaoXinZhiGvString;
    private String[] mXueXiaoLeiXinGvString;
    private String[] mZhuShuFanShiGvString;
    private OnEnSureBtnClick onEnSureBtnClick;
    /**
     * Highlighted index of the first grid, starting at 0. This field and the next two are read in
     * getView, so rebound cells keep the highlight.
     */
    private int xueXiaoXinZhiGvClickPosition;
    private int xueXiaoLeiXinClickPosition;
    private int zhuShuFanShiClickPosition;
    /**
     * Selection for the first grid, passed first to the ensure listener. It is null when the
     * grid's first cell is chosen or after reset, otherwise the tapped index as text. The next two
     * fields do the same for the second and third grids.
     */
    private String schoolCharacter;
    private String schoolType;
    private String schoolAccommodationWay;

    public ScreeningPopupWindow(Context context) {
        super(context,R.layout.popupwindow_screening);
        mContext = context;
        init();
    }

    private void init(){
        mXueXiaoXinZhiGv = (GridView) mView.findViewById(R.id.gv_xxxj);
        mXueXiaoLeiXinGv = (GridView) mView.findViewById(R.id.gv_xxlx);
        mZhuShuFanShiGv = (GridView) mView.findViewById(R.id.gv_zxfs);
        mXueXiaoXinZhiGvString = mContext.getResources().getStringArray(R.array.xuexiaoxinzhi);
        mXueXiaoLeiXinGvString = mContext.getResources().getStringArray(R.array.xuexiaoleixin);
        mZhuShuFanShiGvString = mContext.getResources().getStringArray(R.array.zhushufansi);
        // The type argument 0, 1 or 2 ties each adapter to its grid's state, and these values must
        // match the switch cases in getView.
        mXueXiaoXinZhiGv.setAdapter(new GvAdapter(mXueXiaoXinZhiGvString,0));
        mXueXiaoLeiXinGv.setAdapter(new GvAdapter(mXueXiaoLeiXinGvString,1));
        mZhuShuFanShiGv.setAdapter(new GvAdapter(mZhuShuFanShiGvString,2));
        mView.findViewById(R.id.btn_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ensure dismisses only when a listener is set; with no listener the popup stays
                // open.
                if(onEnSureBtnClick != null){
                    onEnSureBtnClick.onEnsureBtnClick(schoolCharacter,schoolType,schoolAccommodationWay);
                    dismiss();
                }

            }
        });
        mView.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset recolours the cells that currently exist as child views and sets the stored
                // click positions back to 0, so a rebind highlights the first cell to match the
                // null values.
                int count = mXueXiaoXinZhiGv.getChildCount();
                // Every attached cell returns to the default colour before child 0 is highlighted,
                // so only one cell in the grid stays highlighted.
                for (int j =0 ;j < count;j++){
                    View childrenView = (View) mXueXiaoXinZhiGv.getChildAt(j);
                    ((Button)childrenView.findViewById(R.id.name)).setTextColor(Color.parseColor("#313133"));
                }
                View childrenView = (View) mXueXiaoXinZhiGv.getChildAt(0);
                ((Button)childrenView.findViewById(R.id.name)).setTextColor(Color.parseColor("#FF6A4C"));
                schoolCharacter = null;
                xueXiaoXinZhiGvClickPosition = 0;

                // The second and third grids go through the same steps: clear the colours,
                // highlight child 0, null the selection and zero the position.
                int count2 = mXueXiaoLeiXinGv.getChildCount();
                for (int j =0 ;j < count2;j++){
                    View childrenView2 = (View) mXueXiaoLeiXinGv.getChildAt(j);
                    ((Button)childrenView2.findViewById(R.id.name)).setTextColor(Color.parseColor("#313133"));
                }
                View childrenView2 = (View) mXueXiaoLeiXinGv.getChildAt(0);
                ((Button)childrenView2.findViewById(R.id.name)).setTextColor(Color.parseColor("#FF6A4C"));
                schoolType = null;
                xueXiaoLeiXinClickPosition = 0;


                int count3 = mZhuShuFanShiGv.getChildCount();
                for (int j =0 ;j < count3;j++){
                    View childrenView3 = (View) mZhuShuFanShiGv.getChildAt(j);
                    ((Button)childrenView3.findViewById(R.id.name)).setTextColor(Color.parseColor("#313133"));
                }
                View childrenView3 = (View) mZhuShuFanShiGv.getChildAt(0);
                ((Button)childrenView3.findViewById(R.id.name)).setTextColor(Color.parseColor("#FF6A4C"));
                schoolAccommodationWay = null;
                zhuShuFanShiClickPosition = 0;

            }
        });
    }

    /**
     * Adapter shared by the three grids. getItem and getItemId return placeholders, so selection
     * is tracked through the per-cell button listeners and the click-position fields.
     */
    class GvAdapter extends BaseAdapter{
         private String[] strings;
         private int type;

        /**
         * Leaves type at its default of 0, so an adapter built this way writes the first grid's
         * state.
         */
        public GvAdapter(String[] strings) {
            this.strings = strings;
        }

        public GvAdapter(String[] strings, int type) {
            this.strings = strings;
            this.type = type;
        }

        @Override
        public int getCount() {
            // A null array yields an empty grid.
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
            // Recycled cells keep their previous colour, text and listener, so all three are set
            // again below.
            if(view == null){
                view = View.inflate(mContext, R.layout.item_fankuai,null);
            }
            final Button nameBtn =  view.findViewById(R.id.name);
            // The default colour is set first, and each case then restores the highlight if i
            // equals that grid's stored position.
            nameBtn.setTextColor(Color.parseColor("#313133"));
            nameBtn.setText(strings[i]);
            // type picks the grid. Each case clears only its own grid's children, writes its own
            // selection field and position, and compares i against its own position. A type
            // outside 0 to 2 leaves the button without a new listener or highlight.
            switch (type){
                //学校性质
                case 0:
                    // The listener is recreated on each bind so its captured i matches this cell.
                    // For example, tapping i = 2 stores "2" in schoolCharacter and makes 2 the
                    // highlighted index.
                    nameBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int count = mXueXiaoXinZhiGv.getChildCount();
                            for (int j =0 ;j < count;j++){
                                View childrenView = (View) mXueXiaoXinZhiGv.getChildAt(j);
                                ((Button)childrenView.findViewById(R.id.name)).setTextColor(Color.parseColor("#313133"));
                            }
                            if(i == 0){
                                schoolCharacter = null;
                            }else {
                                schoolCharacter = i+"";
                            }
                            nameBtn.setTextColor(Color.parseColor("#FF6A4C"));
                            xueXiaoXinZhiGvClickPosition = i;
                        }
                    });
                    // Restores the highlight on rebind, for example after scrolling, because a
                    // click only recolours the cells attached at that moment.
                    if(i == xueXiaoXinZhiGvClickPosition){
                        nameBtn.setTextColor(Color.parseColor("#FF6A4C"));
                    }
                    break;
                //学校类型
                case 1:
                    nameBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int count = mXueXiaoLeiXinGv.getChildCount();
                            for (int j =0 ;j < count;j++){
                                View childrenView = (View) mXueXiaoLeiXinGv.getChildAt(j);
                                ((Button)childrenView.findViewById(R.id.name)).setTextColor(Color.parseColor("#313133"));
                            }
                            if(i == 0){
                                schoolType = null;
                            }else {
                                schoolType = i+"";
                            }
                            nameBtn.setTextColor(Color.parseColor("#FF6A4C"));
                            xueXiaoLeiXinClickPosition = i;
                        }
                    });
                    if(i == xueXiaoLeiXinClickPosition){
                        nameBtn.setTextColor(Color.parseColor("#FF6A4C"));
                    }
                    break;
                //住宿方式
                case 2:
                    nameBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int count = mZhuShuFanShiGv.getChildCount();
                            for (int j =0 ;j < count;j++){
                                View childrenView = (View) mZhuShuFanShiGv.getChildAt(j);
                                ((Button)childrenView.findViewById(R.id.name)).setTextColor(Color.parseColor("#313133"));
                            }
                            if(i == 0){
                                schoolAccommodationWay = null;
                            }else {
                                schoolAccommodationWay = i+"";
                            }
                            nameBtn.setTextColor(Color.parseColor("#FF6A4C"));
                            zhuShuFanShiClickPosition = i;
                        }
                    });
                    if(i == zhuShuFanShiClickPosition){
                        nameBtn.setTextColor(Color.parseColor("#FF6A4C"));
                    }
                    break;
            }

            return view;
        }
    }


    /**
     * Receives one value per grid, in grid order. Each value is null when that grid's first cell
     * is chosen or after reset, otherwise that cell's index as text.
     */
    public interface OnEnSureBtnClick{
        void onEnsureBtnClick(String schoolCharacter, String schoolType, String schoolAccommodationWay);
    }

    public void setOnEnSureBtnClick(OnEnSureBtnClick onEnSureBtnClick) {
        this.onEnSureBtnClick = onEnSureBtnClick;
    }
}
