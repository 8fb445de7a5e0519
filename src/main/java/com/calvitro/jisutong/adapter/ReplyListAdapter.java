/*
 * Shows a thread of comments as rows with the poster's avatar, first name, time and text, and puts
 * a comment icon on the first row only. newView builds each row and keeps a ViewHolder in the
 * view's tag, and bindView fills that holder. A reply prefix at the start of the text is switched
 * between its Chinese and English forms to match App.isZh().
 */
package com.calvitro.jisutong.adapter;

import android.content.Context;
import android.net.Uri;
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
import com.calvitro.jisutong.App;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.entity.Comment;

import java.util.List;

/**
 * 项目名:   JiSuTong
 * 包名:     com.calvitro.jisutong.adapter
 * 文件名:   ReplyListAdapter
 * 描述:   <p>回复-评论适配器</p>
 */
public class ReplyListAdapter extends BindableAdapter<Comment> {
    private List<Comment> mList;

    public ReplyListAdapter(Context context, List<Comment> mList) {
        super(context);
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Comment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not comment identities.
        return position;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View view = inflater.inflate(R.layout.reply_list_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(Comment item, int position, View view) {
        ViewHolder viewHolder = (ViewHolder)view.getTag();
        // Both branches set the visibility, so a row view bound again at another position never
        // keeps an old icon state; INVISIBLE still reserves the icon's space.
        if (position == 0) {
            viewHolder.commentIco.setVisibility(View.VISIBLE);
        }else {
            viewHolder.commentIco.setVisibility(View.INVISIBLE);
        }
        // getMember() must be non-null here, because both the avatar and the name read from it.
        viewHolder.head.setImageURI(Uri.parse(ApiManager.IMG + "/" + item.getMember().getHeadImg()));
        viewHolder.name.setText(item.getMember().getFirstName());
        viewHolder.date.setText(item.getCreateTime());
        // substring(2) drops the two-character Chinese prefix and substring(5) drops the five
        // letters of "Reply". For example, "回复Tom: ok" shows as "Reply Tom: ok" when isZh() is
        // false. Text with neither prefix, or with the prefix that already matches, is shown as
        // stored.
        if (item.getContent().startsWith("回复") && !App.isZh()) {
            viewHolder.content.setText("Reply " + item.getContent().substring(2));
        } else if (item.getContent().startsWith("Reply") && App.isZh()) {
            viewHolder.content.setText("回复" + item.getContent().substring(5));
        }else {
            viewHolder.content.setText(item.getContent());
        }
    }

    static class ViewHolder {
        @Bind(R.id.comment_ico)
        ImageView commentIco;

        @Bind(R.id.head)
        SimpleDraweeView head;

        @Bind(R.id.name)
        TextView name;

        @Bind(R.id.date)
        TextView date;

        @Bind(R.id.content)
        TextView content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
