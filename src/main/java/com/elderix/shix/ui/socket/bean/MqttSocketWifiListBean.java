/*
 * MQTT WiFi list message whose data holds the connected network name and the scanned networks.
 * DataBean returns item type 20 and WifiListBean returns 21. SocketWifiAdapter maps these numbers
 * to layouts and casts items by them.
 */
package com.elderix.shix.ui.socket.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.shix.bean.Bell2ScanWifiBean;

import java.util.List;

/**
 * @ClassName MqttSocketWifiListBean
 */
public class MqttSocketWifiListBean extends MqttSocketBaseBean<MqttSocketWifiListBean.DataBean> {

    public static class DataBean implements MultiItemEntity {
        public String currentWifi;
        public List<WifiListBean> wifiList;

        @Override
        public int getItemType() {
            return 20;
        }
    }

    public static class WifiListBean implements MultiItemEntity, Comparable<WifiListBean> {
        public String ssid;
        public int signal;

        /**
         * Uses the same strongest-first rule as the other compareTo, but compares against a
         * Bell2ScanWifiBean.WifiInfo.
         */
        public int compareTo(Bell2ScanWifiBean.WifiInfo o) {
            // 强度从大到小排序
            return o.signal - this.signal;
        }

        /**
         * For example, with this at -80 and o at -50, it returns 30, so the stronger -50 entry
         * sorts first.
         */
        @Override
        public int compareTo(WifiListBean o) {
            // 强度从大到小排序
            return o.signal - this.signal;
        }

        @Override
        public int getItemType() {
            return 21;
        }
    }
}
