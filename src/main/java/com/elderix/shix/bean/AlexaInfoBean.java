package com.elderix.shix.bean;

import com.elderix.shix.base.BaseBean;

/**
 * Reply to binding a camera to the user on the server.
 */
public class AlexaInfoBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * The server's camera id
         */
        public String id;
    }
}
