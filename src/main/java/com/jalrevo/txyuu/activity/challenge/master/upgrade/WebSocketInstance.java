/*
 * Keeps one process-wide OkHttp WebSocket to the PK server and routes each incoming JSON message,
 * by its ResState code, to one match listener or one PK listener. All state is static: the socket,
 * the current instance and both listeners are shared by every caller. Listeners stay registered
 * when the connection is replaced. getInstance opens the connection lazily, and closeWebSocket, or
 * a failure of the current socket, drops the instance so the next getInstance builds a new client
 * and socket. Listener callbacks run on OkHttp's reader thread, not on the main thread.
 */
package com.jalrevo.txyuu.activity.challenge.master.upgrade;

import android.os.Handler;

import com.google.gson.Gson;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.MatchSucBean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.MyResponseBean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.OtherResponseBean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.PKCountdownBean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.PKQABean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.PKResultBean;
import com.jalrevo.txyuu.activity.challenge.master.upgrade.bean.ReConnectSucBean;
import com.jalrevo.txyuu.constants.HttpConstants;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;

import wzp.libs.utils.LogUtils;

/**
 * WebSocket 用于 PK
 */

public class WebSocketInstance {

    /**
     * Current socket, replaced each time getInstance builds a new one. closeWebSocket and failures
     * leave it pointing at the old socket until then.
     */
    private static WebSocket webSocket;

    /**
     * Non-null while a connection started by getInstance has not been discarded; the object itself
     * carries no state.
     */
    private static WebSocketInstance instance;

    /**
     * One listener of each kind at a time. A setter replaces the previous one, and null stops
     * delivery for that kind because every dispatch checks for null.
     */
    private static OnSocketMatchLinstner onSocketMatchLinstner;
    private static OnSocketPKListener onSocketPKListener;

    /**
     * Builds the client and opens the socket on the first call, and again after closeWebSocket or a
     * connection failure.
     * The socket field is assigned before instance.
     */
    public static WebSocketInstance getInstance() {

        if (null == instance) {
            // newWebSocket starts connecting in the background and returns at once, so getInstance
            // can return before onOpen has run.
            webSocket = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)  //发生连接错误时重试
                    .readTimeout(60, TimeUnit.SECONDS)   //设置连接超时，读超时时间
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build()
                    .newWebSocket(new Request.Builder()
                            .url(HttpConstants.pkUrl)
                            .build(), new WebSocketListener() {

                        @Override
                        public void onOpen(WebSocket webSocket, Response response) {
                            super.onOpen(webSocket, response);
                            LogUtils.d("连接成功 -- onOpen");
                        }


                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            super.onMessage(webSocket, text);
                            //按 ResState 解析并分发
                            try {
                                // Each message is parsed twice: JSONObject reads only ResState,
                                // then Gson fills the bean for that code. A missing ResState,
                                // malformed JSON or an exception thrown by a listener is caught
                                // below, so only that message is dropped and later ones still
                                // arrive.
                                JSONObject jsonObject = new JSONObject(text);
                                int resState = jsonObject.getInt("ResState");

                                // Codes handled: 1 match found, 9 reconnected, 5 question and
                                // answers, 6 countdown, 7 or 3 result, 10 own answer, 2 opponent
                                // answer, 11 logged only. Any other code is ignored.
                                if(resState == 1){    //匹配成功响应
                                    MatchSucBean matchSucBean = new Gson().fromJson(text, MatchSucBean.class);
                                    LogUtils.d("响应 - 匹配成功响应：" + text);

                                    if(null != onSocketMatchLinstner)
                                        onSocketMatchLinstner.onMatchSuccess(matchSucBean);
                                }

                                // This starts a second if chain, but the codes are distinct, so
                                // each message still reaches at most one branch.
                                if(resState == 9){    //断开重连成功
                                    ReConnectSucBean reConnectSucBean = new Gson().fromJson(text, ReConnectSucBean.class);
                                    LogUtils.d("响应 - 重新连接成功响应：" + text);

                                    if(null != onSocketMatchLinstner)
                                        onSocketMatchLinstner.onReConnectSuccess(reConnectSucBean);
                                }

                                else if(resState == 5){    //题目和答案
                                    PKQABean pkqaBean = new Gson().fromJson(text, PKQABean.class);
                                    LogUtils.d("响应 - 匹配成功后获得题目和答案：" + text);

                                    if(null != onSocketPKListener)
                                        onSocketPKListener.onQASuccess(pkqaBean);
                                }

                                else if(resState == 6){     //倒计时
                                    PKCountdownBean pkCountdownBean = new Gson().fromJson(text, PKCountdownBean.class);
                                    LogUtils.d("响应 - 题目倒计时：" + text);

                                    if(null != onSocketPKListener)
                                        onSocketPKListener.onPkCountdown(pkCountdownBean);
                                }

                                else if((resState == 7) || (resState == 3)){  //PK结果

                                    // Both 7 and 3 go to onPKResult; the result screen tells them
                                    // apart with getResState.
                                    PKResultBean pkResultBean = new Gson().fromJson(text, PKResultBean.class);
                                    LogUtils.d("响应 - 获取PK结果：" + text);

                                    if(null != onSocketPKListener)
                                        onSocketPKListener.onPKResult(pkResultBean);
                                }

                                else if(resState == 10){     //自己答题响应
                                    MyResponseBean myResponseBean = new Gson().fromJson(text, MyResponseBean.class);
                                    LogUtils.d("响应 - 自己答题响应：" + text);

                                    if(null != onSocketPKListener)
                                        onSocketPKListener.onMyResponse(myResponseBean);
                                }
                                else if(resState == 2){      //对手答题响应
                                    OtherResponseBean otherResponseBean = new Gson().fromJson(text, OtherResponseBean.class);
                                    LogUtils.d("响应 - 对手答题响应：" + text);

                                    if(null != onSocketPKListener)
                                        onSocketPKListener.onOtherResponse(otherResponseBean);
                                }
                                else if(resState == 11){    //逃跑失败响应
                                    LogUtils.d("响应 - 逃跑失败响应：" + text);
                                }



                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onClosing(WebSocket webSocket, int code, String reason) {
                            super.onClosing(webSocket, code, reason);
                            LogUtils.d("连接正在关闭 -- onClosing");
                        }

                        @Override
                        public void onClosed(WebSocket webSocket, int code, String reason) {
                            super.onClosed(webSocket, code, reason);
                            LogUtils.d("连接已关闭 -- onClosed");
                        }

                        @Override
                        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                            super.onFailure(webSocket, t, response);
                            // Only a failure of the socket held now clears instance; a late
                            // failure of a socket that was already replaced leaves the newer
                            // instance in place. Listeners are not told of failures.
                            if (webSocket == WebSocketInstance.webSocket) {
                                instance = null;
                            }
                            //错误和异常响应
                            if (t instanceof SocketTimeoutException) {
                                LogUtils.d("连接失败 -- 连接超时：" + t.getMessage());
                            } else if (t instanceof UnknownHostException) {
                                LogUtils.d("连接失败 -- 服务器主机未找到：" + t.getMessage());
                            } else {
                                t.printStackTrace();
                                LogUtils.d("连接失败 -- 其他错误：" + t.toString());
                            }
                        }
                    });

            // Assigned after the socket, so a non-null instance means webSocket has been set.
            instance = new WebSocketInstance();
        }
        return instance;
    }

    //对webSocket发起匹配请求
    public void sendMessage(String message) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. The send happens 800 ms later and uses whatever
        // socket webSocket holds at that moment.
        new Handler().postDelayed(() -> {
            LogUtils.d("发起 - 发起匹配请求:" + message);
            webSocket.send(message);
        }, 800);
    }

    //立马发
    public void sendMessageQuick(String message) {
        // Sends at once on the current socket; OkHttp enqueues the text and writes it on its own
        // thread.
        webSocket.send(message);
    }

    public void setOnSocketMatchLinstner(OnSocketMatchLinstner linstner) {
        onSocketMatchLinstner = linstner;
    }

    public void setOnSocketPKListener(OnSocketPKListener pkListener) {
        onSocketPKListener = pkListener;
    }

    /** 监听重新匹配成功响应 & 匹配成功响应 */
    public interface OnSocketMatchLinstner {

        void onMatchSuccess(MatchSucBean matchSucBean);

        void onReConnectSuccess(ReConnectSucBean reConnectSucBean);
    }

    public interface OnSocketPKListener {

        /**
         * One callback per code: 5, 6, 7 or 3, 10 and 2.
         */
        void onQASuccess(PKQABean pkqaBean);

        void onPkCountdown(PKCountdownBean countdownBean);

        void onPKResult(PKResultBean pkResultBean);

        void onMyResponse(MyResponseBean myResponseBean);

        void onOtherResponse(OtherResponseBean otherResponseBean);
    }


    //丢弃当前实例，下次获取时重新建立连接
    public void closeWebSocket() {
        if (null != webSocket) {
            // 1000 is the normal-closure code; the close is graceful, and onClosing and onClosed
            // only log it. The listeners stay registered.
            webSocket.close(1000, null);
        }
        // Cleared even when no socket exists, so the next getInstance always builds a fresh client
        // and connection.
        instance = null;
    }
}
