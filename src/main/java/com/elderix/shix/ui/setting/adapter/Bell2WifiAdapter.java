/*
 * Binds a mixed Wi-Fi list into two row layouts: the network the device is connected to, shown by
 * SSID only, and scanned networks, shown by SSID plus a signal line. Row types are registered at
 * construction, and the list library calls convert with each item's view type to pick the binding.
 */
package com.elderix.shix.ui.setting.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.bean.Bell2ScanWifiBean;
import com.elderix.shix.bean.BellWifiBean;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.app.EvteNor;

import java.util.List;

public class Bell2WifiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public Bell2WifiAdapter(List<MultiItemEntity> data) {
        super(data);
        init();
    }

    /**
     * Runs from the constructor, so both types are mapped to layouts before the first row is
     * bound.
     */
    private void init() {
        // 20: connected wifi, 21: scanned wifi
        addItemType(20, R.layout.item_wifi_connect_bell2);
        addItemType(21, R.layout.item_wifi_scan_bell2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from the item itself. An item of type 20 must therefore be a
        // BellWifiBean, and one of type 21 a scanned WifiInfo, or the cast below throws
        // ClassCastException.
        switch (helper.getItemViewType()) {
            case 20:
                BellWifiBean connectedWifi = (BellWifiBean) item;
                helper.setText(R.id.txt_wifi_connected_name, connectedWifi.ssid);
                break;
            case 21:
                Bell2ScanWifiBean.WifiInfo wifiInfo = (Bell2ScanWifiBean.WifiInfo) item;
                StringBuilder builder = EvteNor.getStringBuilder();
                // The signal line is the label text, a space, then the quality value that
                // BellHelper derives from the reported dBm signal.
                String signal = builder.append(EvteNor.getString(R.string.wifi_signal_strong)).append(" ")
                        .append(BellHelper.dbm2Quality(wifiInfo.signal)).toString();
                helper.setText(R.id.txt_wifi_name, wifiInfo.ssid);
                helper.setText(R.id.txt_wifi_signal, signal);
                break;
        }
    }

}
