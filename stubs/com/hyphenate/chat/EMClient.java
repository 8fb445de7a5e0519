/*
 * Stand-in for the Hyphenate chat SDK's EMClient (not served): logs one user at a time in to the
 * in-memory chat service (ChatStore). An account is made on its first login; later logins must
 * give the same password. Callbacks run on the calling thread.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        synchronized (ChatStore.class) {
            if (currentUser != null) {
                callback.onError(200, "User is already login");
                return;
            }
            String known = ChatStore.passwords.get(username);
            if (known != null && !known.equals(password)) {
                callback.onError(202, "User authentication failed");
                return;
            }
            ChatStore.passwords.put(username, password);
            currentUser = username;
        }
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        groupManager.clearLocal();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean updateCurrentUserNick(String nick) {
        String user = currentUser;
        if (user == null) {
            return false;
        }
        synchronized (ChatStore.class) {
            ChatStore.nicks.put(user, nick);
        }
        return true;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
