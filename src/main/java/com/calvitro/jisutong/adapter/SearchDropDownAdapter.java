/*
 * Fills a drop-down with items of mixed type, one TextView per row. An Area or School shows its
 * picker text, and any other object shows its toString. newView inflates the row and stores a
 * ViewHolder in its tag. bindView reads that tag back, so the two methods must stay paired.
 */
package com.calvitro.jisutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvitro.common.adapter.BindableAdapter;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.entity.Area;
import com.calvitro.jisutong.entity.School;

import java.util.List;

/**
 * 下拉菜单的地区/学校列表：Area或School，显示当前语言的名称
 */
public class SearchDropDownAdapter extends BindableAdapter<Object> {
    /**
     * Shared with the caller, which refills it in place.
     */
    private List<Object> mList;

    public SearchDropDownAdapter(Context context, List<Object> list) {
        super(context);
        mList = list;
    }

    @Override
    public int getCount() {
        // Size is read from the shared list on each call, so refills made in place by the caller
        // are seen once the adapter is refreshed.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and shift whenever the list is refilled.
        return position;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View view = inflater.inflate(R.layout.item_search_drop_down, container, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public void bindView(Object item, int position, View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Area and School are each read through their own getPickerViewText. Any other type uses
        // toString, and a null item shows as empty text instead of throwing.
        if (item instanceof Area) {
            viewHolder.name.setText(((Area) item).getPickerViewText());
        } else if (item instanceof School) {
            viewHolder.name.setText(((School) item).getPickerViewText());
        } else {
            viewHolder.name.setText(item == null ? "" : item.toString());
        }
    }

    static class ViewHolder {
        @Bind(R.id.drop_down_name)
        TextView name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
