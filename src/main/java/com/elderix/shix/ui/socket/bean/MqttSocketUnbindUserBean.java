/*
 * MQTT message naming a user unbound from a socket, given as a device number and a user id, both
 * strings.
 */
package com.elderix.shix.ui.socket.bean;

/**
 * @ClassName MqttSocketUnbindUserBean
 * @Description 插座已解绑用户
 */
public class MqttSocketUnbindUserBean extends MqttSocketBaseBean<MqttSocketUnbindUserBean.DataBean>{
    public static class DataBean {
        public String deviceNo;
        public String userId;
    }
}
