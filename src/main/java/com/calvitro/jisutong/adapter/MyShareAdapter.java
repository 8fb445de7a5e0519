/*
 * Lists share records, one row per entry, showing the target member's avatar, last and first name,
 * a level label and the reward text. Rows come straight from the list passed in. newView stores a
 * holder in each row's tag, and bindView reads it back to fill the views.
 */
package com.calvitro.jisutong.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvitro.common.adapter.BindableAdapter;
import com.calvitro.jisutong.ApiManager;
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.entity.ShareList;

import java.util.List;

public class MyShareAdapter extends BindableAdapter<ShareList.Share> {
	private List<ShareList.Share> mList;
	/**
	 * Kept next to the base class context and used to look up the level strings.
	 */
	private Context context;
	public MyShareAdapter(Context context, List<ShareList.Share> list) {
		super(context);
		mList = list;
		this.context=context;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public ShareList.Share getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View newView(LayoutInflater inflater, int position, ViewGroup container) {
		View view = inflater.inflate(R.layout.my_share_list_item, null);
		ViewHolder viewHolder = new ViewHolder(view);
		view.setTag(viewHolder);
		return view;
	}

	@Override
	public void bindView(ShareList.Share item, int position, View view) {

		ViewHolder viewHolder = (ViewHolder) view.getTag();
		// The avatar URL is the image base address, a slash, then the member's head image path.
		viewHolder.head.setImageURI(Uri.parse(ApiManager.IMG + "/" + item.getTargetMember().getHeadImg()));
		// The name is the last name, a space, then the first name.
		viewHolder.name.setText(item.getTargetMember().getLastName()+" "+item.getTargetMember().getFirstName());
		// Type "201" selects the yjhy label and every other type, including null, selects ejhy;
		// calling equals on the literal keeps a null type from throwing.
		if("201".equals(item.getType())){
			viewHolder.level.setText(context.getString(R.string.yjhy));
		}else{
			viewHolder.level.setText(context.getString(R.string.ejhy));
		}
		viewHolder.reward.setText(item.getReward());
	}

	static class ViewHolder {
		@Bind(R.id.head)
		SimpleDraweeView head;
		@Bind(R.id.name)
		TextView name;
		@Bind(R.id.level)
		TextView level;
		@Bind(R.id.myshare_reward_title)
		TextView myshareRewardTitle;
		@Bind(R.id.reward)
		TextView reward;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
