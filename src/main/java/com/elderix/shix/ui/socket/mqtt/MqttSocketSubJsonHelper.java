/*
 * Routes incoming MQTT payloads to EventBus by their "api" field. parseSubMessage first reads the
 * payload as a base bean only to get api. It then parses the payload again into the bean type that
 * api calls for and posts that bean to the default EventBus. Subscribers registered for that class
 * receive it. Payloads with a missing, empty or unknown api are dropped without any event.
 */
package com.elderix.shix.ui.socket.mqtt;

import android.text.TextUtils;

import com.elderix.shix.ui.socket.bean.MqttSocketBaseBean;
import com.elderix.shix.ui.socket.bean.MqttSocketPartsBean;
import com.elderix.shix.ui.socket.bean.MqttSocketStateBean;
import com.elderix.shix.ui.socket.bean.MqttSocketUnbindUserBean;
import com.elderix.shix.ui.socket.bean.MqttSocketWifiListBean;
import com.elderix.shix.ui.socket.bean.MqttSocketWifiSetResultBean;
import com.elderix.shix.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;

public class MqttSocketSubJsonHelper {
    public static final String API_UNBIND_USER = "unbindUser";
    public static final String API_POWER_STATE = "powerStateAck";
    public static final String API_WIFI_LIST = "wifiListAck";
    public static final String API_WIFI_SET = "setWifiAck";
    public static final String API_ONLINE_STATE = "deviceOnlineStatus";
    public static final String API_PARTS_ADD = "addAccessoriesRsp";
    public static final String API_PARTS_REMOVE = "removeAccessoriesRsp";
    public static final String API_PARTS_CLEAR = "clearAccessoriesRsp";

    /**
     * Each branch parses the whole raw string again, so fields beyond api and clientId come only
     * from the typed bean.
     */
    public static void parseSubMessage(String topic, String payload) {
        // 解析返回的基础数据 api 字段和 clientId 字段
        MqttSocketBaseBean baseBean = GsonUtil.fromJson(payload, MqttSocketBaseBean.class);

        // 判空
        if (baseBean == null || TextUtils.isEmpty(baseBean.api)) {
            return;
        }

        switch (baseBean.api) {
            // Power-state replies and online-status pushes share MqttSocketStateBean, so
            // subscribers to that class receive both kinds.
            case API_POWER_STATE: // 返回的状态数据
            case API_ONLINE_STATE: // 设备在线状态应答
                MqttSocketStateBean stateBean = GsonUtil.fromJson(payload, MqttSocketStateBean.class);
                // A null parse result ends handling with no event posted.
                if (stateBean == null) {
                    return;
                }
                // EventBus delivers on the calling thread unless a subscriber's ThreadMode says
                // otherwise.
                EventBus.getDefault().post(stateBean);
                break;


            case API_WIFI_LIST: // wifi 列表
                MqttSocketWifiListBean wifiListBean = GsonUtil.fromJson(payload, MqttSocketWifiListBean.class);
                if (wifiListBean == null) {
                    return;
                }
                EventBus.getDefault().post(wifiListBean);
                break;

            case API_WIFI_SET:
                MqttSocketWifiSetResultBean wifiSetResultBean = GsonUtil.fromJson(payload, MqttSocketWifiSetResultBean.class);
                if (wifiSetResultBean == null) {
                    return;
                }
                EventBus.getDefault().post(wifiSetResultBean);
                break;

            // All three accessory replies become the same MqttSocketPartsBean event.
            case API_PARTS_ADD: // 添加配件
            case API_PARTS_REMOVE: // 删除配件
            case API_PARTS_CLEAR: // 清空配件
                MqttSocketPartsBean partsBean = GsonUtil.fromJson(payload, MqttSocketPartsBean.class);
                if (partsBean == null) {
                    return;
                }
                EventBus.getDefault().post(partsBean);
                break;

            case API_UNBIND_USER: // 设备已被解绑

                MqttSocketUnbindUserBean unbindUserBean = GsonUtil.fromJson(payload, MqttSocketUnbindUserBean.class);
                if (unbindUserBean == null) {
                    return;
                }
                EventBus.getDefault().post(unbindUserBean);
                break;
        }
    }
}
