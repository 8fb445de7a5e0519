/*
 * Shows help-center articles in a list, one Map per row, with each row's TextView showing the
 * Map's "Title" entry. newView inflates a row and stores a ViewHolder in its tag, and bindView
 * reads that tag back for each position, so every row passed to bindView must come from newView.
 * The count and items are read from the list the constructor received.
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

import java.util.List;
import java.util.Map;

/**
 * 帮助中心文章列表：每行是接口返回的Map，显示其Title
 */
public class HelpAdapter extends BindableAdapter<Map> {
    /**
     * Raw list shared with HelpActivity; its rows are Maps parsed from the news list.
     */
    private List mList;

    public HelpAdapter(Context context, List list) {
        super(context);
        mList = list;
    }

    @Override
    public int getCount() {
        // Reads the shared list on every call, so rows its owner adds or removes are counted the
        // next time the adapter is asked.
        return mList.size();
    }

    @Override
    public Map getItem(int position) {
        // Unchecked cast: an element that is not a Map throws ClassCastException here.
        return (Map) mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View view = inflater.inflate(R.layout.item_help, container, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public void bindView(Map item, int position, View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // A missing or null Title shows as empty text rather than the word "null".
        Object title = item.get("Title");
        viewHolder.title.setText(title == null ? "" : title.toString());
    }

    static class ViewHolder {
        @Bind(R.id.help_title)
        TextView title;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
