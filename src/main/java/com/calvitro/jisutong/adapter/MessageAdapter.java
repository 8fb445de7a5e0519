/*
 * Lists chat partners as rows, each showing the partner's first name with a type tag, an avatar,
 * an unread count, a digest of the last message and its time. bindView first blanks the unread
 * badge, time and message text. It then asks the chat client for the partner's conversation and
 * fills those fields only when the conversation exists and holds messages. The divider line is
 * hidden only on the last row.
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
import com.calvitro.jisutong.R;
import com.calvitro.jisutong.entity.Friend;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;

import java.util.Date;
import java.util.List;

public class MessageAdapter extends BindableAdapter<Friend> {
	private List<Friend> mList;

	public MessageAdapter(Context context, List<Friend> list) {
		super(context);
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Friend getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View newView(LayoutInflater inflater, int position, ViewGroup container) {
		View view = inflater.inflate(R.layout.message_item_layout, null);
		ViewHolder viewHolder = new ViewHolder(view);
		view.setTag(viewHolder);
		return view;
	}

	@Override
	public void bindView(Friend item, int position, View convertView) {
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		viewHolder.name.setText(item.getTargetMember().getFirstName() + "(" + item.getTypeTag() + ")");
		// The avatar URL is the image base address, a slash, then the stored head image path.
		viewHolder.head.setImageURI(Uri.parse(ApiManager.IMG + "/" + item.getTargetMember().getHeadImg()));
		// Blanking first means a recycled row never shows another partner's badge or message when
		// no conversation is found.
		viewHolder.unreadMsgNumber.setVisibility(View.INVISIBLE);
		viewHolder.time.setText("");
		viewHolder.recentMsg.setText("");
		// Conversation ids are jst_u followed by the member id, e.g. member 42 gives jst_u42; a
		// null result means there is no local conversation.
		EMConversation conversation = EMClient.getInstance().chatManager()
				.getConversation("jst_u" + item.getTargetMember().getId());
		if (conversation != null) {
			final int count = conversation.getUnreadMsgCount();
			// The badge appears only for a count above zero.
			if (count > 0) {
				viewHolder.unreadMsgNumber.setVisibility(View.VISIBLE);
				viewHolder.unreadMsgNumber.setText("" + count);
			} else {
				viewHolder.unreadMsgNumber.setVisibility(View.INVISIBLE);
			}
			// Only a conversation holding at least one message has a last message to show.
			if (conversation.getAllMsgCount() != 0) {
				// 把最后一条消息的内容作为item的message内容
				EMMessage lastMessage = conversation.getLastMessage();
				// The last message's digest is turned into text with smiley spans, hence the
				// SPANNABLE buffer type.
				viewHolder.recentMsg.setText(EaseSmileUtils.getSmiledText(getContext(),
						EaseCommonUtils.getMessageDigest(lastMessage, (this.getContext()))),
						TextView.BufferType.SPANNABLE);

				// The time is formatted from the message's timestamp in milliseconds.
				viewHolder.time.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
			} else {
				viewHolder.time.setText("");
				viewHolder.recentMsg.setText("");
			}
		}else{
			viewHolder.unreadMsgNumber.setVisibility(View.INVISIBLE);
			viewHolder.time.setText("");
			viewHolder.recentMsg.setText("");
		}
		// Only the last row matches, e.g. position 4 of 5 rows.
		if(position==mList.size()-1){
			viewHolder.line.setVisibility(View.GONE);
		}else{
			viewHolder.line.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Unlike the other holders this is a non-static inner class, so each instance keeps a
	 * reference to its adapter.
	 */
	class ViewHolder {

		@Bind(R.id.name)
		TextView name;

		@Bind(R.id.head)
		SimpleDraweeView head;

		@Bind(R.id.unread_msg_number)
		TextView unreadMsgNumber;

		@Bind(R.id.time)
		TextView time;

		@Bind(R.id.recent_msg)
		TextView recentMsg;

		@Bind(R.id.line)
		ImageView line;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
