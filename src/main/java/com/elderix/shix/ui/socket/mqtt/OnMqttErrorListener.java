/*
 * Two callbacks that signal publish and connect exceptions, without details.
 */
package com.elderix.shix.ui.socket.mqtt;

public interface OnMqttErrorListener {
    void onPublishException();

    void onConnectException();
}
