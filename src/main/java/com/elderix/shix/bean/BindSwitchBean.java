/*
 * Response for binding a switch account; data holds the account record with the login username,
 * push email, session key, status and times.
 */
package com.elderix.shix.bean;

import com.elderix.shix.base.BaseBean;

public class BindSwitchBean extends BaseBean {
    public SwitchBean data;

    public static class SwitchBean {
        public Long id;
        public String type;//app
        public String username;//邮箱：登陆账号
        public String password;
        public String sessionKey;
        public String email;//邮箱：推送绑定账号
        public String mobile;
        public Long createTime;
        public int status;
        public String remark;
    }
}
