/*
 * Keeps one shared OkHttp client and request for the PK user-server WebSocket and opens a socket
 * for each listener passed in. After each open it shuts down the client's dispatcher executor. The
 * next requestSocket rebuilds the client around a fresh Dispatcher before opening.
 */
package com.jalrevo.txyuu.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocketListener;

public class WebSocketHelper {

    private static final String TAG = "WebSocketHelper";

    private static WebSocketHelper webSocketHelper;

    private OkHttpClient client;//创建一个OkHttpClient对象
    private Request request = null; //创建一个Request

    public WebSocketHelper() {
        request = new Request.Builder().url("ws://api.example/api/pk/GetPKUserServer").build();

        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(60L, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(60L, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(60L, TimeUnit.SECONDS)//设置连接超时时间
                .build();
    }

    /**
     * Lazily creates the shared instance on the first call. Later calls return that same object
     * and its client.
     */
    public static WebSocketHelper getInstance(){
        if(webSocketHelper == null){
            webSocketHelper = new WebSocketHelper();
        }
        return webSocketHelper;
    }

    public void requestSocket(WebSocketListener webSocketListener){
        // The last request or release shut the dispatcher's threads down: a later socket gets new ones.
        if(client.dispatcher().executorService().isShutdown()){
            // newBuilder keeps the retry and timeout settings and replaces only the dispatcher.
            client = client.newBuilder().dispatcher(new Dispatcher()).build();
        }
        client.newWebSocket(request, webSocketListener);
//关闭释放
        client.dispatcher().executorService().shutdown();
    }

    /**
     * ExecutorService.shutdown refuses new tasks but lets already submitted ones finish.
     */
    public void release(){
        client.dispatcher().executorService().shutdown();
    }

}
