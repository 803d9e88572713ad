/*
 * Declares four MQTT event callbacks: connect complete with reconnect flag and server URI,
 * connection lost, message arrived and delivery complete.
 */
package com.elderix.shix.ui.socket.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public interface OnCustomMqttCallback {
    void connectComplete(boolean reconnect, String serverURI);

    void connectionLost(Throwable cause);

    void messageArrived(String topic, MqttMessage message);

    void deliveryComplete(IMqttDeliveryToken token);
}
