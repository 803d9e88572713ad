/*
 * Tells DiffUtil how to compare old and new device lists. Rows are matched by did, and their
 * contents are compared on the fields the adapter displays. For a row that changed, it returns a
 * single integer that tells DeviceMainAdapter which part to redraw. The constants here are the
 * values the adapter's payload convert switches on.
 */
package com.elderix.shix.ui.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.util.BellHelper;

/**
 * 设备列表刷新判更
 */
public class DiffDeviceCallback extends DiffUtil.ItemCallback<DeviceRecords> {

    private final String TAG = DiffDeviceCallback.class.getSimpleName();

    /**
     * Values must stay distinct and match the adapter's cases; any other integer returned here
     * would redraw nothing.
     */
    public static final int PAYLOAD_TYPE_SOCKET_STATE = 10;
    public static final int PAYLOAD_TYPE_BELL_STATE = 11;
    public static final int PAYLOAD_TYPE_BELL_IMAGE = 12;

    @Override
    public boolean areItemsTheSame(@NonNull DeviceRecords oldItem, @NonNull DeviceRecords newItem) {
        // Rows count as the same device only when the did strings are equal; a null old did
        // throws.
        return oldItem.getDid().equals(newItem.getDid());
    }

    @Override
    public boolean areContentsTheSame(@NonNull DeviceRecords oldItem, @NonNull DeviceRecords newItem) {
        // Any null among name, socket MAC or power state on the old item makes equals throw. The
        // catch turns that into "changed", so the row is rebound rather than the diff failing. For
        // example, two bells whose socket MAC is null always compare as changed.
        try {
            return oldItem.getDeviceType() == newItem.getDeviceType()
                    && oldItem.getStatus() == newItem.getStatus()
                    && oldItem.getName().equals(newItem.getName())
                    && oldItem.getPirstatu() == newItem.getPirstatu()
                    && oldItem.getImageUpdateTime() == newItem.getImageUpdateTime()
                    && oldItem.getSocketMac().equals(newItem.getSocketMac())
                    && oldItem.getSocketPowerState().equals(newItem.getSocketPowerState());
        } catch (Exception e) {
            return false;
        }
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull DeviceRecords oldItem, @NonNull DeviceRecords newItem) {
        // Socket and switch rows always get the socket payload, whatever field changed, so their
        // whole status line is redrawn.
        boolean isSocketDevice = BellHelper.isSwitchSocketDevice(newItem.getDeviceType());

        if (isSocketDevice) {
            return PAYLOAD_TYPE_SOCKET_STATE;
        } else {
            // A bell gets the image payload only when status is unchanged, image time differs, and
            // name and PIR state match. For example, time 10 to 20 with all else equal reloads
            // only the picture. If the name changed too, the state payload is returned, which
            // redraws text and status but not the picture.
            if ((oldItem.getStatus() == newItem.getStatus()) && (oldItem.getImageUpdateTime() != newItem.getImageUpdateTime()))
                if (oldItem.getName() != null && oldItem.getName().equals(newItem.getName()) && oldItem.getPirstatu() == newItem.getPirstatu()) {
                    return PAYLOAD_TYPE_BELL_IMAGE;
                } else {
                    return PAYLOAD_TYPE_BELL_STATE;
                }
            else {
                //更新在线状态
                return PAYLOAD_TYPE_BELL_STATE;
            }
        }
    }
}
