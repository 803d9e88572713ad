/*
 * User response whose data is the account record: id, username, password, type, status, mobile,
 * email, creation time and remark, all but id as strings. Success is read through the inherited
 * code.
 */
package com.elderix.shix.bean;

import com.elderix.shix.base.BaseBean;

public class UserBean extends BaseBean {


    /**
     * code : 1
     * message : success
     */

    public DataBean data;

    @Override
    public String toString() {
        // String concatenation prints data=null when data is absent, and otherwise the nested
        // toString.
        return "UserBean{" +
                "code=" + code +
                ", message='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * id : 2
         * username : admin
         * password : admin
         * type : SUPERVISOR
         * status : ENABLE
         * remark :
         */

        public int id;
        public String username;
        public String password;
        public String type;
        public String status;
        public String mobile;
        public String email;
        public String createTime;
        public String remark;

        @Override
        public String toString() {
            // Lists every DataBean field, quoting the string ones.
            return "DataBean{" +
                    "id=" + id +
                    ", username='" + username + '\'' +
                    ", password='" + password + '\'' +
                    ", type='" + type + '\'' +
                    ", status='" + status + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", email='" + email + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", remark='" + remark + '\'' +
                    '}';
        }
    }
}
