/*
 * Lists monthly boarding briefings, one row per item, showing the month title, year, publish time
 * and an unread marker. newView inflates a row and tags it with a ViewHolder. bindView fetches
 * that holder and fills it, so every row must come from newView.
 */
package com.calvitro.jisutong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvitro.common.adapter.BindableAdapter;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.entity.Briefing;

import java.util.List;

/**
 * 项目名:   JiSuTong
 * 包名:     com.calvitro.jisutong.adapter
 * 文件名:   ViewChildListAdapter
 */
public class ViewChildListAdapter extends BindableAdapter<Briefing> {
    private List<Briefing> mList;


    public ViewChildListAdapter(Context context, List<Briefing> mList) {
        super(context);
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Briefing getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items move.
        return position;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View view = inflater.inflate(R.layout.view_child__list_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(Briefing item, int position, View view) {
        ViewHolder viewHolder = (ViewHolder)view.getTag();
        if (item.getLandlordId() == -1) {
            viewHolder.month.setText(item.getMonth()+"月寄宿简报");
        }
        // The title is the month number plus the Chinese suffix for a boarding briefing, so month
        // 3 shows "3月寄宿简报".
        viewHolder.month.setText(item.getMonth()+"月寄宿简报");
        // Concatenating with "" turns the year into text; setText with a bare int would be read as
        // a string resource id.
        viewHolder.year.setText("" + item.getYear());
        // The marker shows only for unread briefings. INVISIBLE keeps its space, so the text stays
        // aligned.
        if (item.isIsRead()) {
            viewHolder.xhd.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.xhd.setVisibility(View.VISIBLE);
        }
        // Appends the Chinese word for "published" after the creation time.
        viewHolder.createTime.setText(item.getCreateTime() + "发布");
    }

    static class ViewHolder {

        @Bind(R.id.xhd)
        ImageView xhd;

        @Bind(R.id.month)
        TextView month;
        @Bind(R.id.year)
        TextView year;

        @Bind(R.id.create_time)
        TextView createTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
