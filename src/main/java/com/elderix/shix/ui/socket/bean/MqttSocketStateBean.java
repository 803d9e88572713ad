/*
 * MQTT socket status message. getStatus reads data.status and returns 0 when data is absent, so
 * callers cannot tell a missing payload from a status of 0. DataBean's powerState starts at -1,
 * which its own comment defines as not yet obtained.
 */
package com.elderix.shix.ui.socket.bean;

/**
 * @ClassName MqttSocketStateBean
 * @Description mqtt插座状态实体类
 */
public class MqttSocketStateBean extends MqttSocketBaseBean<MqttSocketStateBean.DataBean> {
    public int getStatus() {
        if (data == null) {
            return 0;
        }
        return data.status;
    }
    public static class DataBean {
        public int status;
        /**
         * 上下电状态，-1 表示未获取
         */
        public int powerState = -1;

        @Override
        public String toString() {
            return "DataBean{" +
                    "status=" + status +
                    ", powerState=" + powerState +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "MqttSocketStateBean{" +
                "api='" + api + '\'' +
                ", clientId='" + clientId + '\'' +
                ", data=" + data +
                '}';
    }
}
