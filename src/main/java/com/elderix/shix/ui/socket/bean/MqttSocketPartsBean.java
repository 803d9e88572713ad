/*
 * MQTT socket message about an accessory, carrying its id, its type and a numeric code.
 */
package com.elderix.shix.ui.socket.bean;

/**
 * @ClassName MqttSocketPartsBean
 * @Description mqtt插座报错传感器
 */
public class MqttSocketPartsBean extends MqttSocketBaseBean<MqttSocketPartsBean.DataBean> {
    public static class DataBean {
        public String accId;
        public String accType;
        public int code;
    }
}
