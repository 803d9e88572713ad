/*
 * Drives MQTT through the SmartMqtt singleton and receives its results by implementing
 * IMqttCallBack. Building the single instance, on first getInstance, initialises SmartMqtt and
 * registers this object as its callback. When SmartMqtt reports a successful connect, the user
 * topic and one topic per device in DeviceMainActivity.mSwitchDeviceList are subscribed; other
 * action results and connection events are only logged, and each message with a payload is passed
 * to MqttSocketSubJsonHelper.parseSubMessage. Sending while disconnected starts a connect instead
 * of sending.
 */
package com.elderix.shix.ui.socket.mqtt;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.log.ByoneLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * 连接管理
 */
public class MqttManager implements IMqttCallBack {

    private final String TAG = "Mqtt";
    /**
     * The same id on every connect from this phone, built from the phone UUID.
     */
    public static String CLIENT_ID = "QU_tilvision-AN-" + BellHelper.getPhoneUUID();
    //用户端 订阅 topic
    public static String TOPIC_USER_SUB = "tilvision/app/%d/sub";
    //用户端订阅和发布 topic
    public static String TOPIC_DEVICE_SUB = "tilvision/device/%s/pub";
    /**
     * Same patterns as MqttHelper: device "AB12" is subscribed at "tilvision/device/AB12/pub" and
     * sent commands at "tilvision/device/AB12/sub".
     */
    public static String TOPIC_DEVICE_PUB = "tilvision/device/%s/sub";//设备端订阅


    public static String MQTT_SERVER = "tcp://broker.example:1883";
    public static String MQTT_USERNAME = "YOUR_MQTT_USERNAME";
    public static String MQTT_PASSWORD = "YOUR_MQTT_PASSWORD";

    public Set<String> SUBSCRIBE_ERROR_SET = new HashSet<>();

    /**
     * The JVM builds INSTANCE, thread-safely, on the first getInstance call.
     */
    private static class Holder {
        private static final MqttManager INSTANCE = new MqttManager();
    }

    /**
     * Private, so the Holder instance is the only one; SmartMqtt is initialised and given this
     * callback before connect can be called.
     */
    private MqttManager() {
        SmartMqtt.getInstance().init();
        SmartMqtt.getInstance().setIMqttCallBack(this);
    }

    public static MqttManager getInstance() {
        return Holder.INSTANCE;
    }


    public void connect() {
        // The broker: MQTT_SERVER unless the setting "shix.mqtt.server" names another.
        SmartMqtt.getInstance().connect(System.getProperty("shix.mqtt.server", MQTT_SERVER), CLIENT_ID, MQTT_USERNAME, MQTT_PASSWORD);
        ByoneLogger.e(TAG, "connect");
    }

    // action: ACTION_CONNECT 连接, ACTION_SUBSCRIBE 订阅, ACTION_PUBLISH 发布
    @Override
    public void onActionSuccess(int action, IMqttToken asyncActionToken) {
        // Subscriptions follow every successful connect; nothing here tracks which topics are
        // already subscribed, so each connect success sends every subscribe again.
        switch (action) {
            case SmartMqtt.ACTION_CONNECT:
                ByoneLogger.d(TAG, "MqttClient onActionSuccess connectComplete");
                // The user id from the "user_info" preferences fills TOPIC_USER_SUB.
                subscribeUserTopic(SPUtils.getInstance("user_info").getInt("user_id"));
                //订阅设备信息
                if (!DeviceMainActivity.mSwitchDeviceList.isEmpty()) {
                    for (DeviceRecords device : DeviceMainActivity.mSwitchDeviceList) {
                        subscribeDeviceTopic(device.getSocketCode());
                    }
                }
                break;
            case SmartMqtt.ACTION_SUBSCRIBE:
                // Reads topics from the token, so this branch expects SmartMqtt to pass a non-null
                // token for subscribe and publish results.
                ByoneLogger.d(TAG, "MqttClient action_subscribe onSuccess getTopic: %s", ArrayUtils.toString(asyncActionToken.getTopics()));


                break;
            case SmartMqtt.ACTION_PUBLISH:
                ByoneLogger.d(TAG, "MqttClient action_publish onSuccess getTopic: %s", ArrayUtils.toString(asyncActionToken.getTopics()));

                break;
        }
    }

    @Override
    public void onActionFailure(int action, IMqttToken asyncActionToken, Throwable exception) {
        switch (action) {
            case SmartMqtt.ACTION_CONNECT:
                ByoneLogger.e(TAG, "Mqtt onActionFailure(int action, IMqttToken asyncActionToken, Throwable exception) client connect  ---->>> onFailure, " + (exception != null ? exception.getMessage() : ""));
                break;
            case SmartMqtt.ACTION_SUBSCRIBE:
                ByoneLogger.e(TAG, "Mqtt onActionFailure(int action, IMqttToken asyncActionToken, Throwable exception) client subscribe  ---->>> onFailure, " + (exception != null ? exception.getMessage() : ""));

                break;
            case SmartMqtt.ACTION_PUBLISH:
                ByoneLogger.e(TAG, "Mqtt onActionFailure(int action, IMqttToken asyncActionToken, Throwable exception) client publish  ---->>> onFailure, " + (exception != null ? exception.getMessage() : ""));
                break;
        }
    }

    @Override
    public void onActionFailure(int action, Exception exception) {

        switch (action) {
            case SmartMqtt.ACTION_CONNECT:
                ByoneLogger.e(TAG, "Mqtt onActionFailure(int action, Exception e) client connect  ---->>> onActionFailure, " + (exception != null ? exception.getMessage() : ""));

                break;
            case SmartMqtt.ACTION_SUBSCRIBE:
                ByoneLogger.e(TAG, "Mqtt onActionFailure(int action, Exception e) client subscribe  ---->>> onActionFailure, " + (exception != null ? exception.getMessage() : ""));


                break;
            case SmartMqtt.ACTION_PUBLISH:
                ByoneLogger.e(TAG, "Mqtt onActionFailure(int action, Exception e) client publish  ---->>> onActionFailure, " + (exception != null ? exception.getMessage() : ""));

                break;
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        // Only logged; subscriptions are sent again when SmartMqtt next reports ACTION_CONNECT
        // success.
        ByoneLogger.e(TAG, "MqttClient callbackExtended connectionLost  ---->>>" + cause);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        ByoneLogger.e(TAG, "Topic: %s; message: %s", topic, message != null ? message.toString() : "");
        // Messages without a payload are logged but not parsed; retained messages are parsed like
        // any other, unlike in MqttHelper.
        if (message != null && message.getPayload() != null) {
            //处理收到的消息
            MqttSocketSubJsonHelper.parseSubMessage(topic, new String(message.getPayload()));
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        ByoneLogger.d(TAG, "MqttClient callbackExtended deliveryComplete  ---->>> token:" + (token == null ? "null" : token.isComplete() + ""));
    }


    /**
     * 发布消息
     * topic 根据 设备号 deviceCode 而定
     *
     * @param topic 设备号
     * @param msg   数据
     */
    public void publishTopic(String topic, String msg) {
        ByoneLogger.d(TAG, "publishSocket 发布消息：%s --> %s", topic, msg);
        // topic is a device id; "AB12" publishes to "tilvision/device/AB12/sub".
        sendMessage(String.format(Locale.getDefault(), TOPIC_DEVICE_PUB, topic), msg);

    }

    /**
     * 取消订阅 topic
     *
     * @param topics
     */
    public void unsubscribeTopic(String... topics) {
        SmartMqtt.getInstance().unsubscribe(topics);
    }


    /**
     * 订阅设备号 topic
     */
    public void subscribeDeviceTopic(String deviceId) {
        subscribeToTopic(String.format(Locale.getDefault(), TOPIC_DEVICE_SUB, deviceId), 0);
    }

    /**
     * 订阅用户的 topic
     */
    public void subscribeUserTopic(int userId) {
        subscribeToTopic(String.format(Locale.getDefault(), TOPIC_USER_SUB, userId), 0);
    }

    /**
     * 取消订阅设备的 topic
     *
     * @param deviceId 设备号
     */
    public void unsubscribeDeviceTopic(String deviceId) {
        // Must use TOPIC_DEVICE_SUB, as subscribeDeviceTopic does, to name the same topic.
        unsubscribeTopic((String.format(Locale.getDefault(), TOPIC_DEVICE_SUB, deviceId)));
    }

    /**
     * 订阅做内部方法使用
     *
     * @param subscriptionTopic 订阅的topic
     * @param qos               服务质量
     */
    private void subscribeToTopic(String subscriptionTopic, int qos) {
        ByoneLogger.d(TAG, "MqttManager subscribeToTopic: %s , qos: %d", subscriptionTopic, qos);
        // Passed straight to SmartMqtt, without the local duplicate check that MqttHelper keeps.
        SmartMqtt.getInstance().subscribe(subscriptionTopic, qos);

    }

    /**
     * 释放 mqtt
     */
    public void disConnect() {
        // The client and its callbacks stay for the next connect().
        if (SmartMqtt.getInstance().isConnected()) {
            // Disconnects only when connected; an MqttException is logged, not thrown.
            try {
                SmartMqtt.getInstance().getClient().disconnect();
            } catch (MqttException e) {
                ByoneLogger.e(TAG, "disConnect: %s", e.toString());
            }
        }
    }


    /**
     * 发送消息，未连接时重新连接
     *
     * @param topic msg
     */
    public void sendMessage(String topic, String msg) {

        // When disconnected the message is dropped, not queued: connect() is started and the
        // caller must send again once it succeeds.
        if (!SmartMqtt.getInstance().isConnected()) {
            ByoneLogger.d(TAG, "MqttManager topic: %s , client  disConnected", topic);
            connect();

            return;
        }
        // sendData runs on an io thread, off the caller's thread; the Boolean emitted is never
        // read.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                SmartMqtt.getInstance().sendData(msg, topic);
                emitter.onNext(true);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }
}
