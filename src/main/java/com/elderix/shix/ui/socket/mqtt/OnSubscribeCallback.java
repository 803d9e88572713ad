/*
 * Reports a topic's subscription and whether it succeeded.
 */
package com.elderix.shix.ui.socket.mqtt;

public interface OnSubscribeCallback {
    void onSubscribe(String topic, boolean subscribeOk);
}
