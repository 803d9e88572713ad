/*
 * Password-change response; data returns an account record with the same fields as the switch
 * binding response.
 */
package com.elderix.shix.bean;

import com.elderix.shix.base.BaseBean;

public class ChangePasswordBean extends BaseBean {
    public PasswordDataBean data;

    public static class PasswordDataBean {
        public Long id;
        public String type;//app
        public String username;//邮箱
        public String password;
        public String sessionKey;
        public String email;
        public String mobile;
        public Long createTime;
        public int status;
        public String remark;
    }

}
