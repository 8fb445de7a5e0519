/*
 * Feeds a grid with an add-photo tile followed by one tile for each stored image path or URL.
 * getCount reports one more than the list size, and bindView maps display position p to list index
 * p-1, with position 0 showing the built-in add image and no delete icon. Every delete icon is
 * tagged with its list index and shares the one listener given to setOnClickListener, so a
 * listener set after binding reaches only views bound afterwards.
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
import com.calvitro.jisutong.R;

import java.util.List;

public class HomeAddImageAdapter  extends BindableAdapter<String> {

	private List<String> mList;
	private View.OnClickListener onClickListener;

	public HomeAddImageAdapter(Context context, List<String> data) {
		super(context);
		mList = data;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;

	}

	@Override
	public int getCount() {
		// The extra slot is the add tile; for two stored images the count is 3.
		return mList.size() + 1;
	}

	@Override
	public String getItem(int position) {
		// Indexes the list directly; the position equal to the list size yields null.
		return position >= mList.size() ? null : mList.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View newView(LayoutInflater inflater, int position, ViewGroup container) {
		View view = inflater.inflate(R.layout.add_home_img_item, null);
		ViewHolder viewHolder = new ViewHolder(view);
		view.setTag(viewHolder);
		return view;
	}

	@Override
	public void bindView(String item, final int position, View view) {

		ViewHolder viewHolder = (ViewHolder) view.getTag();
		if (position == 0) {
			viewHolder.thumb.setImageURI(Uri.parse("res:///" + R.drawable.bn_tjzp));
			viewHolder.del.setVisibility(View.INVISIBLE);
		} else {
			// Shifts past the add tile: position 3 shows list element 2.
			int pos = position - 1;
			viewHolder.del.setVisibility(View.VISIBLE);
			String url = mList.get(pos);
			if (url.startsWith("http://") || url.startsWith("https://")) {
				viewHolder.thumb.setImageURI(Uri.parse(url));
			} else {
				viewHolder.thumb.setImageURI(Uri.parse("file://" + url));
			}
			
			// The tag is the list index as text, e.g. "2", letting the shared listener tell the
			// tiles apart.
			viewHolder.del.setTag(pos+"");
			viewHolder.del.setOnClickListener(onClickListener);
		}
		// Only the first real image, at position 1, shows the fm label; the GONE branch matters
		// because a recycled view may still show it.
		if (position==1) {
			viewHolder.fm.setVisibility(View.VISIBLE);
		}else {
			viewHolder.fm.setVisibility(View.GONE);
		}
	}

	static class ViewHolder {
		@Bind(R.id.thumb)
		SimpleDraweeView thumb;
		@Bind(R.id.del)
		ImageView del;
		@Bind(R.id.fm)
		TextView fm;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
