/*
 * Shows picked local images in a grid, with an add tile in front while the count differs from a
 * limit. The limit is 3 unless setImageSize gives another value. getCount adds the add slot only
 * while the list size differs from the limit, and bindView reuses that count test to decide
 * whether positions shift by one. Each delete icon is tagged with its list index and wired to the
 * shared click listener.
 */
package com.calvitro.jisutong.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.adapter.BindableAdapter;
import com.calvitro.jisutong.R;

import java.util.List;

public class ImageAdapter extends BindableAdapter<String> {

    private List<String> mList;
    private View.OnClickListener onClickListener;
    /**
     * -1 means no size was set, so getCount falls back to 3.
     */
    private int imageSize=-1;

    public ImageAdapter(Context context, List<String> data) {
        super(context);
        mList = data;
    }

    public void setImageSize(int size){
        imageSize=size;

    }
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;

    }

    @Override
    public int getCount() {
        int size=mList.size();
        int sizem=3;
        if (imageSize!=-1){
            sizem=imageSize;
        }
        // one extra cell for the add button until the limit is reached
        if (size!=sizem){
            size=size+1;
        }
        return size;
    }

    @Override
    public String getItem(int position) {
        return position >= mList.size() ? null : mList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View newView(LayoutInflater inflater, int position, ViewGroup container) {
        View view = inflater.inflate(R.layout.tswq_grid_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(String item, final int position, View view) {

        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // With the add slot present (count is size+1), position 0 is the add tile; at the limit
        // there is no add tile and position 0 is a real image.
        if (position == 0&&getCount()!=mList.size()) {
            viewHolder.thumb.setImageURI(Uri.parse("res:///" + R.drawable.bn_tjzp));
            viewHolder.del.setVisibility(View.INVISIBLE);
        } else {
            // With limit 3, two images give count 3 and position 2 shows index 1; three images
            // also give count 3, now equal to the size, so position 2 shows index 2.
            int pos = position - 1;
            if (getCount()==mList.size()){
                pos = position ;
            }
            viewHolder.del.setVisibility(View.VISIBLE);
            // Each entry is treated as a local file path.
            viewHolder.thumb.setImageURI(Uri.parse("file://" + mList.get(pos)));
            // The index tag, e.g. "0", lets the shared listener tell tiles apart.
            viewHolder.del.setTag(pos+"");
            viewHolder.del.setOnClickListener(onClickListener);
        }
    }

    static class ViewHolder {
        @Bind(R.id.thumb)
        SimpleDraweeView thumb;
        @Bind(R.id.del)
        ImageView del;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
