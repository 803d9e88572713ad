package com.elderix.shix.bean;

import com.elderix.shix.base.BaseBean;

public class PushStateBean extends BaseBean {

    /**
     * code : 1
     * message : success
     * data : {"userId":15,"cameraId":1,"pushEnable":true}
     */
    public DataBean data;

    public static class DataBean {
        /**
         * userId : 15
         * cameraId : 1
         * pushEnable : true
         */

        public int userId;
        public int cameraId;
        public boolean pushEnable;
    }

}
