/*
 * Adapter for a list of money records in which each row shows the record's time, signed amount and
 * remarks, with alternating row backgrounds. The user role is read once from preferences at
 * construction and decides whether amounts are formatted.
 */
package com.calvitro.jisutong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvitro.common.adapter.BindableAdapter;
import com.calvitro.common.cache.SpCache;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.entity.FinanceRecord;
import com.calvitro.jisutong.entity.UserInfo;
import com.calvitro.jisutong.utils.PreferencesKey;
import com.calvitro.jisutong.utils.Utils;

import java.util.List;

/**
 * 金额记录适配器
 */

public class FinanceRecordListAdapter extends BindableAdapter<FinanceRecord> {
    private int role;
    private List<FinanceRecord> mList;

    public FinanceRecordListAdapter(Context context, List<FinanceRecord> list) {
        super(context);
        mList = list;
        // Read once, so a role change needs a new adapter; -1 when nothing is stored.
        role = SpCache.getInt(PreferencesKey.USER_ROLE, -1);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FinanceRecord getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View view = inflater.inflate(R.layout.finance_record_list_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(FinanceRecord item, int position, View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        //时间
        viewHolder.date.setText(item.getCreateTime());
        //金额
        if (Double.parseDouble(item.getQuota()) > 0) {
            if (role == UserInfo.ROLE_HOME) {
                // For example, a quota of "12.5" shows as "+" followed by formatMoney's output for
                // the home role, or as "+12.5" for any other role.
                viewHolder.money.setText("+" + Utils.formatMoney(Double.valueOf(item.getQuota())));
            } else {
                viewHolder.money.setText("+" + item.getQuota());
            }
            viewHolder.money.setTextColor(Color.parseColor("#FF6A4C"));
        } else {
            if (role == UserInfo.ROLE_HOME) {
                viewHolder.money.setText(Utils.formatMoney(Double.valueOf(item.getQuota())));
            } else {
                viewHolder.money.setText(item.getQuota());
            }
            viewHolder.money.setTextColor(Color.parseColor("#88CC55"));
        }
        //来源
        viewHolder.title.setText(item.getRemarks());
        // Even positions are white and odd ones the light FAFAFC colour, so position 0 is white
        // and 1 is tinted; the colour is set on every bind, so recycled rows always get the right
        // one.
        if (position % 2 == 0)
            view.setBackgroundColor(Color.WHITE);
        else
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.FAFAFC));
    }


    static class ViewHolder {
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.title)
        TextView title;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
