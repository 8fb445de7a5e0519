/*
 * Stand-in for the Hyphenate chat SDK's EMChatManager (not served): sends a message into the
 * sender's and the receivers' conversations in ChatStore (unread for the receivers) and tells the
 * listeners when a receiver is the user logged in here.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The logged-in user's conversation with a user or a group, null if there is none. */
    public EMConversation getConversation(String id) {
        String user = client.getCurrentUser();
        return user == null ? null : ChatStore.conversation(user, id, false);
    }

    public void sendMessage(EMMessage message) {
        String from = message.getFrom();
        if (from == null) {
            return;
        }
        List<String> receivers = new ArrayList<>();
        synchronized (ChatStore.class) {
            ChatStore.conversation(from, message.getTo(), true).add(message, false);
            if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                EMGroup group = ChatStore.groups.get(message.getTo());
                if (group != null) {
                    for (String member : group.getMembers()) {
                        if (!member.equals(from)) {
                            ChatStore.conversation(member, message.getTo(), true).add(message, true);
                            receivers.add(member);
                        }
                    }
                }
            } else {
                ChatStore.conversation(message.getTo(), from, true).add(message, true);
                receivers.add(message.getTo());
            }
        }
        if (receivers.contains(client.getCurrentUser())) {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(Collections.singletonList(message));
            }
        }
    }
}
