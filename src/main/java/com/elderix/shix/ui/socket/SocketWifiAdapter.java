/*
 * Renders a socket's WiFi list with two row kinds. Type 20 shows the currently connected network,
 * and type 21 shows one scanned network with its signal. The numbers match getItemType of
 * MqttSocketWifiListBean.DataBean and WifiListBean, and convert relies on this when it casts each
 * item.
 */
package com.elderix.shix.ui.socket;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.ui.socket.bean.MqttSocketWifiListBean;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.app.EvteNor;

import java.util.List;

/**
 * @ClassName SocketWifiAdapter
 * @Description 插座WiFi适配器
 */
public class SocketWifiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SocketWifiAdapter(List<MultiItemEntity> data) {
        super(data);
        init();
    }

    private void init() {
        // These registrations must use the same numbers the beans return, or a row type has no
        // layout.
        addItemType(20, R.layout.item_wifi_connect_bell2);
        addItemType(21, R.layout.item_wifi_scan_bell2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 20:
                MqttSocketWifiListBean.DataBean dataBean = (MqttSocketWifiListBean.DataBean) item;
                helper.setText(R.id.txt_wifi_connected_name, dataBean.currentWifi);
                break;
            case 21:
                MqttSocketWifiListBean.WifiListBean wifiBean = (MqttSocketWifiListBean.WifiListBean) item;
                // Builds the signal label text, a space, then BellHelper.dbm2Quality applied to
                // the raw signal value.
                String signal = EvteNor.getStringBuilder().append(EvteNor.getString(R.string.wifi_signal_strong)).append(" ")
                    .append(BellHelper.dbm2Quality(wifiBean.signal)).toString();
                helper.setText(R.id.txt_wifi_name, wifiBean.ssid);
                helper.setText(R.id.txt_wifi_signal, signal);
                break;
        }
    }
}
