/*
 * Connects the app to the MQTT broker through the SmartMqtt singleton and acts on what SmartMqtt
 * reports back. The constructor initialises SmartMqtt and registers this object as its one
 * listener, so connect, subscribe and publish results and incoming messages all come back here.
 * After a successful connect it subscribes to the user's topic and to one topic per device in
 * DeviceMainActivity's list. Incoming payloads go to MqttSocketSubJsonHelper. Outgoing JSON goes
 * through publishTopic or sendMessage, which hand the send to SmartMqtt on a background thread.
 */
package com.elderix.shix.ui.socket.mqtt;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.log.ByoneLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttManager2 implements IMqttCallBack {
    // MQTT客户端ID
    public static String CLIENT_ID = "QU_tilvision-AN-" + BellHelper.getPhoneUUID();

    // 订阅相关主题
    public static String TOPIC_USER_SUB = "tilvision/app/%d/sub";
    /**
     * The app listens on the topic a device publishes to; the %s takes the device code, so "A1"
     * gives a topic ending in "/device/A1/pub".
     */
    public static String TOPIC_DEVICE_SUB = "tilvision/device/%s/pub";
    // 发布相关主题
    public static String TOPIC_DEVICE_PUB = "tilvision/device/%s/sub";

    // 服务器地址
    public static String MQTT_SERVER = "tcp://mqtt.vendor.example:1883";
    // 服务器用户名
    public static String MQTT_USERNAME = "YOUR_MQTT_USERNAME";
    // 服务器密码
    public static String MQTT_PASSWORD = "YOUR_MQTT_PASSWORD";

    /**
     * The JVM builds INSTANCE once, on the first getInstance call, and class initialisation makes
     * that thread-safe without locking.
     */
    private static final class Holder {
        private static final MqttManager2 INSTANCE = new MqttManager2();
    }

    /**
     * init must run before any connect, because connect writes credentials into the options object
     * that init creates; registering here replaces any earlier SmartMqtt listener.
     */
    private MqttManager2() {
        SmartMqtt.getInstance().init();
        SmartMqtt.getInstance().setIMqttCallBack(this);
    }

    public static MqttManager2 getInstance() {
        return Holder.INSTANCE;
    }

    private final String TAG = "Mqtt";

    public void disConnect() {
    }

    /**
     * 建立连接
     */
    public void connect() {
        // The four-argument overload replaces the credentials init took from UrlManager. The
        // result arrives later in onActionSuccess or onActionFailure with ACTION_CONNECT.
        SmartMqtt.getInstance().connect(MQTT_SERVER, CLIENT_ID, MQTT_USERNAME, MQTT_PASSWORD);
        ByoneLogger.e(TAG, "connect");

    }

    @Override
    public void onActionSuccess(int action, IMqttToken asyncActionToken) {
        switch (action) {
            case SmartMqtt.ACTION_CONNECT:
                ByoneLogger.d(TAG, "MqttClient onActionSuccess connectComplete");
                // 连接成功后订阅用户主题及所有插座设备主题
                subscribeUserTopic(SPUtils.getInstance("user_info").getInt("user_id"));
                if (!DeviceMainActivity.mSwitchDeviceList.isEmpty()) {
                    for (DeviceRecords records : DeviceMainActivity.mSwitchDeviceList) {
                        subscribeDeviceTopic(records.getSocketCode());
                    }
                }
                break;
            case SmartMqtt.ACTION_SUBSCRIBE:
                ByoneLogger.d(TAG, "MqttClient action_subscribe onSuccess getTopic: %s", ArrayUtils.toString(asyncActionToken.getTopics()));
                break;
            case SmartMqtt.ACTION_PUBLISH:
                ByoneLogger.d(TAG, "MqttClient action_publish onSuccess getTopic: %s", ArrayUtils.toString(asyncActionToken.getTopics()));
                break;
        }
    }

    @Override
    public void onActionFailure(int action, IMqttToken asyncActionToken, Throwable exception) {
        // Reports failures that happen after a request was issued, with its token and cause; they
        // are only logged, and nothing is retried here.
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
    public void onActionFailure(int action, Exception e) {
        // Covers exceptions SmartMqtt catches while issuing a request, before any token exists;
        // these are also only logged.
        switch (action) {
            case SmartMqtt.ACTION_CONNECT:
                ByoneLogger.e(TAG, "Mqtt onActionFailure(int action, Exception e) client connect  ---->>> onActionFailure, " + (e != null ? e.getMessage() : ""));
                break;
            case SmartMqtt.ACTION_SUBSCRIBE:
                ByoneLogger.e(TAG, "Mqtt onActionFailure(int action, Exception e) client subscribe  ---->>> onActionFailure, " + (e != null ? e.getMessage() : ""));
                break;
            case SmartMqtt.ACTION_PUBLISH:
                ByoneLogger.e(TAG, "Mqtt onActionFailure(int action, Exception e) client publish  ---->>> onActionFailure, " + (e != null ? e.getMessage() : ""));
                break;
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        ByoneLogger.e(TAG, "MqttClient callbackExtended connectionLost  ---->>>" + cause);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        ByoneLogger.d(TAG, "Topic: %s; message: %s", topic, message != null ? message.toString() : "");

        // 处理订阅消息
        MqttSocketSubJsonHelper.parseSubMessage(topic, new String(message.getPayload()));
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        ByoneLogger.d(TAG, "MqttClient callbackExtended deliveryComplete  ---->>> token:" + (token == null ? "null" : token.isComplete() + ""));
    }

    // 发布消息
    public void publishTopic(String clientId, String json) {
        ByoneLogger.d(TAG, "publishSocket 发布消息：%s --> %s", clientId, json);
        // clientId here is the device code that fills %s, so the JSON lands on that device's
        // command topic.
        this.sendMessage(String.format(Locale.getDefault(), TOPIC_DEVICE_PUB, clientId), json);
    }

    // 取消订阅
    public void unsubscribeTopic(String... topics) {
        SmartMqtt.getInstance().unsubscribe(topics);
    }

    // 订阅设备主题
    public void subscribeDeviceTopic(String clientId) {
        // QoS 0: messages on this topic are delivered at most once, without acknowledgement.
        this.subscribeToTopic(String.format(Locale.getDefault(), TOPIC_DEVICE_SUB, clientId), 0);
    }

    // 订阅用户主题
    public void subscribeUserTopic(int userId) {
        this.subscribeToTopic(String.format(Locale.getDefault(), TOPIC_USER_SUB, userId), 0);
    }

    // 取消订阅设备主题
    public void unsubscribeDeviceTopic(String clientId) {
        // Builds the same topic string as subscribeDeviceTopic, so the broker can match and remove
        // that subscription.
        this.unsubscribeTopic(String.format(Locale.getDefault(), TOPIC_DEVICE_SUB, clientId));
    }

    //订阅主题
    private void subscribeToTopic(String topic, int qos) {
        ByoneLogger.d(TAG, "MqttHelper subscribeToTopic: %s , qos: %d", topic, qos);
        SmartMqtt.getInstance().subscribe(topic, qos);
    }

    public void sendMessage(String topic, String msg) {
        // The Observable only moves the call onto an IO thread. subscribe() has no observer, so
        // the emitted true is discarded. SmartMqtt.sendData then hops to its own IO pool. When the
        // client is not connected it drops the message and only logs it.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    SmartMqtt.getInstance().sendData(msg, topic);
                    emitter.onNext(true);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
}
