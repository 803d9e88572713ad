/*
 * Result of setting the socket's WiFi over MQTT. isSuccess is true only when data is present and
 * its code equals 1, so a missing payload counts as failure.
 */
package com.elderix.shix.ui.socket.bean;

/**
 * @ClassName MqttSocketWifiSetResultBean
 * @Description 设置插座wifi结果
 */
public class MqttSocketWifiSetResultBean extends MqttSocketBaseBean<MqttSocketWifiSetResultBean.DataBean>{
    public boolean isSuccess() {
        return data != null && data.code == 1;
    }
    public static class DataBean {
        /**
         * code : 1 表示成功
         */
        public int code;
        public String msg;
    }
}
