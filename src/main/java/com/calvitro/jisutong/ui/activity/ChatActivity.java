/*
 * A conversation on the chat service (Hyphenate): with a user ("chatType" 1, "userId" =
 * "jst_u<id>") or a group ("chatType" 2, "userId" = the group id); "NICK_NAME" is the title.
 * It lists the conversation's messages, marks them read, sends text messages through
 * EMClient's chat manager and refreshes when a message arrives.
 */
package com.calvitro.jisutong.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitro.jisutong.R;
import com.calvitro.jisutong.base.BaseActivity;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @describe 聊天
 */
public class ChatActivity extends BaseActivity implements EMMessageListener {

    /**
     * Values of the "chatType" extra. Only CHATTYPE_GROUP changes how a message is sent; any other
     * value leaves the message's default chat type.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.input)
    EditText input;

    private int chatType;
    private String toChatUsername;
    /**
     * Rebuilt from scratch by refresh; the adapter reads it directly by position.
     */
    private List<EMMessage> messages = new ArrayList<>();
    private MessageListAdapter adapter = new MessageListAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // A missing extra falls back to a single chat.
        chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
        toChatUsername = getIntent().getStringExtra("userId");
        tvTitle.setText(getIntent().getStringExtra("NICK_NAME"));
        list.setAdapter(adapter);
        // Loads the history once before listening for new messages. The listener is removed again
        // in onDestroy, so the two calls must stay paired.
        refresh();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops refresh from running on a destroyed activity.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroy();
    }

    /**
     * Clears and reloads the whole conversation on every call, and marks every message read each
     * time. When no conversation exists yet, the list simply ends up empty.
     */
    private void refresh() {
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send:
                String content = input.getText().toString().trim();
                // Input made only of spaces trims to empty, so nothing is sent and the field keeps
                // its text.
                if (TextUtils.isEmpty(content)) {
                    break;
                }
                EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
                // Only the group case needs an explicit type; a single-chat message keeps the type
                // it was created with.
                if (chatType == CHATTYPE_GROUP) {
                    message.setChatType(EMMessage.ChatType.GroupChat);
                }
                EMClient.getInstance().chatManager().sendMessage(message);
                // The field is cleared and the list reloaded as soon as sendMessage returns,
                // without waiting for any delivery result.
                input.setText("");
                refresh();
                break;
        }
    }

    // 收到消息时刷新（监听可能在其他线程回调）
    public void onMessageReceived(List<EMMessage> list) {
        // Any incoming message, even one from another conversation, triggers a full reload of this
        // one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /**
     * Command messages, read and delivery acks and message changes do not refresh the list.
     */
    public void onCmdMessageReceived(List<EMMessage> list) {
    }

    public void onMessageReadAckReceived(List<EMMessage> list) {
    }

    public void onMessageDeliveryAckReceived(List<EMMessage> list) {
    }

    public void onMessageChanged(EMMessage message, Object change) {
    }

    class MessageListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is offered and inflates a new row only otherwise.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.chat_message_item, parent, false);
            }
            EMMessage message = getItem(position);
            // A message counts as the user's own only when its sender equals the logged-in user; a
            // null sender counts as someone else's. Own messages align right and show "我" in place
            // of the sender id, followed by two spaces and the formatted time.
            boolean self = message.getFrom() != null && message.getFrom().equals(EMClient.getInstance().getCurrentUser());
            ((LinearLayout) convertView).setGravity(self ? Gravity.RIGHT : Gravity.LEFT);
            ((TextView) convertView.findViewById(R.id.chat_from)).setText(
                    (self ? "我" : message.getFrom()) + "  " + DateUtils.getTimestampString(new Date(message.getMsgTime())));
            ((TextView) convertView.findViewById(R.id.chat_content)).setText(
                    EaseCommonUtils.getMessageDigest(message, ChatActivity.this));
            return convertView;
        }
    }
}
