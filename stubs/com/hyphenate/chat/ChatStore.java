/*
 * Stand-in for the Hyphenate chat SDK (not served): the chat service's state, in memory for the
 * process: accounts, each user's conversations, and the groups (seeded from groups.json beside
 * this file), so that what one user sends, another reads after logging in.
 */
package com.hyphenate.chat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatStore {
    static final Map<String, String> passwords = new HashMap<>();
    static final Map<String, String> nicks = new HashMap<>();
    /** user -> conversation id (the other user, or the group) -> conversation */
    static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    public static final Map<String, EMGroup> groups = new LinkedHashMap<>();

    static {
        try {
            InputStream in = ChatStore.class.getResourceAsStream("groups.json");
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                JSONArray seed = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < seed.length(); i++) {
                    JSONObject g = seed.getJSONObject(i);
                    List<String> members = new ArrayList<>();
                    JSONArray m = g.getJSONArray("members");
                    for (int j = 0; j < m.length(); j++) {
                        members.add(m.getString(j));
                    }
                    EMGroup group = new EMGroup(g.getString("groupId"), g.getString("groupName"),
                            g.getString("description"), g.getString("owner"), members);
                    groups.put(group.getGroupId(), group);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("groups.json", e);
        }
    }

    private ChatStore() {
    }

    static synchronized EMConversation conversation(String user, String id, boolean create) {
        Map<String, EMConversation> mine = conversations.get(user);
        if (mine == null) {
            if (!create) {
                return null;
            }
            mine = new HashMap<>();
            conversations.put(user, mine);
        }
        EMConversation c = mine.get(id);
        if (c == null && create) {
            c = new EMConversation();
            mine.put(id, c);
        }
        return c;
    }
}
