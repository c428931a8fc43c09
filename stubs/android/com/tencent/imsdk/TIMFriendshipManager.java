package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the IM SDK's friendship manager, part of the in-process IM service (see TIMManager):
 * the users' profiles (nickname, face URL) and friend lists, in one static store keyed by user id.
 * A friend request is accepted at once, on both sides.
 */
public class TIMFriendshipManager {
    /** deleteFriends type that deletes the friendship on both sides (else only on the own side). */
    public static final int TIM_FRIEND_DEL_BOTH = 2;
    /** Result codes of a friend request or deletion. */
    public static final int RESULT_OK = 0;
    public static final int RESULT_FRIEND_EXIST = 30001;
    public static final int RESULT_NOT_FRIEND = 31704;

    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    /** Sets the logged-in user's profile; keys are TIMUserProfile's nickname and face URL keys. */
    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me == null) {
            TIMManager.postError(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        for (String key : profileMap.keySet()) {
            // Any other key fails with ERR_INVALID_PARAMETERS in this stub, unlike the IM SDK,
            // which also takes other profile keys such as gender and self signature.
            if (!TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK.equals(key) && !TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL.equals(key)) {
                TIMManager.postError(callBack, TIMManager.ERR_INVALID_PARAMETERS, "unknown profile key " + key);
                return;
            }
        }
        TIMUserProfile profile = queryUserProfile(me);
        for (Map.Entry<String, Object> entry : profileMap.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue().toString();
            if (TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK.equals(entry.getKey())) {
                profile.setNickName(value);
            } else {
                profile.setFaceUrl(value);
            }
        }
        postSuccess(callBack);
    }

    /** The profile of a user (empty nickname and face URL until the user sets them). */
    public TIMUserProfile queryUserProfile(String identifier) {
        // An unknown user gets a new empty profile here, so this never returns null, unlike the IM
        // SDK, which returns null for a user it has no local profile of.
        TIMUserProfile profile = profiles.get(identifier);
        if (profile == null) {
            profile = new TIMUserProfile(identifier);
            profiles.put(identifier, profile);
        }
        return profile;
    }

    public void addFriend(TIMFriendRequest request, final TIMValueCallBack<TIMFriendResult> callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me == null) {
            TIMManager.postError(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String other = request.getIdentifier();
        final TIMFriendResult result;
        if (friendsOf(me).contains(other)) {
            result = new TIMFriendResult(other, RESULT_FRIEND_EXIST, "Err_SNS_FriendAdd_Friend_Exist");
        } else {
            friendsOf(me).add(other);
            friendsOf(other).add(me);
            result = new TIMFriendResult(other, RESULT_OK, "");
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(result);
            }
        });
    }

    public void deleteFriends(List<String> identifiers, int delFriendType, final TIMValueCallBack<List<TIMFriendResult>> callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me == null) {
            TIMManager.postError(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        final List<TIMFriendResult> results = new ArrayList<>();
        for (String other : identifiers) {
            if (friendsOf(me).remove(other)) {
                if (delFriendType == TIM_FRIEND_DEL_BOTH) {
                    friendsOf(other).remove(me);
                }
                results.add(new TIMFriendResult(other, RESULT_OK, ""));
            } else {
                results.add(new TIMFriendResult(other, RESULT_NOT_FRIEND, "not a friend"));
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(results);
            }
        });
    }

    /** The logged-in user's friends, in the order they were added. */
    public List<TIMFriend> queryFriendList() {
        List<TIMFriend> list = new ArrayList<>();
        String me = TIMManager.getInstance().getLoginUser();
        if (me != null) {
            for (String id : friendsOf(me)) {
                list.add(new TIMFriend(id));
            }
        }
        return list;
    }

    private Set<String> friendsOf(String user) {
        Set<String> set = friends.get(user);
        if (set == null) {
            set = new LinkedHashSet<>();
            friends.put(user, set);
        }
        return set;
    }

    private static void postSuccess(final TIMCallBack callBack) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }
}
