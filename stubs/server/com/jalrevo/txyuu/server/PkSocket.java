package com.jalrevo.txyuu.server;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Server side of one connection to the PK WebSocket ({@code /api/pk/GetPKUserServer}, the app's
 * HttpConstants.pkUrl). Callbacks run on OkHttp threads; reply with {@link #send}.
 *
 * <p>The PK protocol itself (matching two players within the client's 15 s wait, the questions,
 * the server-driven countdown, answers and the result, with ResState codes) is {@link PkRooms}'s, which keeps
 * its rooms and timers outside the JSON state ({@link PkApi#reset} drops them).
 */
public class PkSocket extends WebSocketListener {
    private final BackendServer server;
    private volatile WebSocket socket;

    PkSocket(BackendServer server) {
        this.server = server;
    }

    public boolean send(String text) {
        return socket != null && socket.send(text);
    }

    public void close() {
        if (socket != null) socket.close(1000, "server reset");
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        server.pkOpened(this);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        PkRooms.of(server).onMessage(this, text);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        server.pkClosed(this);
        PkRooms.of(server).onClosed(this);
        webSocket.close(1000, null);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        server.pkClosed(this);
        PkRooms.of(server).onClosed(this);
    }
}
