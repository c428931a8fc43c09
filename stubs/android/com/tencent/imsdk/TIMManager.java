package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the IM SDK's manager. The IM service is a server that can't be had (and the served
 * SDK is an Android-native build that a JVM can't load), so this is an IM service inside this
 * process: one static store, keyed by user id, of every user's one-to-one conversations. Logging in
 * makes a user the one this process acts for; a message sent to another user waits for that user,
 * and the listeners are told of it when that user is logged in. Any user id may log in: the
 * signature is not checked (a sign-in service is not rebuilt). State changes at once; callbacks and
 * listeners run on the main thread, posted after the call.
 */
public class TIMManager {
    /** The IM SDK's error codes that this stand-in gives. */
    static final int ERR_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager instance = new TIMManager();

    /** One conversation of one user: its messages, oldest first, and how many are unread. */
    static class Conv {
        final List<TIMMessage> messages = new ArrayList<>();
        int unread;
    }

    /** user id -> peer id -> conversation. */
    private final Map<String, Map<String, Conv>> conversations = new HashMap<>();
    /** user id -> messages received that the listeners have not been told of yet. */
    private final Map<String, List<TIMMessage>> undelivered = new HashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private Context context;
    private String loginUser;
    private long lastSeq;

    public static TIMManager getInstance() {
        return instance;
    }

    public boolean init(Context context) {
        this.context = context;
        return true;
    }

    public void login(String identifier, String userSig, final TIMCallBack callBack) {
        if (context == null) {
            postError(callBack, ERR_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (identifier == null || identifier.isEmpty()) {
            postError(callBack, ERR_INVALID_PARAMETERS, "empty identifier");
            return;
        }
        loginUser = identifier;
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
        final List<TIMMessage> msgs = undelivered.remove(identifier);
        if (msgs != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (TIMMessageListener listener : listeners) {
                        if (listener.onNewMessages(msgs)) {
                            break;
                        }
                    }
                }
            });
        }
    }

    public void logout(final TIMCallBack callBack) {
        loginUser = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /** Id of the logged-in user, null when none is. */
    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The logged-in user's conversations, the one with the latest message first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        if (loginUser == null || !conversations.containsKey(loginUser)) {
            return list;
        }
        final Map<String, Conv> mine = conversations.get(loginUser);
        List<String> peers = new ArrayList<>(mine.keySet());
        Collections.sort(peers, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(lastSeq(mine.get(b)), lastSeq(mine.get(a)));
            }
        });
        for (String peer : peers) {
            list.add(new TIMConversation(TIMConversationType.C2C, peer));
        }
        return list;
    }

    /** The logged-in user's conversation with the peer (it is kept once a message is sent or received). */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** Deletes the logged-in user's conversation with the peer and its messages (the peer keeps them). */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        return loginUser != null && conversations.containsKey(loginUser)
                && conversations.get(loginUser).remove(peer) != null;
    }

    private static long lastSeq(Conv conv) {
        return conv.messages.isEmpty() ? 0 : conv.messages.get(conv.messages.size() - 1).seq;
    }

    /** The logged-in user's conversation with the peer; made when create is true. */
    Conv conv(String peer, boolean create) {
        return loginUser == null ? null : conv(loginUser, peer, create);
    }

    private Conv conv(String user, String peer, boolean create) {
        Map<String, Conv> map = conversations.get(user);
        if (map == null && create) {
            map = new HashMap<>();
            conversations.put(user, map);
        }
        Conv conv = map == null ? null : map.get(peer);
        if (conv == null && create) {
            conv = new Conv();
            map.put(peer, conv);
        }
        return conv;
    }

    /** Stamps the message and puts it in the conversations of sender and receiver. */
    void store(String from, String to, TIMMessage msg) {
        msg.sender = from;
        msg.receiver = to;
        msg.seq = ++lastSeq;
        msg.timestamp = System.currentTimeMillis() / 1000;
        conv(from, to, true).messages.add(msg);
        if (!from.equals(to)) {
            Conv theirs = conv(to, from, true);
            theirs.messages.add(msg);
            theirs.unread++;
            List<TIMMessage> waiting = undelivered.get(to);
            if (waiting == null) {
                waiting = new ArrayList<>();
                undelivered.put(to, waiting);
            }
            waiting.add(msg);
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void postError(final TIMCallBack callBack, final int code, final String desc) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }
        });
    }

    static void postError(final TIMValueCallBack<?> callBack, final int code, final String desc) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }
        });
    }
}
