/*
 * Server response with the socket's connection state. BaseBean supplies code and msg, while data
 * holds an online value and the power state. toString prints both levels together.
 */
package com.elderix.shix.ui.socket.bean;

import com.elderix.shix.base.BaseBean;

public class SocketConnectStateBean extends BaseBean {

    public DataBean data;

    @Override
    public String toString() {
        return "SocketConnectStateBean{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    public static class DataBean {
        public int online;
        /**
         * 上下电状态
         */
        public int powerState;

        @Override
        public String toString() {
            return "DataBean{" +
                    "online=" + online +
                    ", powerState=" + powerState +
                    '}';
        }
    }
}
