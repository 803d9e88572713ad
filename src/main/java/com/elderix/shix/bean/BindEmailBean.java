/*
 * Email-binding response whose data is a text message; toString prints the inherited msg under the
 * label message.
 */
package com.elderix.shix.bean;

import com.elderix.shix.base.BaseBean;

public class BindEmailBean extends BaseBean {


    /**
     * data : no login.
     * code : 1
     * message : success
     */

    public String data;

    @Override
    public String toString() {
        return "BindEmailBean{" +
                "data='" + data + '\'' +
                ", code=" + code +
                ", message='" + msg + '\'' +
                '}';
    }
}
