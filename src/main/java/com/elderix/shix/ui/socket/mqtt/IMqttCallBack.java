package com.elderix.shix.ui.socket.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * @ClassName IMqttCallBack
 * @Description Mqtt连接动作回调
 */
public interface IMqttCallBack {
    /**
     * action is an int that identifies which action finished, passed alongside the Paho token.
     */
    void onActionSuccess(int action, IMqttToken asyncActionToken);
    void onActionFailure(int action, IMqttToken asyncActionToken, Throwable exception);
    /**
     * Overload with no Paho token, for failures reported as a plain Exception.
     */
    void onActionFailure(int action, Exception exception);
    void connectionLost(Throwable cause);
    void messageArrived(String topic, MqttMessage message);
    void deliveryComplete(IMqttDeliveryToken token);
}
