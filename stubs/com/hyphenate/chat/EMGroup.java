/*
 * Stand-in for the Hyphenate chat SDK's EMGroup (not served): a group of the in-memory chat
 * service; its members include the owner.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String description;
    private final String owner;
    private final List<String> members;

    EMGroup(String groupId, String groupName, String description, String owner, List<String> members) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.owner = owner;
        this.members = members;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getMembers() {
        synchronized (ChatStore.class) {
            return new ArrayList<>(members);
        }
    }

    /** Called with ChatStore locked. */
    void join(String user) {
        if (!members.contains(user)) {
            members.add(user);
        }
    }

    /** Called with ChatStore locked. */
    void leave(String user) {
        members.remove(user);
    }
}
