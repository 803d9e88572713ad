/*
 * Device reply listing scanned Wi-Fi networks, each a list row of type 21 that sorts the strongest
 * signal first.
 */
package com.elderix.shix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class Bell2ScanWifiBean extends Bell2BaseBean {

    public List<WifiInfo> data = new ArrayList<>();

    public static class WifiInfo implements MultiItemEntity, Comparable<WifiInfo> {
        public String ssid;
        public int signal;
        public int encryption;

        @Override
        public int compareTo(WifiInfo o) {
            // Descending by signal: comparing -40 with -70 gives -70 - (-40) = -30, so -40 sorts
            // first.
            return o.signal - this.signal;
        }

        @Override
        public int getItemType() {
            return 21;
        }
    }

}
