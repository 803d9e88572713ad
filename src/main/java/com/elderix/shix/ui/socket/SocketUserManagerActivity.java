/*
 * Shows the users of the selected socket and lets an admin remove non-admin users. initData takes
 * the device from Constants.SELECTED_DEVICE_SOCKET. initView wires the title bar and the list,
 * then calls getUserList, whose response refills mUserList and sets mIsAdminUser by matching the
 * stored user id. The adapter renders mUserList directly, so every change is a mutation of that
 * list followed by notifyDataSetChanged. deleteUser removes an entry locally only after the server
 * reports success.
 */
package com.elderix.shix.ui.socket;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.databinding.CommonRecyclerviewBinding;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.ui.socket.bean.SocketUserBean;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName SocketUserManagerActivity
 * @Description 插座用户管理
 */
public class SocketUserManagerActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    /**
     * Created in setLayout; initView and the list setup read its title bar and RecyclerView.
     */
    private CommonRecyclerviewBinding mUserBinding;
    /**
     * getUserList and deleteUser both dereference it, so it must be set by initData before either
     * runs.
     */
    private DeviceRecords mDeviceRecords = null;
    /**
     * The same instance is handed to the adapter in initAdapter, so it is cleared and refilled
     * rather than replaced.
     */
    private final List<SocketUserBean.UserInfo> mUserList = new ArrayList<>();
    /**
     * True only when the current user's entry has type 1; it stays false until the list loads or
     * if no entry matches.
     */
    private boolean mIsAdminUser = false;
    private BaseQuickAdapter<SocketUserBean.UserInfo, BaseViewHolder> mAdapter;

    @Override
    public Object setLayout() {
        mUserBinding = CommonRecyclerviewBinding.inflate(getLayoutInflater());
        return mUserBinding.getRoot();
    }

    @Override
    protected void initData() {
        mDeviceRecords = Constants.SELECTED_DEVICE_SOCKET;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mUserBinding.tbCommonRcy.setClickListener(this);
        mUserBinding.tbCommonRcy.mTxtTitle.setText(R.string.setting_user);
        initRecyclerView();
        getUserList();
    }

    private void initRecyclerView() {
        mUserBinding.rcyCommon.setBackgroundResource(R.color.scale_measure_gray_bg);
        mUserBinding.rcyCommon.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = initAdapter();
        mUserBinding.rcyCommon.setAdapter(mAdapter);
        // The child-click listener below only fires for view ids registered here.
        mAdapter.addChildClickViewIds(R.id.txt_item_user_delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.txt_item_user_delete) {
                // Ignores positions past the end of the list, e.g. a click that arrives after the
                // list shrank.
                if (mUserList.size() <= position) {
                    return;
                }
                SocketUserBean.UserInfo userInfo = mUserList.get(position);
                deleteUser(userInfo);
            }
        });
    }

    private void getUserList() {
        SocketApi.getUserList(this, mDeviceRecords.getId(), new ResultCallbackImpl<SocketUserBean>() {
            @Override
            public void onSuccess(SocketUserBean bean) {
                // On failure or a missing payload the current list and role are left as they were.
                if (!bean.isSuccess() || bean.data == null) {
                    return;
                }
                SPUtils spUtils = SPUtils.getInstance("user_info");
                // The logged-in user id comes from the "user_info" preferences, with 0 when it is
                // not stored.
                int userId = spUtils.getInt("user_id", 0);
                for (SocketUserBean.UserInfo userInfo : bean.data) {
                    // The first entry with a matching id decides the role; with no match, the
                    // previous value is kept.
                    if (userId == userInfo.userId) {
                        mIsAdminUser = userInfo.type == 1;
                        break;
                    }
                }
                // The role is set before the rebind, so convert shows delete buttons for the new
                // role.
                mUserList.clear();
                mUserList.addAll(bean.data);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void deleteUser(SocketUserBean.UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        SocketApi.deleteUserDevice(this, userInfo.userId, mDeviceRecords.getSocketCode(), new ResultCallbackImpl<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                ToastUtils.showShort(isSuccess ? R.string.success : R.string.failure);
                if (isSuccess) {
                    // The captured object is the element taken from mUserList, so removal finds
                    // that same entry.
                    mUserList.remove(userInfo);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private BaseQuickAdapter<SocketUserBean.UserInfo, BaseViewHolder> initAdapter() {
        return new BaseQuickAdapter<SocketUserBean.UserInfo, BaseViewHolder>(R.layout.item_user_info, mUserList) {
            @Override
            protected void convert(BaseViewHolder helper, SocketUserBean.UserInfo item) {
                helper.setText(R.id.txt_item_user_name, item.username);
                helper.setText(R.id.txt_item_user_type, item.type == 1 ? R.string.user_type_admin : R.string.user_type_normal);
                // Delete shows only on non-admin rows, and only when the viewer is admin; e.g.
                // admin viewer with a type-0 row gives visible, a type-1 row gives hidden.
                helper.setVisible(R.id.txt_item_user_delete, item.type != 1 && mIsAdminUser);
            }
        };
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {

    }
}
