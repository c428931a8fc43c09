/*
 * Keeps one WebSocket connection to the PK server and turns its text frames into typed callbacks.
 * Constructing an instance opens the connection through the shared static client and request. Each
 * incoming JSON frame is routed by its resType field (1 match, 2 answer, 3 escape) to the matching
 * Gson bean and then handed to the registered OnWebSocketLinstner. Callers get an instance,
 * register a listener, send messages, and finally call closeWebSocket.
 */
package com.jalrevo.txyuu.utils;

import android.os.Handler;

import com.google.gson.Gson;
import com.jalrevo.txyuu.bean.challenge.MasterEscapeBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkAnswerBean;
import com.jalrevo.txyuu.bean.challenge.MasterPkBean;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

import wzp.libs.utils.LogUtils;

/**
 * Description：相约大师pk 之 WebSocketUtils
 */
public class WebSocketUtils {

    /**
     * One client is shared by every instance, and its 60-second read, write and connect timeouts
     * apply to each socket it opens.
     */
    private final static OkHttpClient client = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)    //设置出现错误时进行重新连接
            .readTimeout(60, TimeUnit.SECONDS)  //设置读取超时时间
            .writeTimeout(60, TimeUnit.SECONDS)  //设置写入超时时间
            .connectTimeout(60, TimeUnit.SECONDS) //设置连接超时时间
            .build();

    private static final Request request = new Request.Builder().url("ws://pk.example/api/pk/GetPKUserServer").build();

    /**
     * Replaced on every getInstance call and set to null by closeWebSocket.
     */
    private static WebSocketUtils instance;

    /**
     * Stays null until setOnWebSocketListener is called; frames parsed before then are logged but
     * delivered to no one.
     */
    private OnWebSocketLinstner listener;  //和本类通信的接口

    private boolean isDo = true;


    public static WebSocketUtils getInstance() {
        // Builds a new object on every call, and its webSocket initializer opens a new connection,
        // so two calls yield two separate sockets.
        instance = new WebSocketUtils();
        return instance;
    }

    /**
     * 发送消息到服务器端
     *
     * @param value 要发送的消息
     */
    public void sendMessage(String value) {
        /**
         * 延时200毫秒后发送
         */
        new Handler().postDelayed(() -> webSocket.send(value), 200);

    }

    /**
     * The one-argument overload posts its send 200 ms later through a Handler made on the calling
     * thread, so that thread needs a Looper. This overload sends at once and records the flag in
     * isDo.
     */
    public void sendMessage(String value, boolean isDo) {
        this.isDo = isDo;
        webSocket.send(value);
    }

    /**
     * Set up while the instance is constructed, after the static client and request already exist.
     * OkHttp connects in the background, and send only enqueues the message and returns.
     */
    private WebSocket webSocket = client.newWebSocket(request, new WebSocketListener() {
        //连接成功
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            LogUtils.d("连接成功 -- onOpen");
        }

        //接收服务器信息  string 内容
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            LogUtils.d("接收服务器消息(String类型) -- onMessage:" + text);

            try {
                JSONObject jsonObject = new JSONObject(text);
                // If resType is missing or not numeric, getInt throws JSONException and the catch
                // below drops the frame.
                int resType = jsonObject.getInt("resType");
                // A resType other than 1, 2 or 3 fits no branch and is only logged.
                if (resType == 1) {//匹配反回的resType为1

                    // Gson maps the entire frame text onto the bean, not just a nested payload.
                    MasterPkBean matchBean = new Gson().fromJson(text, MasterPkBean.class);
                    LogUtils.d("匹配成功，响应数据为：" + matchBean.toString());
                    if (listener != null) {
                        listener.onMatchSuccess(matchBean);
                    }

                } else if (resType == 2) {//答题反回的resType为2

                    MasterPkAnswerBean matchAnswerBean = new Gson().fromJson(text, MasterPkAnswerBean.class);
                    LogUtils.d("答题成功，响应数据为" + matchAnswerBean.toString());
                    if (listener != null) {
                        listener.onAnswerSuccess(matchAnswerBean);
                    }

                } else if (resType == 3) {//逃跑反回的resType为3

                    MasterEscapeBean matchEscapeBean = new Gson().fromJson(text, MasterEscapeBean.class);
                    LogUtils.d("逃跑成功，响应数据为" + matchEscapeBean.toString());
                    if (listener != null) {
                        listener.onEscapeSuccess(matchEscapeBean);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //接收服务器信息  byte 内容
        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            String string = bytes.utf8();

        }

        //正在关闭连接
        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            LogUtils.d("连接正在关闭 -- onClosing");
        }

        //已关闭连接
        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            LogUtils.d("连接已关闭 -- onClosed");
        }

        //连接失败
        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Failures are only logged; nothing here reconnects or tells the listener.
            super.onFailure(webSocket, t, response);
            if (t instanceof SocketTimeoutException) {      //判断超时异常
                LogUtils.d("连接失败 -- 连接超时：" + t.getMessage());
            } else if (t instanceof UnknownHostException) //判断找不到服务器地址
            {
                LogUtils.d("连接失败 -- 服务器主机未找到：" + t.getMessage());
            } else    // 其他异常
            {
                t.printStackTrace();
                LogUtils.d("连接失败 -- 其他错误：" + t.toString());
            }
        }
    });

    /**
     * 添加listener的set方法
     *
     * @param listener
     */
    public void setOnWebSocketListener(OnWebSocketLinstner listener) {
        this.listener = listener;
    }

    /**
     * 返回webSocket
     *
     * @return
     */
    public WebSocket getWebSocket() {
        return webSocket;
    }

    /**
     * 关闭webSocket连接的方法
     */
    public void closeWebSocket() {
        // cancel() drops the connection at once and discards any queued messages, unlike a
        // graceful close.
        webSocket.cancel();
        instance = null;
    }

    /**
     * 自定义的接口
     */
    public interface OnWebSocketLinstner {
        /**
         * OkHttp invokes this on its own listener thread, not the main thread, for each frame with
         * resType 1.
         */
        void onMatchSuccess(MasterPkBean matchBean);

        void onAnswerSuccess(MasterPkAnswerBean matchAnswerBean);

        void onEscapeSuccess(MasterEscapeBean matchEscapeBean);
    }

}
