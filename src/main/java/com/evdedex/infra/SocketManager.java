package com.evdedex.infra;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.model.SocketConnectionParams;
import com.evdedex.infra.network.ChatHosts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The socket manager: one WebSocket (OkHttp) per socket URL.
 * <ul>
 * <li>open(params) opens the socket of params' URL with its headers; listeners hear when it opens or
 * closes.</li>
 * <li>send(request) sends request.getRequest() on the socket of request.getSocketUrl() (the last
 * opened one when that URL has none) and keeps the request until a frame with "reqId" equal to its
 * id comes back; the request's handler then reads it.</li>
 * <li>Frames without "reqId" are notifications: they go to the handlers given to
 * registerHandler, newest first, until one takes the frame's "type".</li>
 * </ul>
 * Frames: request {"id","type","kind":"req","body"}; response {"kind":"resp","reqId","code","type",
 * "body"}; notification {"kind":"notification","type","body"}. The socket URL passes through
 * {@link ChatHosts} ("rest.chat.server" points it at a local server; unset, production hosts stay).
 * Messages are handled on the socket's reader thread, one at a time.
 */
public class SocketManager {

    private static final String TAG = "SocketManager";
    private static final SocketManager INSTANCE = new SocketManager();

    /**
     * Told when a socket opens or closes; failure is null for a normal close.
     */
    public interface StateListener {
        void onOpen(String url);

        void onClosed(String url, Throwable failure);
    }

    private final OkHttpClient client = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
    private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();
    private final Map<Long, SocketRequest> pending = new ConcurrentHashMap<>();
    private final Map<Long, String> pendingUrls = new ConcurrentHashMap<>();
    private final List<BaseGeneralResponseHandler> handlers = new CopyOnWriteArrayList<>();
    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String lastOpened;

    public static SocketManager getInstance() {
        return INSTANCE;
    }

    public void registerHandler(BaseGeneralResponseHandler handler) {
        handlers.add(handler);
    }

    public void addStateListener(StateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isOpen(String url) {
        return url != null && sockets.containsKey(url);
    }

    /**
     * Opens the socket of params' URL; an open socket of that URL is closed first.
     */
    public void open(SocketConnectionParams params) {
        final String url = params.getUrl();
        close(url);
        OkHttpClient socketClient = client.newBuilder()
                .connectTimeout(params.getTimeout(), TimeUnit.MILLISECONDS)
                .build();
        Request.Builder builder = new Request.Builder().url(ChatHosts.resolve(url));
        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        LPLogger.INSTANCE.debug(TAG, "Opening socket " + url);
        socketClient.newWebSocket(builder.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.put(url, webSocket);
                lastOpened = url;
                LPLogger.INSTANCE.debug(TAG, "Socket open " + url);
                for (StateListener listener : listeners) {
                    listener.onOpen(url);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                onFrame(text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                closed(url, webSocket, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                LPLogger.INSTANCE.warning(TAG, "Socket failure " + url + (response != null ? " (HTTP " + response.code() + ")" : ""), t);
                closed(url, webSocket, t);
            }
        });
    }

    /**
     * Closes the socket of this URL, if open.
     */
    public void close(String url) {
        WebSocket socket = url == null ? null : sockets.get(url);
        if (socket != null) {
            socket.close(1000, "closed by client");
            closed(url, socket, null);
        }
    }

    /**
     * Sends a request. With no open socket the request is lost at once.
     */
    public void send(SocketRequest request) {
        String url = request.url();
        if (url == null || !sockets.containsKey(url)) {
            url = lastOpened;
        }
        WebSocket socket = url == null ? null : sockets.get(url);
        String text;
        try {
            text = request.frame();
        } catch (RuntimeException e) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000058, "Failed to build request " + request.name(), e);
            request.onLost();
            return;
        }
        if (socket == null) {
            LPLogger.INSTANCE.warning(TAG, "No open socket for request " + request.name());
            request.onLost();
            return;
        }
        pending.put(request.id(), request);
        pendingUrls.put(request.id(), url);
        if (!socket.send(text)) {
            pending.remove(request.id());
            pendingUrls.remove(request.id());
            request.onLost();
        }
    }

    private void onFrame(String text) {
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            LPLogger.INSTANCE.warning(TAG, "Bad frame: " + text, e);
            return;
        }
        String type = json.optString("type", null);
        if (json.has("reqId")) {
            long reqId = json.optLong("reqId", -1);
            SocketRequest request = pending.remove(reqId);
            pendingUrls.remove(reqId);
            if (request != null) {
                request.onResponse(type, json);
            } else {
                LPLogger.INSTANCE.debug(TAG, "Response for unknown request " + reqId);
            }
            return;
        }
        List<BaseGeneralResponseHandler> newestFirst = new ArrayList<>(handlers);
        for (int i = newestFirst.size() - 1; i >= 0; i--) {
            if (newestFirst.get(i).handleMessage(type, json)) {
                return;
            }
        }
        LPLogger.INSTANCE.debug(TAG, "No handler for message type " + type);
    }

    private void closed(String url, WebSocket socket, Throwable failure) {
        boolean wasOpen = sockets.remove(url, socket);
        if (!wasOpen && (failure == null || sockets.containsKey(url))) {
            return;
        }
        Iterator<Map.Entry<Long, String>> it = pendingUrls.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, String> entry = it.next();
            if (url.equals(entry.getValue())) {
                it.remove();
                SocketRequest request = pending.remove(entry.getKey());
                if (request != null) {
                    request.onLost();
                }
            }
        }
        for (StateListener listener : listeners) {
            listener.onClosed(url, failure);
        }
    }
}
