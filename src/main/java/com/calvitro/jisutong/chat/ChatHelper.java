/*
 * Holds app-wide chat state in one lazily created singleton. That state is the application context
 * from init, the current user name, and a map of contacts keyed by user name. Two inner helpers
 * read it. UserProfileManager builds an EaseUser for the current name and rebuilds it when the
 * name changes. Notifier posts a new-message notification with the stored context. init must run
 * before any notification can show, because onNewMsg returns silently while the context is null.
 */
package com.calvitro.jisutong.chat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 即时通讯帮助类：当前用户（用户名、头像、昵称）、联系人和新消息通知
 */
public class ChatHelper {
    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * creating one.
     */
    private static ChatHelper instance;

    private Context appContext;
    private String currentUserName;
    /**
     * Guarded by locking on the map itself. Saving a user whose name is already present replaces
     * the earlier entry.
     */
    private final Map<String, EaseUser> contacts = new HashMap<>();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final Notifier notifier = new Notifier();

    private ChatHelper() {
    }

    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    /**
     * 在Application.onCreate中调用
     */
    public void init(Context context) {
        // Keeping the application context stops the static singleton from holding a short-lived
        // activity.
        appContext = context.getApplicationContext();
    }

    /**
     * 设置当前登录的聊天用户名（"jst_u" + 会员id）
     */
    public void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public Notifier getNotifier() {
        return notifier;
    }

    /**
     * 保存（或更新）一个联系人的头像和昵称
     */
    public void saveContact(EaseUser user) {
        synchronized (contacts) {
            contacts.put(user.getUsername(), user);
        }
    }

    /**
     * 当前用户的资料，用户名变化时换成新用户
     */
    public class UserProfileManager {
        private EaseUser currentUser;
        private String currentUserInfoName;

        public synchronized EaseUser getCurrentUserInfo() {
            // Rebuilds whenever the cached name differs from the helper's current name, e.g. after
            // a switch from one user to another. While the current name is null, each call makes a
            // new EaseUser, because a null cached name always forces a rebuild.
            if (currentUser == null || currentUserInfoName == null || !currentUserInfoName.equals(currentUserName)) {
                currentUserInfoName = currentUserName;
                currentUser = new EaseUser(currentUserName);
            }
            return currentUser;
        }
    }

    /**
     * 新消息通知：在通知栏显示消息摘要，点击打开应用
     */
    public class Notifier {
        private static final String CHANNEL_ID = "chat_message";
        private static final int NOTIFY_ID = 341;

        public void onNewMsg(EMMessage message) {
            if (appContext == null) {
                return;
            }
            NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels are required from API 26; this check creates the channel only when none
            // with this id exists yet.
            if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setContentTitle("您有一条新消息")
                    .setContentText(EaseCommonUtils.getMessageDigest(message, appContext))
                    .setWhen(message.getMsgTime())
                    .setAutoCancel(true);
            // A tap opens the app's launch activity. If the package has none, the notification is
            // posted without a tap action.
            Intent launch = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
            if (launch != null) {
                // The immutable flag keeps the launch intent fixed, and UPDATE_CURRENT refreshes
                // any earlier pending intent made with request code 0.
                builder.setContentIntent(PendingIntent.getActivity(appContext, 0, launch,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            // The fixed id makes each new message replace the previous notification instead of
            // adding another.
            manager.notify(NOTIFY_ID, builder.build());
        }
    }
}
