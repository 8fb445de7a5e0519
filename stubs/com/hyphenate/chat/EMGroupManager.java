/*
 * Stand-in for the Hyphenate chat SDK's EMGroupManager (not served): the groups of the in-memory
 * chat service. The "FromServer" calls read ChatStore and need a logged-in user; getGroup only
 * knows the groups this client has loaded since login, as the SDK's local cache does.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EMGroupManager {
    private final EMClient client;
    private final Set<String> local = new HashSet<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public EMGroup getGroup(String groupId) {
        synchronized (ChatStore.class) {
            return local.contains(groupId) ? ChatStore.groups.get(groupId) : null;
        }
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        user();
        synchronized (ChatStore.class) {
            return load(groupId);
        }
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        String user = user();
        List<EMGroup> joined = new ArrayList<>();
        synchronized (ChatStore.class) {
            for (EMGroup group : ChatStore.groups.values()) {
                if (group.getMembers().contains(user)) {
                    local.add(group.getGroupId());
                    joined.add(group);
                }
            }
        }
        return joined;
    }

    public void joinGroup(String groupId) throws HyphenateException {
        String user = user();
        synchronized (ChatStore.class) {
            // Joins any group that exists, with no check of its type and no approval step. The
            // SDK's joinGroup only admits public groups open to all. Likewise, leaveGroup here
            // lets the owner leave, which the SDK refuses.
            load(groupId).join(user);
        }
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        String user = user();
        synchronized (ChatStore.class) {
            load(groupId).leave(user);
            local.remove(groupId);
        }
    }

    /** cursor is the index of the page's first group ("" or null: from the start). */
    public EMCursorResult<EMGroupInfo> getPublicGroupsFromServer(int pageSize, String cursor) throws HyphenateException {
        user();
        // A cursor that is not a decimal index throws NumberFormatException here rather than
        // HyphenateException.
        int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        List<EMGroupInfo> page = new ArrayList<>();
        synchronized (ChatStore.class) {
            List<EMGroup> all = new ArrayList<>(ChatStore.groups.values());
            for (int i = from; i < all.size() && page.size() < pageSize; i++) {
                page.add(new EMGroupInfo(all.get(i).getGroupId(), all.get(i).getGroupName()));
            }
        }
        return new EMCursorResult<>(page, String.valueOf(from + page.size()));
    }

    void clearLocal() {
        synchronized (ChatStore.class) {
            local.clear();
        }
    }

    private String user() throws HyphenateException {
        String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException("User is not logged in");
        }
        return user;
    }

    private EMGroup load(String groupId) throws HyphenateException {
        EMGroup group = ChatStore.groups.get(groupId);
        if (group == null) {
            throw new HyphenateException("Group " + groupId + " does not exist");
        }
        local.add(groupId);
        return group;
    }
}
