/*
 * Renders the device list with two row kinds, bells (item type 48) and sockets or switches (item
 * type 49), chosen per position from the record's device type. A full bind fills the whole row. A
 * partial bind receives integer payloads from DiffDeviceCallback and calls only the matching
 * refresh method. Bell rows show name, did, online state, sleep handling and a snapshot loaded
 * with Glide from a per-device file path. Socket rows show an icon, an on/off toggle, a styled
 * status line and, for old TCP sockets, an update hint in place of the toggle.
 */
package com.elderix.shix.ui.main;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.constant.DeviceStatus;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.util.Bell2FileHelper;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.app.EvteNor;
import com.p2p.EvtenorBellP2P;

import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 设备列表适配器
 */
public class DeviceMainAdapter extends BaseDelegateMultiAdapter<DeviceRecords, BaseViewHolder> {

    /**
     * Shared by every bell row: disk and memory caching are both off, so each load reads the file
     * again. A failed load shows the themed 6dp background, and the image is clipped to 6dp
     * corners with no margin.
     */
    private final RequestOptions sharedOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)//禁止硬盘缓存
            .skipMemoryCache(true)
            .error(R.drawable.bg_radius_6_app_theme)
            .transform(new RoundedCornersTransformation(ConvertUtils.dp2px(6.0F), 0));

    /**
     * The delegate must be set before addItemType, because addItemType is reached through
     * getMultiTypeDelegate.
     */
    public DeviceMainAdapter(List<DeviceRecords> data) {
        super(data);
        setMultiTypeDelegate(new BaseMultiTypeDelegate<DeviceRecords>() {
            @Override
            public int getItemType(@NonNull List<? extends DeviceRecords> data, int position) {
                int deviceType = data.get(position).getDeviceType();
                // device types 100 and 101 are sockets/switches (item type 49), the rest bells (item type 48)
                if (deviceType == 100
                        || deviceType == 101) {
                    return 49;
                } else {
                    return 48;
                }
            }
        });
        // Maps each item type to its layout; the numbers must match those returned by getItemType
        // above and the cases in convert.
        if (getMultiTypeDelegate() != null) {
            getMultiTypeDelegate().addItemType(48, R.layout.item_device_bell_new)
                    .addItemType(49, R.layout.item_device_socket);
        }

        // Clicks on these ids go to the adapter's child-click listener; the list mixes ids from
        // both row layouts.
        addChildClickViewIds(R.id.cl_item_device, R.id.txt_pir_title, R.id.img_item_device_record, R.id.btn_device_delete,
                R.id.img_socket_state);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceRecords item) {
        // 48 and 49 are the only values the delegate returns, so one of the two cases always runs.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 48:
                holder.setText(R.id.txt_item_device_name, item.getName());
                holder.setText(R.id.txt_item_device_did, item.getDid());
                refreshBellStateUi(holder, item);
                refreshBellImage(holder, item);
                break;

            case 49:
                // Type 100 gets the switch icon; 101, the only other socket type, gets the socket
                // icon.
                int socketImgResId = (100 == item.getDeviceType() ? R.drawable.icon_switch : R.drawable.icon_socket);
                holder.setImageResource(R.id.img_item_device_pic, socketImgResId);
                refreshSocketStateUi(holder, item);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceRecords item, List<?> payloads) {
        // Each payload is unboxed to an int and matched to one refresh method; a value outside the
        // three constants changes nothing. Several payloads for the same row are applied in order.
        for (Object payload : payloads) {
            switch ((int) payload) {
                case DiffDeviceCallback.PAYLOAD_TYPE_BELL_STATE:
                    refreshBellStateUi(helper, item);
                    break;
                case DiffDeviceCallback.PAYLOAD_TYPE_BELL_IMAGE:
                    refreshBellImage(helper, item);
                    break;
                case DiffDeviceCallback.PAYLOAD_TYPE_SOCKET_STATE:
                    refreshSocketStateUi(helper, item);
                    break;
            }
        }
    }

    //刷新插座设备状态
    private void refreshSocketStateUi(BaseViewHolder holder, DeviceRecords item) {
        // The toggle shows on only when the status is STATE_ON_LINE and the power state is exactly "1"; a null
        // or empty power state counts as off.
        int switchImgId = (item.getStatus() == EvtenorBellP2P.STATE_ON_LINE && !TextUtils.isEmpty(item.getSocketPowerState()) && item.getSocketPowerState().equals("1") ? R.drawable.switch_on_selector : R.drawable.switch_off_selector);
        // The toggle image is set on every bind in both directions, so a recycled row never keeps
        // the previous device's state.
        ImageView imgSocketState = holder.getView(R.id.img_socket_state);
        imgSocketState.setImageResource(switchImgId);

        // For example, name "Plug" with status STATE_ON_LINE and power "1" gives "Plug   <status>-<switch
        // on>"; any other status adds no suffix.
        String statusStr = String.format(Locale.getDefault(), "%s   %s%s", item.getName(),
                DeviceStatus.getStatusText(item.getStatus()),
                item.getStatus() == EvtenorBellP2P.STATE_ON_LINE ? "-" + EvteNor.getString(!TextUtils.isEmpty(item.getSocketPowerState()) && item.getSocketPowerState().equals("1") ? R.string.switch_is_on : R.string.switch_is_off) : "");

        SpannableString spannableString = new SpannableString(statusStr);
        // Both spans start at the first double space, which is the separator unless the name
        // contains one. From there to the end the text is 12dp, black when the status is STATE_ON_LINE and red
        // otherwise.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), statusStr.indexOf("  "), statusStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(EvteNor.getColor(item.getStatus() == EvtenorBellP2P.STATE_ON_LINE ? R.color.text_black_3d : R.color.red)), statusStr.indexOf("  "), statusStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.txt_item_device_name, spannableString);

        // For an old TCP socket, the toggle is hidden, the update hint is shown and the picture is
        // tinted grey with SRC_ATOP. Otherwise the filter is set to null, which clears any tint
        // left by a recycled row.
        boolean isOldTcpSocket = BellHelper.isSocketOldTcpVersion(item);
        holder.setVisible(R.id.img_socket_state, !isOldTcpSocket);
        holder.setVisible(R.id.txt_update_hint, isOldTcpSocket);
        ImageView imgDevicePic = holder.getView(R.id.img_item_device_pic);
        imgDevicePic.setColorFilter(!isOldTcpSocket ? null : new PorterDuffColorFilter(ColorUtils.getColor(R.color.color_gray_tran), PorterDuff.Mode.SRC_ATOP));
    }

    //刷新门铃状态
    private void refreshBellStateUi(BaseViewHolder holder, DeviceRecords item) {
        // Name, state text, state colour and the online dot are rewritten on every call; the sleep
        // branch below may then overwrite the state text.
        ImageView imgDeviceLogo = holder.getView(R.id.img_item_device_pic);
        holder.setText(R.id.txt_item_device_name, item.getName());
        holder.setText(R.id.txt_item_device_state, DeviceStatus.getStatusText(item.getStatus()));
        holder.setTextColor(R.id.txt_item_device_state, DeviceStatus.getStatusColor(item.getStatus()));
        holder.setBackgroundResource(R.id.view_state_point, DeviceStatus.isOnLine(item.getStatus()) ? R.drawable.point_online :
                R.drawable.point_offline);

        // Only types 7 and 13 can sleep. When their status isn't STATE_ON_LINE the icon is greyed, the hint is
        // shown and play is hidden; STATE_NOT_ON_LINE replaces the state text with the sleep string.
        if (item.getDeviceType() == 7 || item.getDeviceType() == 13) {
            if (item.getStatus() != EvtenorBellP2P.STATE_ON_LINE) {
                if (item.getStatus() == EvtenorBellP2P.STATE_NOT_ON_LINE) {
                    // Only the STATE_NOT_ON_LINE status gets the sleep text; other non-online
                    // statuses keep the text from getStatusText.
                    holder.setText(R.id.txt_item_device_state, EvteNor.getString(R.string.device_sleep));
                }
                holder.setVisible(R.id.txt_sleep_hint, true);
                imgDeviceLogo.setColorFilter(ColorUtils.getColor(R.color.color_gray_tran));
                holder.setVisible(R.id.img_item_device_play, false);
            } else {
                // Every branch sets the filter, the hint and play visibility both ways, because
                // the row may be recycled from a sleeping bell.
                imgDeviceLogo.clearColorFilter();
                holder.setVisible(R.id.txt_sleep_hint, false);
                holder.setVisible(R.id.img_item_device_play, true);
            }
        } else {
            imgDeviceLogo.clearColorFilter();
            holder.setVisible(R.id.txt_sleep_hint, false);
            holder.setVisible(R.id.img_item_device_play, true);
        }
    }

    private void refreshBellImage(BaseViewHolder holder, DeviceRecords item) {
        ImageView ivPic = holder.getView(R.id.img_item_device_pic);
        // The picture comes from a local path derived only from the did, so a new snapshot for a
        // device replaces the file at the same path.
        String picUrl = Bell2FileHelper.getDevicePicPath(item.getDid());
        // The signature joins did and image update time, for example did "AB1" with time 50 gives
        // "AB150". A new update time gives a new key, so Glide treats it as a different image
        // rather than reusing the earlier request. The application context keeps the load from
        // being tied to the activity's lifecycle.
        Glide.with(EvteNor.getApplicationContext())
                .load(picUrl)
                .signature(new ObjectKey(item.getDid() + item.getImageUpdateTime()))
                .apply(sharedOptions)
                .into(ivPic);
    }
}
