/*
 * Adapter for a friends' news feed in which each row shows the poster's avatar, name, post text,
 * time since posting, like and comment counts, up to three images and a count badge. Click
 * handling for delete, like and share comes from listeners the caller sets. Each control is tagged
 * with its row position, so one shared listener can tell rows apart. newView stores the holder in
 * the row tag, and bindView resets and refills it on every bind.
 */
package com.calvitro.jisutong.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import java.util.List;

public class FriendZoneAdapter extends BindableAdapter<MemberNews> {

    /**
     * Kept for the relative-time text in bindView.
     */
    private Context mContext;
    private List<MemberNews> mList;
    /**
     * Shared by every row. bindView attaches whichever listener is set at bind time, so rows
     * already on screen keep the old one until they are rebound, and null leaves the control
     * without a click handler.
     */
    private View.OnClickListener onAdmireClick;
    private View.OnClickListener onDelClick;
    private View.OnClickListener onShareClick;

    public FriendZoneAdapter(Context context, List<MemberNews> memberNewsList) {
        super(context);
        mList = memberNewsList;
        mContext = context;
    }

    public void setOnAdmireClick(View.OnClickListener onAdmireClick) {
        this.onAdmireClick = onAdmireClick;
    }

    public void setOnDelClick(View.OnClickListener onDelClick) {
        this.onDelClick = onDelClick;
    }

    public void setOnShareClick(View.OnClickListener onShareClick) {
        this.onShareClick = onShareClick;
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View view = inflater.inflate(R.layout.friend_zone_list_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(final MemberNews item, int position, View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        //时间
        String now = DateUtil.stampToDate(System.currentTimeMillis() + "");
        // Distance is measured from the current time as formatted by stampToDate, so the text
        // reflects the moment the row is bound.
        String date = DateUtil.getDistanceTime(item.getCreateTime(), now, mContext);
        viewHolder.date.setText(date);
        // Avatar and image addresses are ApiManager.IMG, a slash, then the stored file name.
        viewHolder.myShareListItemHead.setImageURI(Uri.parse(ApiManager.IMG + "/" + item.getHeadImg()));
        viewHolder.name.setText(item.getFirstName());
        viewHolder.title.setText(item.getContent());//文字
        viewHolder.dzNum.setText(item.getAdmireTotal() + "");//点赞量
        viewHolder.plNum.setText(item.getCommentTotal() + "");//评论量
        // Hide the image slots first, keeping their space, so a recycled row never keeps a
        // previous post's pictures.
        viewHolder.img1.setVisibility(View.INVISIBLE);
        viewHolder.img2.setVisibility(View.INVISIBLE);
        viewHolder.img3Layout.setVisibility(View.INVISIBLE);
        // Only the poster's own items show the delete control; for other items it keeps its space
        // but is hidden.
        if (item.isSelf()) {
            viewHolder.del.setVisibility(View.VISIBLE);
        } else {
            viewHolder.del.setVisibility(View.INVISIBLE);
        }
        //点赞
        if (item.isSelfAdmire())
            viewHolder.dz.setSelected(true);
        else
            viewHolder.dz.setSelected(false);
        if (!TextUtils.isEmpty(item.getImages())) {
            // "a|b|c|d|e" splits into five names: the first three fill img1, img2 and the img3
            // container, and the badge below reads 5图片.
            String url[] = item.getImages().split("\\|");
            // A value made only of bars splits to zero names and skips this block.
            if (url.length > 0) {
                if (url.length == 1) {
                    viewHolder.img1.setVisibility(View.VISIBLE);
                    viewHolder.img1.setImageURI(Uri.parse(ApiManager.IMG + "/" + url[0]));
                } else if (url.length == 2) {
                    viewHolder.img1.setVisibility(View.VISIBLE);
                    viewHolder.img1.setImageURI(Uri.parse(ApiManager.IMG + "/" + url[0]));
                    viewHolder.img2.setVisibility(View.VISIBLE);
                    viewHolder.img2.setImageURI(Uri.parse(ApiManager.IMG + "/" + url[1]));
                } else if (url.length >= 3) {
                    viewHolder.img1.setVisibility(View.VISIBLE);
                    viewHolder.img1.setImageURI(Uri.parse(ApiManager.IMG + "/" + url[0]));
                    viewHolder.img2.setVisibility(View.VISIBLE);
                    viewHolder.img2.setImageURI(Uri.parse(ApiManager.IMG + "/" + url[1]));
                    viewHolder.img3Layout.setVisibility(View.VISIBLE);
                    viewHolder.img3.setImageURI(Uri.parse(ApiManager.IMG + "/" + url[2]));
                }

                // The badge appears only past three images, since exactly three are all visible
                // already.
                if (url.length > 3) {
                    viewHolder.imgNum.setText(url.length + "图片");
                    viewHolder.imgNum.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imgNum.setVisibility(View.GONE);
                }
            }
        } else {
            // The count badge is reset here too, so a recycled row that showed one drops it.
            viewHolder.imgNum.setVisibility(View.GONE);
            viewHolder.img1.setVisibility(View.GONE);
            viewHolder.img2.setVisibility(View.GONE);
            viewHolder.img3Layout.setVisibility(View.GONE);
        }

        viewHolder.share.setOnClickListener(onShareClick);
        // The tag is the row position as a string, for example "4" for the fifth row, which the
        // listener must parse to find the item.
        viewHolder.share.setTag(position + "");

        viewHolder.del.setOnClickListener(onDelClick);
        viewHolder.del.setTag(position + "");


        viewHolder.dz.setOnClickListener(onAdmireClick);
        // Tagged on every bind, since a recycled control otherwise carries its old row's position.
        viewHolder.dz.setTag(position + "");
    }

    static class ViewHolder {
        @Bind(R.id.my_share_list_item_head)
        SimpleDraweeView myShareListItemHead;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.img1)
        SimpleDraweeView img1;
        @Bind(R.id.img2)
        SimpleDraweeView img2;
        @Bind(R.id.img3)
        SimpleDraweeView img3;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.del)
        TextView del;
        @Bind(R.id.dz)
        ImageView dz;
        @Bind(R.id.share)
        ImageView share;
        @Bind(R.id.dz_num)
        TextView dzNum;
        @Bind(R.id.pl_num)
        TextView plNum;
        @Bind(R.id.img_num)
        TextView imgNum;
        @Bind(R.id.img3_layout)
        FrameLayout img3Layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
