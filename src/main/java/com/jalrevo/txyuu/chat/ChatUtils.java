/*
 * Static helpers over the IM SDK's friendship manager. They update the user's own avatar and
 * nickname, and add or delete a friend. Every call is asynchronous, returns nothing to the caller,
 * and reports its outcome only through debug logs.
 */
package com.jalrevo.txyuu.chat;

import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wzp.libs.utils.LogUtils;

/**
 * 即时通讯工具类
 */
public class ChatUtils {

    /**
     * 更换用户头像
     *
     * @param url 图片地址
     */
    public static void modifyCommAvatar(String url) {
        // Tag_Profile_IM_Image is the SDK's profile key for the avatar; the map may hold several
        // keys, as the combined method below does.
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Image", url);
        // Returns immediately; success or failure arrives later in the callback and is only
        // logged.
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.d("即时通讯-上传用户头像 -- onError：" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("即时通讯-上传用户头像 -- onSuccess");
            }
        });

    }

    /**
     * 更新用户昵称
     *
     * @param name 更新的昵称
     */
    public static void modifyCommNickName(String name) {
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Nick", name);
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.d("即时通讯-更新用户昵称 -- onError：" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("即时通讯-更新用户昵称 -- onSuccess");
            }
        });
    }

    /**
     * 更新头像和昵称
     *
     * @param userUrl  图片地址
     * @param userName 用户昵称
     */
    public static void modifyCommAvatarName(String userUrl, String userName) {
        // Sends both fields in one request, so they succeed or fail together rather than as two
        // separate calls.
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Image", userUrl);
        profileMap.put("Tag_Profile_IM_Nick", userName);
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.d("即时通讯-上传用户头像和昵称 -- onError：" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("即时通讯-上传用户头像和昵称 -- onSuccess");
            }
        });
    }

    /**
     * 添加好友
     *
     * @param identifier 用户id
     */
    public static void addFriend(String identifier) {
        // The identifier is the peer's IM user id; ChatActivity passes the id from its ChatInfo.
        TIMFriendRequest timFriendRequest = new TIMFriendRequest(identifier);
        //设置请求说明
        timFriendRequest.setAddWording("");
        //设置来源
        timFriendRequest.setAddSource("android");

        // onError covers request failure; onSuccess may still carry a refusal, which is read from
        // the result code.
        TIMFriendshipManager.getInstance().addFriend(timFriendRequest, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.d("即时通讯添加好友 errcode = " + i + ", desc = " + s);
            }

            @Override
            public void onSuccess(TIMFriendResult timFriendResult) {
                LogUtils.d("即时通讯添加好友 success result : " + timFriendResult.toString());
                // Maps each result code to its own log message; for example, 30539 means the
                // request now waits for the peer's approval.
                switch (timFriendResult.getResultCode()) {
                    case 0:
                        LogUtils.d("即时通讯添加好友 - 成功");
                        break;
                    case 30014:
                        LogUtils.d("即时通讯添加好友 - 对方的好友数已达系统上限");
                        break;
                    case 30515:
                        LogUtils.d("即时通讯添加好友 - 被加好友在自己的黑名单中");
                        break;
                    case 30539:
                        LogUtils.d("即时通讯添加好友 - 等待好友审核同意");
                        break;
                    // Code 30001 covers two cases, told apart only by the result info string. An
                    // exact "Err_SNS_FriendAdd_Friend_Exist" means already friends; anything else,
                    // including null via TextUtils.equals, is logged as the own-limit message.
                    case 30001:
                        if (TextUtils.equals(timFriendResult.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist"))
                        {
                            LogUtils.d("即时通讯添加好友 - 对方已是您的好友");
                        }else {
                            LogUtils.d("即时通讯添加好友 - 您的好友数已达系统上限");
                        }

                        break;
                    case 30010:
                        LogUtils.d("即时通讯添加好友 - 您的好友数已达系统上限");
                        break;
                    case 30525:
                        LogUtils.d("即时通讯添加好友 - 您已被被对方设置为黑名单");
                        break;
                    case 30516:
                        LogUtils.d("即时通讯添加好友 - 对方已禁止加好友");
                        break;
                    default:
                        // Unlisted codes log the raw code and info so new cases can still be
                        // diagnosed.
                        LogUtils.d("即时通讯添加好友 :" + timFriendResult.getResultCode() + "==" + timFriendResult.getResultInfo());
                }
            }
        });
    }

    /**
     * 删除好友
     *
     * @param identifier 用户id
     */
    public static void deleteFriend(String identifier) {
        // The SDK call takes a list, so the single id is wrapped in a one-element list.
        List<String> identifiers = new ArrayList<>();
        identifiers.add(identifier);
        //删除类型 2
        TIMFriendshipManager.getInstance().deleteFriends(identifiers, 2, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.d("即时通讯删除好友 Error code = " + i + ", desc = " + s);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                // Logs success without inspecting the per-friend results in the returned list.
                LogUtils.d("即时通讯删除好友 deleteFriends success");
            }
        });
    }


}
