/*
 * Stand-in for the Hyphenate chat SDK's EMClient (not served): logs one user at a time in to the
 * in-memory chat service (ChatStore). An account is made on its first login; later logins must
 * give the same password. The state changes at once; as in the SDK, the callback comes later on
 * a thread of its own.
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
                callBack(callback, 200, "User is already login");
                return;
            }
            String known = ChatStore.passwords.get(username);
            if (known != null && !known.equals(password)) {
                callBack(callback, 202, "User authentication failed");
                return;
            }
            ChatStore.passwords.put(username, password);
            currentUser = username;
        }
        callBack(callback, 0, null);
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        groupManager.clearLocal();
        callBack(callback, 0, null);
    }

    /** Calls back on a thread of its own: onSuccess for code 0, else onError. */
    private static void callBack(final EMCallBack callback, final int code, final String message) {
        if (callback == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, message);
                }
            }
        }).start();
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
