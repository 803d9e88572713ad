/*
 * Base WebSocket client on the Draft_6455 protocol whose four callbacks only log their own name.
 * JWebSocketClientService extends it inline to parse and forward incoming messages.
 */
package com.elderix.shix.ui.chat;

import com.evtenor.lib.log.ByoneLogger;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri) {
        // The server URI is fixed at construction, so reconnecting reuses the same address.
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        ByoneLogger.e("JWebSocketClient", "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        ByoneLogger.e("JWebSocketClient", "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        ByoneLogger.e("JWebSocketClient", "onClose()");
    }

    @Override
    public void onError(Exception ex) {
        ByoneLogger.e("JWebSocketClient", "onError()");
    }
}
