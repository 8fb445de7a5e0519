/*
 * Shows Search entries as rows of one TextView holding each entry's name. A row gets a ViewHolder
 * in its tag when inflated, and bindView reuses that holder for whatever position the row now
 * shows. Count and items come straight from the list passed to the constructor, so refills by the
 * caller appear on the next refresh.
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
import com.calvitro.jisutong.entity.Search;

import java.util.List;

/**
 * 关键字搜索提示/搜索历史：显示当前语言的名称
 */
public class SearchHomestatyAdapter extends BindableAdapter<Search> {
    /**
     * Shared with SearchHomestatyActivity, which refills it in place.
     */
    private List<Search> mList;

    public SearchHomestatyAdapter(Context context, List<Search> list) {
        super(context);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Search getItem(int position) {
        // Returns the element itself, so changes made to it also change the entry in the shared
        // list.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id.
        return position;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View view = inflater.inflate(R.layout.item_search_homestaty, container, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public void bindView(Search item, int position, View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // The name is shown as is, and TextView shows a null name as empty text.
        viewHolder.name.setText(item.getName());
    }

    static class ViewHolder {
        @Bind(R.id.search_name)
        TextView name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
