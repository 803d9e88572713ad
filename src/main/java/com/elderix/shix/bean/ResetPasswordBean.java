/*
 * Password-reset response whose data is a text message, such as a notice that no account has the
 * email; toString prints msg as message.
 */
package com.elderix.shix.bean;

import com.elderix.shix.base.BaseBean;

public class ResetPasswordBean extends BaseBean {


    /**
     * data : no email exist
     * code : 120
     * message : error
     */

    public String data;

    @Override
    public String toString() {
        return "ResetPasswordBean{" +
                "data='" + data + '\'' +
                ", code=" + code +
                ", message='" + msg + '\'' +
                '}';
    }
}
