/*
 * Response whose data lists app versions, each with a name, status, change log and isForce flag.
 */
package com.elderix.shix.bean;

import com.elderix.shix.base.BaseBean;

import java.util.List;

public class AppVersionBean extends BaseBean{

    public List<VersionBean> data;

    public static class VersionBean {
        public String version;
        public int status;
        public String log;
        public int isForce;

    }
}
