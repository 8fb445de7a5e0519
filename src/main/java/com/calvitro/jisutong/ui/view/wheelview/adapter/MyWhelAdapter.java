/*
 * Supplies the rows of WheelView. setData swaps in a new list and tells the list view to refresh.
 * getView shows each item's toString in a centered single-line TextView, reusing recycled rows,
 * with the row height matching the wheel's.
 */
package com.calvitro.jisutong.ui.view.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvitro.jisutong.ui.view.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮的文字行：每行一个居中的TextView，行高为WheelView.ITEM_HEIGHT_DP。数据由WheelView.setWheelData设置。
 */
public class MyWhelAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Never null, because setData replaces null with an empty list; a list passed in is kept as
     * is, not copied.
     */
    private List<?> mList = new ArrayList<>();

    public MyWhelAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<?> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            // Uses the same formula as WheelView's row height: density 2.0 gives 40 × 2 = 80 px.
            // If the two differed, snapping would land between rows.
            int h = (int) (WheelView.ITEM_HEIGHT_DP * mContext.getResources().getDisplayMetrics().density);
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, h));
        }
        Object item = mList.get(position);
        // A null item shows as an empty row.
        tv.setText(item == null ? "" : item.toString());
        return tv;
    }
}
