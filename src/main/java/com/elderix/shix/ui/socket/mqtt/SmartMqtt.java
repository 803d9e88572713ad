/*
 * Wraps one Paho MqttAndroidClient and forwards what it reports to a single IMqttCallBack. init
 * must run first. It builds the connect options and the listeners that tag each result with
 * ACTION_CONNECT, ACTION_SUBSCRIBE or ACTION_PUBLISH. connect then creates the client when needed
 * and starts an asynchronous connect. sendData, subscribe and unsubscribe return at once: they do
 * nothing when disconnected, otherwise they issue their request on the shared IO pool. release
 * disconnects, frees the client's service resources, and clears both the client and the listener.
 */
package com.elderix.shix.ui.socket.mqtt;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.net.UrlManager;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class SmartMqtt {
    /**
     * The one listener slot. Every forwarding callback checks it for null, so events arriving
     * while it is unset are dropped; setIMqttCallBack replaces any earlier listener.
     */
    IMqttCallBack iMqttCallBack;

    /**
     * Passed to IMqttCallBack so one callback method can tell connect, subscribe and publish
     * results apart.
     */
    public static final int ACTION_CONNECT = 0x12D;
    public static final int ACTION_SUBSCRIBE = 0x191;
    public static final int ACTION_PUBLISH = 0x1F5;

    public static boolean isDebug = true;

    private final String TAG = "Mqtt";

    private MqttAndroidClient client;
    private IMqttActionListener mConCallBack;
    private MqttCallback mCallBack;
    private MqttConnectOptions mqttConnectOptions;
    private IMqttActionListener mSendCallBack;
    private static boolean isInit = false;

    private static final class Holder {
        private static final SmartMqtt INSTANCE = new SmartMqtt();
    }

    private SmartMqtt() {
    }

    public static SmartMqtt getInstance() {
        return Holder.INSTANCE;
    }

    public void init() {
        ByoneLogger.e(TAG, "init***********");
        mqttConnectOptions = new MqttConnectOptions();
        // A non-clean session asks the broker to keep this client id's subscriptions and queued
        // messages across disconnects.
        mqttConnectOptions.setCleanSession(false);

        // Paho reconnects by itself after a lost connection. Keep-alive pings every 30 seconds,
        // and a connect attempt times out after 60.
        mqttConnectOptions.setAutomaticReconnect(true);
        mqttConnectOptions.setKeepAliveInterval(30);
        // Default credentials for the two-argument connect; the four-argument connect overwrites
        // them.
        mqttConnectOptions.setUserName(UrlManager.MQTT_USERNAME);
        mqttConnectOptions.setPassword(UrlManager.MQTT_PASSWORD.toCharArray());

        mqttConnectOptions.setConnectionTimeout(60);
        // Connection-level events pass straight through to the listener.
        mCallBack = new MqttCallback() {

            @Override
            public void connectionLost(Throwable cause) {
                if (iMqttCallBack != null) {
                    iMqttCallBack.connectionLost(cause);
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                if (iMqttCallBack != null) {
                    iMqttCallBack.messageArrived(topic, message);
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                if (iMqttCallBack != null) {
                    iMqttCallBack.deliveryComplete(token);
                }
            }
        };

        // Reused by every sendData call to report publish outcomes.
        mSendCallBack = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                if (iMqttCallBack != null) {
                    iMqttCallBack.onActionSuccess(ACTION_PUBLISH, asyncActionToken);
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                if (iMqttCallBack != null) {
                    iMqttCallBack.onActionFailure(ACTION_PUBLISH, asyncActionToken, exception);
                }
            }
        };

        mConCallBack = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                if (iMqttCallBack != null) {
                    iMqttCallBack.onActionSuccess(ACTION_CONNECT, asyncActionToken);
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                if (iMqttCallBack != null) {
                    iMqttCallBack.onActionFailure(ACTION_CONNECT, asyncActionToken, exception);
                }
            }
        };
        isInit = true;
    }

    public void setIMqttCallBack(IMqttCallBack iMqttCallBack) {
        this.iMqttCallBack = iMqttCallBack;
    }

    public void removeIMqttCallBack() {
        this.iMqttCallBack = null;
    }

    /**
     * Once a client exists, serverURI and clientId are ignored and the existing client connects
     * again with the current options. Exceptions thrown while issuing the connect go to
     * onActionFailure(ACTION_CONNECT, e); later failures arrive through mConCallBack.
     */
    public void connect(String serverURI, String clientId) {
        if (client == null) {
            client = new MqttAndroidClient(EvteNor.getApplicationContext(), serverURI, clientId);
            client.setCallback(mCallBack);
        }
        try {
            client.connect(mqttConnectOptions, null, mConCallBack);
        } catch (MqttException e) {
            if (iMqttCallBack != null) {
                iMqttCallBack.onActionFailure(ACTION_CONNECT, e);
            }
            e.printStackTrace();
        }
    }

    /**
     * Requires init first, since it writes into mqttConnectOptions, and needs a non-null password.
     * The new credentials also stay in effect for later two-argument connects.
     */
    public void connect(String serverURI, String clientId, String user, String password) {
        ByoneLogger.e(TAG, "connect 调用之前 client == null --> %b; serverURI = %s, clientId = %s; user =%s ",
                client == null, serverURI, clientId, user);

        mqttConnectOptions.setUserName(user);
        mqttConnectOptions.setPassword(password.toCharArray());

        // A client whose handle its service forgot (see isConnected) can't connect again.
        if (client == null || isForgotten()) {
            client = new MqttAndroidClient(EvteNor.getApplicationContext(), serverURI, clientId);
            client.setCallback(mCallBack);
        }

        try {
            client.connect(mqttConnectOptions, null, mConCallBack);
            ByoneLogger.e(TAG, "connect 调用之后");

        } catch (MqttException e) {
            if (iMqttCallBack != null) {
                iMqttCallBack.onActionFailure(ACTION_CONNECT, e);
            }
            e.printStackTrace();
        }
    }

    public void sendData(String message, String topic) {
        // Null or empty text is ignored; otherwise the text is encoded with the platform default
        // charset.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        sendData(message.getBytes(), topic);
    }

    public void sendData(final byte[] message, final String topic) {
        // While disconnected the message is dropped with only a debug log, and no failure callback
        // fires.
        if (!isConnected()) {
            ByoneLogger.d(TAG, "sendData client is disconnect : %s --> %s", topic, message);
            return;
        }

        ThreadUtils.getIoPool().execute(() -> {
            MqttMessage mqttMessage = new MqttMessage(message);
            // QoS 0: sent at most once, with no broker acknowledgement or retry.
            mqttMessage.setQos(0);

            // Builds the publish listener, with the same forwarding, when init has not set it.
            if (mSendCallBack == null) {
                mSendCallBack = new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        if (iMqttCallBack != null) {
                            iMqttCallBack.onActionSuccess(ACTION_PUBLISH, asyncActionToken);
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        if (iMqttCallBack != null) {
                            iMqttCallBack.onActionFailure(ACTION_PUBLISH, asyncActionToken, exception);
                        }
                    }
                };
            }

            try {
                client.publish(topic, mqttMessage, null, mSendCallBack);
            } catch (Exception e) {
                if (iMqttCallBack != null) {
                    iMqttCallBack.onActionFailure(ACTION_PUBLISH, e);
                }
                e.printStackTrace();
            }
        });
    }

    public void unsubscribe(final String... topic) {
        if (!isConnected()) {
            ByoneLogger.d(TAG, "unsubscribe client is disconnect");
            return;
        }

        // Unsubscribe has no listener; errors are only printed.
        ThreadUtils.getIoPool().execute(() -> {
            try {
                client.unsubscribe(topic);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void subscribe(final String topic, final int qos) {
        if (!isConnected()) {
            ByoneLogger.d(TAG, "subscribe client is disconnect : %s -->  qos = %d", topic, qos);
            return;
        }

        // 先取消订阅该主题，再重新订阅
        ThreadUtils.getIoPool().execute(() -> {

            // 取消订阅
            try {
                // Paho's unsubscribe returns a token without waiting, so this only issues the
                // request ahead of the subscribe. A failure here is ignored so that the subscribe
                // still runs.
                client.unsubscribe(topic);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 执行订阅
            try {
                // Each subscribe gets a fresh listener that reports its token as ACTION_SUBSCRIBE.
                client.subscribe(topic, qos, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        if (iMqttCallBack != null) {
                            iMqttCallBack.onActionSuccess(ACTION_SUBSCRIBE, asyncActionToken);
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        if (iMqttCallBack != null) {
                            iMqttCallBack.onActionFailure(ACTION_SUBSCRIBE, asyncActionToken, exception);
                        }
                    }
                });
            } catch (Exception e) {
                if (iMqttCallBack != null) {
                    iMqttCallBack.onActionFailure(ACTION_SUBSCRIBE, e);
                }
                e.printStackTrace();
            }
        });
    }

    public boolean isConnected() {
        // The null test must come first because isForgotten calls into client; a handle the
        // service forgot then yields false instead of an exception.
        return client != null && !isForgotten() && client.isConnected();
    }

    /**
     * Paho's service drops a client's handle when it disconnects, before the client hears of it;
     * until then the client's calls throw.
     */
    private boolean isForgotten() {
        try {
            client.isConnected();
            return false;
        } catch (IllegalArgumentException e) {
            return true;
        }
    }


    /**
     * Returns null before the first connect and after release.
     */
    public MqttAndroidClient getClient() {
        return client;
    }

    public void release() {
        isInit = false;
        // Disconnect is tried only on a live client, and a MqttException from it is ignored so
        // cleanup continues.
        if (isConnected()) {
            try {
                client.disconnect();
            } catch (MqttException e) {
            }
        }
        if (client != null) {
            // Releases the client's resources in the Paho service; client is then nulled, so a
            // later connect builds a fresh one.
            client.unregisterResources();
        }
        client = null;
        // From here on no events are forwarded until setIMqttCallBack is called again, and
        // MqttManager2 registers only in its constructor. The options stay, so connect can run
        // again without init.
        iMqttCallBack = null;
    }
}
