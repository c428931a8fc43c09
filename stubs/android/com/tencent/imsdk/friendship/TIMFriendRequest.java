package com.tencent.imsdk.friendship;

/**
 * Stand-in for the IM SDK's friend request (see TIMFriendshipManager.addFriend).
 */
public class TIMFriendRequest {
    private final String identifier;
    private String addWording = "";
    private String addSource = "";

    public TIMFriendRequest(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Never read here; the IM SDK sends it with the request.
     */
    public void setAddWording(String addWording) {
        this.addWording = addWording;
    }

    public void setAddSource(String addSource) {
        this.addSource = addSource;
    }
}
