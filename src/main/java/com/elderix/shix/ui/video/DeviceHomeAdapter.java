/*
 * Binds one DeviceRecords entry into an item_device_main row, and the same layout serves two kinds
 * of device. Types 100 and 101 hide the camera widgets and show a fixed icon, an on/off toggle and
 * a name label that carries the status. Every other type shows the device picture, the play and
 * record buttons, and a PIR switch where BellHelper allows one. After that branch, types 7 and 13
 * that are not online are grayed out. Every clickable view reports to the same
 * mIItemClickListener, which can tell the views apart by the view it receives.
 */
package com.elderix.shix.ui.video;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.elderix.shix.R;
import com.elderix.shix.constant.DeviceStatus;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.listener.IItemClickListener;
import com.elderix.shix.util.Bell2FileHelper;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.ui.viewgroup.adapter.cache.ViewHolder;
import com.evtenor.lib.ui.viewgroup.adapter.single.SingleAdapter;
import com.p2p.EvtenorBellP2P;

import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class DeviceHomeAdapter extends SingleAdapter<DeviceRecords> {

	/**
	 * Options shared by every row: a default device icon on load error and corners rounded by 6dp
	 * converted to pixels.
	 */
	private RequestOptions sharedOptions = new RequestOptions().error(R.drawable.icon_device_default).transform(new RoundedCornersTransformation(ConvertUtils.dp2px(6), 0));

	public IItemClickListener<DeviceRecords> mIItemClickListener;

	DeviceHomeAdapter(Context context, List<DeviceRecords> list) {
		super(context, list, R.layout.item_device_main);
	}

	/**
	 * Until a listener is set, every click in the row is ignored, because each handler checks for
	 * null.
	 */
	public void setItemChildClick(IItemClickListener<DeviceRecords> itemChildClick) {
		this.mIItemClickListener = itemChildClick;
	}

	@Override
	public void onBindViewHolder(ViewGroup parent, ViewHolder holder, final DeviceRecords item, final int pos) {
		// Status text and color are set for every row first. Later steps may hide the text or
		// replace it with the sleep string.
		holder.setText(R.id.txt_item_device_state, DeviceStatus.getStatusText(item.getStatus()));
		holder.setTextColor(R.id.txt_item_device_state, DeviceStatus.getStatusColor(item.getStatus()));
		holder.setText(R.id.txt_item_device_name, item.getName());
		holder.setText(R.id.txt_item_device_did, item.getDid());
		ImageView imgPic = holder.getView(R.id.img_item_device_pic);
		if (100 == item.getDeviceType() || 101 == item.getDeviceType()) {
			// Rows are recycled, so a camera picture load started for this ImageView by an earlier
			// row is cleared. Otherwise it could finish later and overwrite the fixed icon.
			Glide.with(EvteNor.getApplicationContext()).clear(imgPic);
			imgPic.setImageResource(100 == item.getDeviceType() ? R.drawable.icon_switch : R.drawable.icon_socket);
			holder.setVisible(R.id.img_item_device_play, false);
			holder.setVisible(R.id.txt_item_device_did, false);
			holder.setVisible(R.id.img_item_device_record, false);
			holder.setVisible(R.id.switch_setting_pir, false);
			holder.setVisible(R.id.txt_pir_title, false);
			holder.setVisible(R.id.img_item_device_socket_state, true);
			// The toggle shows on only when status is STATE_ON_LINE and the power state is exactly "1". A null
			// or empty state shows off.
			holder.setImageResource(R.id.img_item_device_socket_state, EvtenorBellP2P.STATE_ON_LINE == item.getStatus() && !TextUtils.isEmpty(item.getSocketPowerState()) && item.getSocketPowerState().equals("1") ? R.drawable.switch_on_selector : R.drawable.switch_off_selector);
			holder.setVisible(R.id.txt_item_device_state, false);
			// Name "Lamp" in status STATE_ON_LINE with power "1" gives "Lamp   <status>-<on text>". Any other
			// status gives "Lamp   <status>" with no suffix.
			String label = String.format(Locale.getDefault(), "%s   %s%s", item.getName(), DeviceStatus.getStatusText(item.getStatus()), EvtenorBellP2P.STATE_ON_LINE == item.getStatus() ? "-" + EvteNor.getString(TextUtils.isEmpty(item.getSocketPowerState()) || !item.getSocketPowerState().equals("1") ? R.string.switch_is_off : R.string.switch_is_on) : "");
			SpannableString spannableString = new SpannableString(label);
			// Both spans start at the first double space, so the name keeps its normal style while
			// the status part is drawn at 12dp. That part is red when the device is not online and
			// dark text otherwise.
			spannableString.setSpan(new AbsoluteSizeSpan(12, true), label.indexOf("  "), label.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(EvteNor.getColor(EvtenorBellP2P.STATE_ON_LINE != item.getStatus() ? R.color.red : R.color.text_black_3d)), label.indexOf("  "), label.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			holder.setText(R.id.txt_item_device_name, spannableString);
		} else {
			holder.setTextColor(R.id.txt_item_device_state, DeviceStatus.getStatusColor(item.getStatus()));
			holder.setVisible(R.id.txt_item_device_state, true);
			holder.setVisible(R.id.img_item_device_play, true);
			holder.setVisible(R.id.txt_item_device_did, true);
			holder.setVisible(R.id.img_item_device_record, true);
			holder.setVisible(R.id.txt_pir_title, BellHelper.isPirAlarmDevice(item.getDeviceType()));
			holder.setVisible(R.id.switch_setting_pir, BellHelper.isPirAlarmDevice(item.getDeviceType()));
			holder.setVisible(R.id.img_item_device_socket_state, false);
			ImageView pirView = holder.getView(R.id.switch_setting_pir);
			// Only a pirstatu of exactly 1 shows the open icon, and any other value shows closed.
			pirView.setImageResource(item.getPirstatu() == 1 ? R.drawable.timing_open : R.drawable.timing_close);
			String devicePicPath = Bell2FileHelper.getDevicePicPath(item.getDid());
			// The Glide signature is the did joined to the image update time, so "A1" with time
			// 500 gives key "A1500". A new update time gives a new key and forces a fresh load of
			// the same file path. The current drawable is used as the placeholder, so the old
			// picture stays visible until the new one arrives.
			Glide.with(EvteNor.getApplicationContext()).load(devicePicPath).signature(new ObjectKey(item.getDid() + item.getImageUpdateTime())).apply(sharedOptions.placeholder(imgPic.getDrawable())).into(imgPic);
		}
		// This must run after the branch above, because it overrides the play visibility set
		// there. Types 7 and 13 that are not in status STATE_ON_LINE get a gray overlay and the sleep hint.
		// Status STATE_NOT_ON_LINE replaces the state text.
		if ((7 != item.getDeviceType() && 13 != item.getDeviceType()) || EvtenorBellP2P.STATE_ON_LINE == item.getStatus()) {
			imgPic.clearColorFilter();
			holder.setVisible(R.id.txt_sleep_hint, false);
		} else {
			// Only STATE_NOT_ON_LINE replaces the state text with the sleep string. Other states
			// that are not online keep their own status text but are still grayed out.
			if (EvtenorBellP2P.STATE_NOT_ON_LINE == item.getStatus()) {
				holder.setText(R.id.txt_item_device_state, EvteNor.getString(R.string.device_sleep));
			}
			holder.setVisible(R.id.txt_sleep_hint, true);
			imgPic.setColorFilter(ColorUtils.getColor(R.color.color_gray_tran), PorterDuff.Mode.SRC_ATOP);
			// This hides play even though the camera branch above made it visible.
			holder.setVisible(R.id.img_item_device_play, false);
		}
		// Each listener captures the item and the pos from bind time. The row, PIR switch, record,
		// did text and delete button all call the same callback.
		holder.setOnClickListener(R.id.cl_item_device, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIItemClickListener != null) mIItemClickListener.onItemClickListener(item, v, pos);
			}
		});
		holder.setOnClickListener(R.id.switch_setting_pir, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIItemClickListener != null) mIItemClickListener.onItemClickListener(item, v, pos);
			}
		});
		holder.setOnClickListener(R.id.img_item_device_record, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIItemClickListener != null) mIItemClickListener.onItemClickListener(item, v, pos);
			}
		});
		holder.setOnClickListener(R.id.txt_item_device_did, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIItemClickListener != null) mIItemClickListener.onItemClickListener(item, v, pos);
			}
		});
		holder.setOnClickListener(R.id.btn_item_device_delete, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIItemClickListener != null) mIItemClickListener.onItemClickListener(item, v, pos);
			}
		});
		// Global debouncing with a 600 ms window means that a second tap within 600 ms is dropped.
		// This applies to a tap on this toggle or on any other view debounced the same way.
		ClickUtils.applyGlobalDebouncing(holder.getView(R.id.img_item_device_socket_state), 600, new View.OnClickListener() {
			@Override
			public void onClick(View v) {//简单的防抖处理
				if (mIItemClickListener != null) mIItemClickListener.onItemClickListener(item, v, pos);
			}
		});
	}

}
