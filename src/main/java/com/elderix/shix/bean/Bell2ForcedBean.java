/*
 * Serializable version-and-MD5 pair. parse extracts both from a string shaped like
 * name&version=…&md5=…, and returns null for empty input or when any of &, version= and md5= is
 * missing.
 */
package com.elderix.shix.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class Bell2ForcedBean implements Serializable {

    /**
     * version : xxx
     * md5 : xxx
     */

    private static final long serialVersionUID = 7304290902068910183L;
    public String version;
    public String md5;

    public Bell2ForcedBean() {
    }

    public Bell2ForcedBean(String version, String md5) {
        this.version = version;
        this.md5 = md5;
    }

    public static Bell2ForcedBean parse(String val) {
        if (TextUtils.isEmpty(val)) {
            return null;
        }

        if (val.contains("&")
                && val.contains("version=")
                && val.contains("md5=")) {
            // 载体格式:version_md5~版本名称&version=xxx&md5=xxx
            String[] sdValue = val.split("version=");
            // Takes the text between the first version= and the next &: for
            // x~n&version=1.2&md5=ab12 this yields 1.2, and the md5 line below yields ab12.
            String version = sdValue[1].split("&")[0];
            String md5 = val.split("md5=")[1].split("&")[0];
            return new Bell2ForcedBean(version, md5);
        }
        return null;
    }

    @Override
    public String toString() {
        return "Bell2ForcedBean{" +
                "version='" + version + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
