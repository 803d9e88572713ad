/*
 * Lists the accessory parts of the selected socket in a three-column grid and lets the user
 * rename, delete or add them. List loading and renaming go through DeviceApi, which reports back
 * to this activity's onSuccess and onError keyed by request code: 358 reloads the list and 356
 * triggers a reload. Adding and removing are published over MQTT. Their completion arrives as an
 * MqttSocketPartsBean EventBus event, which closes the wait indicator and reloads the list. The
 * device identity is copied from Constants.SELECTED_DEVICE_SOCKET in initData, and initView uses
 * that mDeviceId for the first load.
 */
package com.elderix.shix.ui.socket;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.api.DeviceApi;
import com.elderix.shix.bean.DeviceAccessory;
import com.elderix.shix.bean.ResultInfo;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.dialog.OneInputDialog;
import com.elderix.shix.dialog.SwitchPartEditDialog;
import com.elderix.shix.listener.ResultCallback2;
import com.elderix.shix.ui.socket.bean.MqttSocketPartsBean;
import com.elderix.shix.ui.socket.mqtt.MqttManager;
import com.elderix.shix.ui.socket.mqtt.MqttSocketPubJsonHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;
import com.evtenor.lib.ui.dialog.TwoBtnDialog;
import com.evtenor.lib.ui.loader.ByoneLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketPartsManagementActivity extends BaseActivity implements TitleBar.ITitleBarClickListener,
        OnItemClickListener, ResultCallback2<ResultInfo> {

    @BindView(R.id.tb_switch_parts)
    TitleBar mTitleBar;

    @BindView(R.id.rcy_switch_parts)
    RecyclerView mRecyclerView;

    private BaseQuickAdapter<DeviceAccessory.InfoBean, BaseViewHolder> mAdapter;
    private SwitchPartEditDialog mSwitchPartEditDialog;
    /**
     * Part most recently tapped. It drives the grid highlight and is the target of rename and
     * delete.
     */
    private DeviceAccessory.InfoBean mSelectDeviceInfo;
    /**
     * Backing list shared with the adapter. It is refilled in place rather than replaced, so the
     * adapter keeps seeing it.
     */
    private List<DeviceAccessory.InfoBean> mDeviceList = new ArrayList<>();
    private OneInputDialog mEditNameDialog;
    private TwoBtnDialog mDeleteDialog;
    private String mDeviceCode;
    private long mDeviceId;
    private ProgressDialog mProgressDialog;
    private String mDeviceMac;
    private String mDeviceName;

    @Override
    public Object setLayout() {
        return R.layout.activity_switch_parsmanager;
    }

    @Override
    protected void initData() {
        mDeviceMac = Constants.SELECTED_DEVICE_SOCKET.getSocketMac();
        mDeviceCode = Constants.SELECTED_DEVICE_SOCKET.getSocketCode();
        mDeviceName = Constants.SELECTED_DEVICE_SOCKET.getName();
        mDeviceId = Constants.SELECTED_DEVICE_SOCKET.getId();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mTitleBar.setClickListener(this);

        initRecyclerView();
        // Request code 358 makes onSuccess replace the list contents.
        DeviceApi.refreshDevicePart(this, 358, mDeviceId, this);
    }

    private BaseQuickAdapter<DeviceAccessory.InfoBean, BaseViewHolder> initAdapter() {
        return new BaseQuickAdapter<DeviceAccessory.InfoBean, BaseViewHolder>(R.layout.switch_item_part_device,
                mDeviceList) {
            @Override
            protected void convert(BaseViewHolder holder, DeviceAccessory.InfoBean item) {
                holder.setText(R.id.txt_device_plug_name, item.name);
                // Highlights the item whose id equals the selected part's id; before any tap every
                // item is unselected.
                holder.setImageResource(R.id.img_device_plug, mSelectDeviceInfo != null && item.id == mSelectDeviceInfo.id ? R.drawable.remote_control_selected : R.drawable.remote_control_unselected);
            }
        };
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = initAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Selecting redraws the whole grid so the previous highlight is cleared.
        mSelectDeviceInfo = mDeviceList.get(position);
        mAdapter.notifyDataSetChanged();

        showPartEditDialog();
    }

    private void showPartEditDialog() {
        // The dialog is built once and reused. Its callbacks read mSelectDeviceInfo when clicked,
        // so they act on the current selection.
        if (mSwitchPartEditDialog == null) {
            mSwitchPartEditDialog = SwitchPartEditDialog.create(this, new SwitchPartEditDialog.IEditClickCallback() {
                @Override
                public void onClickRename() {
                    showEditDeviceNameDialog();
                }

                @Override
                public void onClickDelete() {
                    showDeleteDevice();
                }
            });
        }

        mSwitchPartEditDialog.show(mSelectDeviceInfo.name);
    }

    private void showEditDeviceNameDialog() {
        if (mEditNameDialog == null) {
            mEditNameDialog = OneInputDialog.create(this, EvteNor.getString(R.string.modify_device_name),
                    EvteNor.getString(R.string.pls_set_name_hint), new OneInputDialog.SimpleClickListener() {
                        @Override
                        public void onRightBtnClick(OneInputDialog dialog, EditText editText) {
                            // The dialog is dismissed even when validation rejects the name.
                            handleEditName2Device(editText);
                            dialog.dismiss();
                        }
                    }).setEditMaxLength(10);
        }
        mEditNameDialog.show();
    }

    private void handleEditName2Device(EditText editText) {
        String newName = editText.getText().toString();
        // The leading and trailing .* make matches() true when the name contains any listed ASCII
        // or full-width punctuation mark anywhere. "Lamp!" is rejected, while "Lamp 2" passes
        // because space is not in the set.
        String regEx = ".*[`~!@#$%^&*()+=|{}':;',\\" +
                "[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？].*";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(newName);
        boolean hasPunctuation = matcher.matches();

        // An empty name is reported before punctuation, so an empty field never shows the format
        // toast.
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.edit_new_name);
            return;
        } else if (hasPunctuation) {
            ToastUtils.showShort(R.string.input_format_from_Chinese_or_English_or_digital_components);
            editText.setText("");
            return;
        }

        // Request code 356 sends the new name; its success only triggers a reload with 358.
        DeviceApi.accessoriesUpdate(this, 356, mSelectDeviceInfo.id, newName, this);
    }

    //响应开关零件改变的事件,添加，移除
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketPartsChangeEvent(MqttSocketPartsBean msgBean) {
        if (msgBean == null) return;

        // Closes whichever wait indicator is active: the progress dialog from adding or the loader
        // from deleting.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        ByoneLoader.stopLoading();
        ToastUtils.showLong(R.string.success);

        // Reloads from the server instead of editing the list locally, so the grid matches what
        // the device reports.
        DeviceApi.refreshDevicePart(this, 358, mDeviceId, this);
    }

    private void showDeleteDevice() {
        if (mDeleteDialog == null) {
            mDeleteDialog = TwoBtnDialog.create(this, EvteNor.getString(R.string.del_control),
                    new TwoBtnDialog.SimpleClickListener() {
                        @Override
                        public void onRightBtnClick(View v) {
                            ByoneLoader.showLoading(SocketPartsManagementActivity.this);
                            // The removal uses the selected part's code. The grid changes only
                            // after the parts-change event triggers a reload.
                            String payload = MqttSocketPubJsonHelper.socketPartsRemove(mDeviceCode, mSelectDeviceInfo.code);
                            MqttManager.getInstance().publishTopic(mDeviceCode, payload);
                        }
                    });
        }
        mDeleteDialog.show();
    }

    protected void showAddProgressDialog() {
        // A new dialog is created on each add and replaces the reference the event handler later
        // dismisses.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置进度条的形式为圆形转动的进度条
        mProgressDialog.setTitle(R.string.add_device_parts_type);
        mProgressDialog.setMessage(getResources().getString(R.string.please_wait_for_configure));
        mProgressDialog.setIndeterminate(false);//设置进度条是否为不明确
        mProgressDialog.setProgress(30);
        mProgressDialog.setCancelable(true);//设置进度条是否可以按退回键取消
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    @Override
    public void onSuccess(int requestCode, ResultInfo resultInfo) {
        switch (requestCode) {
            case 358:
                // Replaces the whole list with the server's info entries.
                DeviceAccessory deviceAccessory = resultInfo.convertData2Bean(DeviceAccessory.class);
                mDeviceList.clear();
                mDeviceList.addAll(deviceAccessory.info);
                mAdapter.notifyDataSetChanged();
                break;
            case 357:
            case 356:  //编辑零件
                DeviceApi.refreshDevicePart(this, 358, mDeviceId, this);
                break;
        }
    }

    @Override
    public void onError(int requestCode, String msg) {
        // Every failed request shows the same toast, whatever its request code.
        ToastUtils.showShort(R.string.failure);
    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        // The right title button starts an add. The spinner stays until the parts-change event
        // arrives or the user cancels with back.
        showAddProgressDialog();

        String payload = MqttSocketPubJsonHelper.socketPartsAdd(mDeviceCode);
        MqttManager.getInstance().publishTopic(mDeviceCode, payload);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
