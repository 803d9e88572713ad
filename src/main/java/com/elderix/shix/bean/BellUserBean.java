/*
 * Device reply listing its user accounts, each with a name and an admin flag; both classes
 * override toString to render their fields as text.
 */
package com.elderix.shix.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The users of a device.
 */
public class BellUserBean extends Bell2BaseBean {

    /**
     * Starts as an empty list, so a reply without a data key leaves it empty rather than null.
     */
    public List<User> data = new ArrayList<>();

    public static class User {
        public String user;
        /**
         * 1: admin
         */
        public int isAdmin;

        @Override
        public String toString() {
            return "User{" +
                    "user='" + user + '\'' +
                    ", isAdmin=" + isAdmin +
                    '}';
        }
    }

    /**
     * data is rendered through List.toString, which calls each User's toString.
     */
    @Override
    public String toString() {
        return "BellUserBean{" +
                "cmd=" + cmd +
                ", result=" + result +
                ", data=" + data +
                '}';
    }
}
