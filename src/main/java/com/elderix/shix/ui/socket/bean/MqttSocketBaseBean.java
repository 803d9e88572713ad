/*
 * Common envelope for MQTT socket messages: an api name, a client id and a typed data payload that
 * each subclass fixes to its own DataBean.
 */
package com.elderix.shix.ui.socket.bean;

/**
 * @ClassName MqttSocketBaseBean
 * @Description 插座返回结果基类
 */
public class MqttSocketBaseBean<T> {
    public String api;
    public String clientId;
    public T data;

    @Override
    public String toString() {
        return "MqttSocketBaseBean{" +
                "api='" + api + '\'' +
                ", clientId='" + clientId + '\'' +
                ", data=" + data +
                '}';
    }
}
