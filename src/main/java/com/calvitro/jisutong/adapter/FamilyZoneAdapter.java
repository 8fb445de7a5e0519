/*
 * Adapter for a family news list in which each row shows a post's day and month, its text and up
 * to three images. newView inflates the row and stores a holder in its tag. bindView reads that
 * holder back and fills it from a MemberNews, so rows the list recycles are refilled in place.
 * Item data comes straight from the list passed to the constructor.
 */
package com.calvitro.jisutong.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.adapter.BindableAdapter;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.entity.MemberNews;
import com.calvitro.jisutong.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FamilyZoneAdapter extends BindableAdapter<MemberNews> {

    private List<MemberNews> mList;

    public FamilyZoneAdapter(Context context, List<MemberNews> memberNewList) {
        super(context);
        // Keeps the caller's list object; count and items are read from it on each call.
        mList = memberNewList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MemberNews getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View view = inflater.inflate(R.layout.homestaty_jtdt_list_item, null);
        JtdtViewHolder jtdtViewHolder = new JtdtViewHolder(view);
        // bindView casts this tag back to JtdtViewHolder, so every row must come through newView.
        view.setTag(jtdtViewHolder);
        return view;
    }


    @Override
    public void bindView(final MemberNews item, int position, View view) {
        JtdtViewHolder jtdtViewHolder = (JtdtViewHolder) view.getTag();
        // When the time string does not parse, date is null and the day and month views are left
        // as they were.
        Date date = DateUtil.getDate("yyyy-MM-dd HH:mm:ss", item.getCreateTime());
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            jtdtViewHolder.day.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
            // Calendar.MONTH counts from zero, so a March date gives 2 and shows 3 followed by the
            // month string.
            jtdtViewHolder.month.setText((calendar.get(Calendar.MONTH) + 1) + getContext().getResources().getString(R.string.month));
        }
        jtdtViewHolder.title.setText(item.getContent());
        if (!TextUtils.isEmpty(item.getImages())) {
            // split takes a regex, hence the escaped bar; "a.jpg|b.jpg" yields two names. Trailing
            // empty strings are dropped, so a value made only of bars gives length zero and the
            // block below is skipped.
            String url[] = item.getImages().split("\\|");
            if (url.length > 0) {
                // Start all three slots hidden but still taking space, then reveal one slot per
                // name; with two names img3 stays invisible, and names past the third are not
                // shown.
                jtdtViewHolder.img1.setVisibility(View.INVISIBLE);
                jtdtViewHolder.img2.setVisibility(View.INVISIBLE);
                jtdtViewHolder.img3.setVisibility(View.INVISIBLE);
                if (url.length == 1) {
                    jtdtViewHolder.img1.setVisibility(View.VISIBLE);
                    jtdtViewHolder.img1.setImageURI(Uri.parse(ApiManager.IMG + "/" + url[0]));
                } else if (url.length == 2) {
                    jtdtViewHolder.img1.setVisibility(View.VISIBLE);
                    jtdtViewHolder.img1.setImageURI(Uri.parse(ApiManager.IMG + "/" + url[0]));
                    jtdtViewHolder.img2.setVisibility(View.VISIBLE);
                    jtdtViewHolder.img2.setImageURI(Uri.parse(ApiManager.IMG + "/" + url[1]));
                } else if (url.length >= 3) {
                    jtdtViewHolder.img1.setVisibility(View.VISIBLE);
                    jtdtViewHolder.img1.setImageURI(Uri.parse(ApiManager.IMG + "/" + url[0]));
                    jtdtViewHolder.img2.setVisibility(View.VISIBLE);
                    jtdtViewHolder.img2.setImageURI(Uri.parse(ApiManager.IMG + "/" + url[1]));
                    jtdtViewHolder.img3.setVisibility(View.VISIBLE);
                    jtdtViewHolder.img3.setImageURI(Uri.parse(ApiManager.IMG + "/" + url[2]));
                }
            }
        } else {
            // With no images the slots collapse entirely, unlike the invisible slots above.
            jtdtViewHolder.img1.setVisibility(View.GONE);
            jtdtViewHolder.img2.setVisibility(View.GONE);
            jtdtViewHolder.img3.setVisibility(View.GONE);
        }
    }


    static class JtdtViewHolder {
        @Bind(R.id.day)
        TextView day;
        @Bind(R.id.month)
        TextView month;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.img1)
        SimpleDraweeView img1;
        @Bind(R.id.img2)
        SimpleDraweeView img2;
        @Bind(R.id.img3)
        SimpleDraweeView img3;
        @Bind(R.id.line)
        ImageView line;

        JtdtViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
