/*
 * Shared response envelope; isSuccess is true only when code equals 1.
 */
package com.elderix.shix.base;

public class BaseBean {

    /**
     * code : 120
     * msg : error
     */

    public int code;
    public String msg = "";

    public boolean isSuccess() {
        return code == 1;
    }
}
