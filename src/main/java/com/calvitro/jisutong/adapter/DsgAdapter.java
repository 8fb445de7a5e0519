/*
 * Shows KeyValue entries as rows of name and phone, reading straight from the list passed in, so
 * edits to that list appear after notifyDataSetChanged. newView inflates item_dsg and stores a
 * ViewHolder in the tag, and bindView reads it back for new and recycled rows alike.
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
import com.calvitro.jisutong.entity.KeyValue;

import java.util.List;

/**
 * 大使馆/领事馆电话列表：每行显示名称(Key)和电话(Value)
 */
public class DsgAdapter extends BindableAdapter<KeyValue> {
    /**
     * Shared with DsgActivity, which refills it in place.
     */
    private List<KeyValue> mList;

    public DsgAdapter(Context context, List<KeyValue> list) {
        super(context);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public KeyValue getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id follows the slot rather than the entry when the list
        // changes.
        return position;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        // Inflating against the container without attaching gives the row the parent's layout
        // params; BindableAdapter's getView returns it for the list to attach.
        View view = inflater.inflate(R.layout.item_dsg, container, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public void bindView(KeyValue item, int position, View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.name.setText(item.getKey());
        viewHolder.phone.setText(item.getValue());
    }

    static class ViewHolder {
        @Bind(R.id.dsg_name)
        TextView name;
        @Bind(R.id.dsg_phone)
        TextView phone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
