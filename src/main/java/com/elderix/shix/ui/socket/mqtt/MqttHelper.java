/*
 * Wraps a Paho MqttAndroidClient that links the app to its MQTT broker: it connects with fixed
 * options, subscribes the logged-in user's topic and one topic per device in
 * DeviceMainActivity.mSwitchDeviceList, and publishes command strings to device topics. Each
 * arriving message goes first to MqttSocketSubJsonHelper.parseSubMessage and then, unless
 * retained, to the registered OnCustomMqttCallback. mSubscribedTopics records topics the broker
 * has acknowledged; it is cleared on every connect, loss and disConnect, so the next
 * connectComplete subscribes everything again. Subscribing, unsubscribing and publishing act only
 * while the client is connected and otherwise just log, so connect() must succeed before they have
 * effect.
 */
package com.elderix.shix.ui.socket.mqtt;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.net.UrlManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttHelper {
    private final String TAG = "Mqtt";
    /**
     * Built once per process from the phone UUID, so the broker sees the same client id on every
     * connection; with clean session off, that is what lets it match the stored session between
     * connects.
     */
    public static String CLIENT_ID = "QU_tilvision-AN-" + BellHelper.getPhoneUUID();
    //用户端 订阅 topic
    public static String TOPIC_USER_SUB = "tilvision/app/%d/sub";
    //用户端订阅和发布 topic
    public static String TOPIC_DEVICE_SUB = "tilvision/device/%s/pub";
    /**
     * Patterns filled by String.format: device id "AB12" gives "tilvision/device/AB12/pub" for
     * subscribing and "tilvision/device/AB12/sub" for publishing, and user id 42 gives
     * "tilvision/app/42/sub".
     */
    public static String TOPIC_DEVICE_PUB = "tilvision/device/%s/sub";//设备端订阅


    /**
     * Topics confirmed by a successful subscribe; subscribeToTopic skips any topic already here. A
     * topic enters only in the subscribe onSuccess, so two calls made before the first is
     * acknowledged both reach the broker.
     */
    private Set<String> mSubscribedTopics=new HashSet<>();
    private MqttAndroidClient client;
    private MqttCallbackExtended callbackExtended;
    private IMqttActionListener iMqttActionListener;
    private MemoryPersistence memoryPersistence;

    private OnCustomMqttCallback onCustomMqttCallback;
    private OnMqttErrorListener onErrorListener;
    private OnSubscribeCallback onSubscribeCallback;
    private MqttMessage message;
    /**
     * Holds the options last built by getOptions; each call replaces it.
     */
    private MqttConnectOptions options;


    /**
     * The JVM creates INSTANCE, thread-safely, the first time getInstance touches Holder, and
     * creates it with no callbacks, so callers attach them through the setters.
     */
    private static class Holder {
        private static final MqttHelper INSTANCE = new MqttHelper(null,null);
    }
    public static MqttHelper getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * Builds the connection callback and the connect listener, then creates the client for
     * UrlManager.MQTT_HOST with CLIENT_ID and registers the callback; it does not connect.
     */
    public MqttHelper(OnCustomMqttCallback onCustomMqttCallback, OnMqttErrorListener onMqttErrorListener){
        callbackExtended=new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // Runs after the first connect and after each automatic reconnect. The set is
                // cleared before re-subscribing, otherwise the contains check in subscribeToTopic
                // would skip topics the new session may not hold; the user id comes from the
                // "user_info" preferences.
                ByoneLogger.d(TAG, "MqttClient callbackExtended connectComplete  ---->>> reconnect:" + reconnect);
                if (MqttHelper.this.onCustomMqttCallback != null) {
                    MqttHelper.this.onCustomMqttCallback.connectComplete(reconnect, serverURI);
                }
                mSubscribedTopics.clear();
                subscribeUserTopic(SPUtils.getInstance("user_info").getInt("user_id"));
                //订阅设备信息
                if (!DeviceMainActivity.mSwitchDeviceList.isEmpty()){
                    // One subscription per device socket code in the list shared through
                    // DeviceMainActivity.
                    for (DeviceRecords device:DeviceMainActivity.mSwitchDeviceList) {
                        subscribeDeviceTopic(device.getSocketCode());
                    }
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                if (cause != null) {
                    ByoneLogger.e(TAG, "MqttClient callbackExtended connectionLost  ---->>>" + cause);
                } else {
                    ByoneLogger.e(TAG, "MqttClient connectionLost: connection was lost");
                }

                // Subscriptions count as gone once the link drops; connectComplete rebuilds them.
                mSubscribedTopics.clear();
                if (MqttHelper.this.onCustomMqttCallback != null) {
                    MqttHelper.this.onCustomMqttCallback.connectionLost(cause);
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage mqttMessage) {
                // The payload is decoded with the platform default charset.
                String message = new String(mqttMessage.getPayload());
                //是否是保留消息
                boolean isRetained = mqttMessage.isRetained();
                boolean isDuplicate = mqttMessage.isDuplicate();
                //处理收到的消息
                MqttSocketSubJsonHelper.parseSubMessage(topic,message);

                // Every message is parsed, but retained ones, which the broker replays from a
                // stored copy, are kept from the custom callback.
                if (MqttHelper.this.onCustomMqttCallback != null&&!isRetained) {
                    MqttHelper.this.onCustomMqttCallback.messageArrived(topic, mqttMessage);
                }

            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                ByoneLogger.d(TAG, "MqttClient callbackExtended deliveryComplete  ---->>> token:" + (token == null ? "null" : token.isComplete() + ""));

                if (MqttHelper.this.onCustomMqttCallback != null) {
                    MqttHelper.this.onCustomMqttCallback.deliveryComplete(token);
                }
            }
        };

        // Used only for connect(); failure goes to onErrorListener.onConnectException, the same
        // path taken when connect throws at once.
        iMqttActionListener= new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                ByoneLogger.d(TAG, "Mqtt iMqttActionListener client connect  ---->>> onSuccess");

            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                if (exception != null) {
                    ByoneLogger.e(TAG, "Mqtt iMqttActionListener client connect  ---->>> onFailure, " + exception.getMessage());
                } else {
                    ByoneLogger.e(TAG, "Mqtt iMqttActionListener client connect  ---->>> onFailure, exception is null");
                }
                if (onErrorListener != null) {
                    onErrorListener.onConnectException();
                }
            }
        };

        memoryPersistence=new MemoryPersistence();

        this.onErrorListener = onMqttErrorListener;
        this.onCustomMqttCallback = onCustomMqttCallback;

        ByoneLogger.d(TAG, "MqttAndroidClient  clientId: %s", CLIENT_ID);
        client = new MqttAndroidClient(EvteNor.getApplicationContext(),UrlManager.MQTT_HOST, CLIENT_ID);
        client.setCallback(callbackExtended);
    }


    /**
     * Builds fresh options on each call. Automatic reconnect lets Paho reconnect after a loss and
     * call connectComplete with reconnect true; clean session false asks the broker to keep the
     * session; timings are in seconds, 60 to connect and a ping after 30 idle seconds.
     */
    public MqttConnectOptions getOptions(){
        options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setCleanSession(false);
        options.setUserName(UrlManager.MQTT_USERNAME);
        options.setPassword(UrlManager.MQTT_PASSWORD.toCharArray());
        options.setConnectionTimeout(60);
        options.setKeepAliveInterval(30);
        return  options;
    }


    /**
     * Starts an asynchronous connect; the result arrives in iMqttActionListener, and on success
     * connectComplete subscribes the topics. Both failure paths end in onConnectException.
     */
    public void connect(){
        try {
            client.connect(getOptions(),null,iMqttActionListener);
        } catch (MqttException e) {
            ByoneLogger.d(TAG, " connect MqttException  %s", e.toString());
            if (onErrorListener != null) {
                onErrorListener.onConnectException();
            }
        }
    }

    /**
     * 发布消息
     * topic 根据 设备号 deviceCode 而定
     * @param topic 设备号
     * @param msg 数据
     */
    public void publishTopic(String topic, String msg) {
        ByoneLogger.d(TAG, "publishSocket 发布消息：%s --> %s", topic, msg);
        // topic here is a device id formatted into TOPIC_DEVICE_PUB, so "AB12" is sent to
        // "tilvision/device/AB12/sub".
        sendMessage(String.format(Locale.getDefault(), TOPIC_DEVICE_PUB, topic), msg);

    }

    /**
     * 取消订阅 topic
     * @param topics
     *
     */
    public void unsubscribeTopic( String... topics) {
        // Acts only while connected; topics leave the set as soon as the unsubscribe is issued,
        // without waiting for the broker's reply.
        if (client != null && client.isConnected()) {
            try {
                client.unsubscribe(topics);
                for (String topic : topics) {
                    mSubscribedTopics.remove(topic);
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            ByoneLogger.d(TAG, " client is disconnect");
        }
    }


    /**
     * 订阅设备号 topic
     */
    public void subscribeDeviceTopic( String deviceId) {
        // QoS 0 means at-most-once delivery with no acknowledgement per message.
        subscribeToTopic(String.format(Locale.getDefault(),TOPIC_DEVICE_SUB,deviceId), 0);
    }

    /**
     * 订阅用户的 topic
     */
    public void subscribeUserTopic( int userId) {
        subscribeToTopic(String.format(Locale.getDefault(),TOPIC_USER_SUB,userId), 0);
    }

    /**
     * 取消订阅设备的 topic
     * @param deviceId 设备号
     */
    public void unsubscribeDeviceTopic( String deviceId) {
        // Must format with TOPIC_DEVICE_SUB, as subscribeDeviceTopic does, to hit the same topic.
        unsubscribeTopic((String.format(Locale.getDefault(),TOPIC_DEVICE_SUB,deviceId)));
    }

    /**
     * 订阅做内部方法使用
     * @param subscriptionTopic 订阅的topic
     * @param qos 服务质量
     */
    private void subscribeToTopic(String subscriptionTopic, int qos) {
        ByoneLogger.d(TAG, "MqttHelper subscribeToTopic: %s , qos: %d", subscriptionTopic, qos);
        // While disconnected the request is only logged, not queued; after the next connect,
        // connectComplete subscribes the user and listed devices again.
        if (client != null && client.isConnected()) {

            if( mSubscribedTopics.contains(subscriptionTopic)){
                ByoneLogger.d(TAG,"已订阅，本次不再执行订阅操作。 topic: %s",subscriptionTopic);
                return;
            }

            try {
                // The per-subscription listener treats messages as callbackExtended.messageArrived
                // does: parse every one, forward only non-retained ones.
                client.subscribe(subscriptionTopic, qos, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        // Topics are recorded as the token reports them for this subscribe.
                        if (asyncActionToken != null && asyncActionToken.getTopics() != null) {
                            for (String topic : asyncActionToken.getTopics()) {
                                mSubscribedTopics.add(topic);
                                ByoneLogger.d(TAG, "MqttClient subscribeToTopic onSuccess getTopic: %s", topic);
                            }
                        }
                        // onSubscribeCallback gets the requested topic string, with true here and
                        // false in onFailure.
                        if (onSubscribeCallback != null) {
                            onSubscribeCallback.onSubscribe(subscriptionTopic, true);
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        ByoneLogger.d(TAG, "MqttClient subscribeToTopic Topic:" + subscriptionTopic + " ---->> onFailure:" + exception.getMessage());

                        if (onSubscribeCallback != null) {
                            onSubscribeCallback.onSubscribe(subscriptionTopic, false);
                        }
                    }
                }, new IMqttMessageListener() {
                    @Override
                    public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
                        String message = new String(mqttMessage.getPayload());
                        //是否是保留消息
                        boolean isRetained = mqttMessage.isRetained();
                        boolean isDuplicate = mqttMessage.isDuplicate();
                        ByoneLogger.d(TAG, "Topic: %s; message: %s", topic, mqttMessage.toString());

                        //处理收到的消息
                        MqttSocketSubJsonHelper.parseSubMessage(topic,message);
                        if (onCustomMqttCallback != null&&!isRetained) {
                            onCustomMqttCallback.messageArrived(topic, mqttMessage);
                        }
                    }
                });

            } catch (MqttException e) {
                ByoneLogger.e(TAG, "Exception while subscribing:" + e.getMessage());
            }
        } else {
            ByoneLogger.d(TAG, " client is disconnect");
        }
    }

    /**
     * 释放 mqtt
     */
    public void disConnect() {
        // Clearing first means a later connect re-subscribes every topic.
        mSubscribedTopics.clear();
            /*
    * 关闭并清除用于重新启动客户端所需的所有状态。成功的*要求，持久性类接口方法都将不再被调用。
    * 在此方法返回后将不再使用持久性实现，以便应用程序可以重用它。
            * */
        if (memoryPersistence != null) {
            try {
                memoryPersistence.close();
            } catch (MqttPersistenceException e) {
                e.printStackTrace();
            }
        } else {
            ByoneLogger.e(TAG, "memoryPersistence is null");
        }
        if (client != null) {
            try {
                // MqttAndroidClient.disconnect returns at once with a token; any exception is
                // printed and dropped, so disConnect never throws.
                client.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }





    /**
     * 发送消息
     * @param topic
     * msg
     */
    public void sendMessage(String topic, String msg) {
        // Skipped with a log while disconnected. Otherwise the publish runs on an io thread, where
        // waitForCompletion blocks that thread until the broker exchange ends, so the caller's
        // thread never waits.
        if (client != null && client.isConnected()) {
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    MqttMessage message= new MqttMessage();
                    // QoS 0 and not retained, so the broker keeps no copy for later subscribers;
                    // payload bytes use the default charset.
                    message.setQos(0);
                    message.setRetained(false);
                    message.setPayload(msg.getBytes());
                    try {
                        client.publish(topic, message, null,
                                new IMqttActionListener() {
                                    @Override
                                    public void onSuccess(IMqttToken asyncActionToken) {
                                        ByoneLogger.d(TAG, "publish Topic:" + topic);
                                        ByoneLogger.d(TAG, "publish Fromat msg onSuccess --->>\n" + msg);
                                    }

                                    @Override
                                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                        ByoneLogger.d(TAG, "publish Topic:" + topic);
                                    }
                                }).waitForCompletion();
                    } catch (MqttException e) {
                        ByoneLogger.e(TAG, e.getMessage());
                    }
                    // Emits true even when publish threw, since the catch only logs; nothing
                    // subscribed reads the value.
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } else {
            ByoneLogger.d(TAG, " client is disconnect");
        }
    }

    /**
     * 设置 监听回调
     * @param onCustomMqttCallback
     */
    public void setOnCustomMqttCallback(OnCustomMqttCallback onCustomMqttCallback) {
        // Replaces the callback used by every later connect, loss, message and delivery event;
        // null stops forwarding.
        this.onCustomMqttCallback = onCustomMqttCallback;
    }

    /**
     * 异常监听回调
     * @param onErrorListener
     */
    public void setOnErrorListener(OnMqttErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }


    /**
     * Receives the outcome of each subscribe request, keyed by the requested topic.
     */
    public void setOnSubscribeCallback(OnSubscribeCallback onSubscribeCallback) {
        this.onSubscribeCallback = onSubscribeCallback;
    }

}
