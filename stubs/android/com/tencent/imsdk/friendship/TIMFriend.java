package com.tencent.imsdk.friendship;

/**
 * Stand-in for the IM SDK's friend entry (see TIMFriendshipManager.queryFriendList).
 */
public class TIMFriend {
    private final String identifier;

    public TIMFriend(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
