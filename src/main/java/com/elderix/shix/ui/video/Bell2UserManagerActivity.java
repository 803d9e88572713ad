/*
 * Shows the selected doorbell's user list and lets an admin add or delete users. On open it asks
 * the device for its users; the reply comes back as a BellUserBean event, which replaces
 * mUserList, the same list the adapter displays. Adding checks the name's format, duplicates and
 * an eight-user cap, then sends a device request and a server bind. Deleting sends a device
 * request and a server unbind, then queues the user's old push record for removal; the queue runs
 * one request at a time.
 */
package com.elderix.shix.ui.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.api.DeviceApi;
import com.elderix.shix.bean.BellUserBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.dialog.OneInputDialog;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.EvtenorRegexUtils;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可视门铃
 * 用户管理界面
 */
public class Bell2UserManagerActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {
    @BindView(R.id.tb_common_rcy)
    TitleBar mTitleBar;
    @BindView(R.id.rcy_common)
    RecyclerView mRecyclerView;

    // 设备did
    private String mDid;
    private String mUser;
    private String mPwd;
    private BaseQuickAdapter<BellUserBean.User, BaseViewHolder> mAdapter;
    /**
     * The adapter is built over this same list object, so it must be changed in place with
     * clear/addAll followed by a notify, not replaced.
     */
    private List<BellUserBean.User> mUserList = new ArrayList<>();
    private OneInputDialog mAddUserDialog;
    // 是否是管理员
    private boolean mIsAdmin;
    // 是否正在删除
    private boolean mIsDeleting = false;
    // 等待清理推送的用户
    private List<String> mPendingPushUsers = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.common_recyclerview;
    }

    @Override
    protected void initData() {
        // All credentials come from the globally selected device, so it must be set before this
        // screen opens.
        mDid = Constants.SELECTED_DEVICE.getDid();
        mUser = Constants.SELECTED_DEVICE.getUser();
        mPwd = Constants.SELECTED_DEVICE.getPassword();
        mIsAdmin = BellHelper.isAdminUser(Constants.SELECTED_DEVICE.getUserType());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mTitleBar.setClickListener(this);
        mTitleBar.mTxtTitle.setText(R.string.setting_user);
        mTitleBar.mTxtRight.setText(R.string.add);
        mTitleBar.mTxtRight.setBackgroundResource(R.drawable.btn_titlebar_right_selector);
        mTitleBar.mTxtRight.setVisibility(mIsAdmin ? View.VISIBLE : View.GONE);

        initRecyclerView();
        // The reply is not returned here; it arrives later through onUserInfoEvent.
        Bell2JsonHelper.getUserProtocol(mDid, mUser, mPwd);
    }

    private void initRecyclerView() {
        mRecyclerView.setBackgroundResource(R.color.scale_measure_gray_bg);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = initAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.txt_item_user_name, R.id.txt_item_user_delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_item_user_name:

                        break;
                    case R.id.txt_item_user_delete:
                        // A click may refer to a row whose list entry is gone, so out-of-range
                        // positions are ignored.
                        if (mUserList.size() <= position) {
                            return;
                        }
                        String user = mUserList.get(position).user;
                        // The device and the server are both told to remove the user; mUserList
                        // itself is not changed here.
                        Bell2JsonHelper.deleteUserProtocol(mDid, mUser, mPwd, user);
                        DeviceApi.deleteBindDeviceUser(mDid, user);

                        // The user is queued first, and draining starts only if no request is
                        // running. For example, delete A then B quickly: A is sent, B waits, and
                        // A's callback sends B.
                        mPendingPushUsers.add(user);
                        deleteNextOldPush();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void deleteNextOldPush() {
        if (mIsDeleting || mPendingPushUsers.isEmpty()) {
            return;
        }
        mIsDeleting = true;
        // remove(0) takes the oldest entry, so users are handled in the order they were deleted.
        DeviceApi.deleteDeviceOldPush(this, true, mPendingPushUsers.remove(0), mDid, new ResultCallbackImpl<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                mIsDeleting = false;
                deleteNextOldPush();
            }

            @Override
            public void onError(String error) {
                // An error also moves on to the next user, so one failed request does not stall
                // the rest of the queue.
                mIsDeleting = false;
                deleteNextOldPush();
            }
        });
    }

    private BaseQuickAdapter<BellUserBean.User, BaseViewHolder> initAdapter() {
        return new BaseQuickAdapter<BellUserBean.User, BaseViewHolder>(R.layout.item_user_info, mUserList) {
            @Override
            protected void convert(BaseViewHolder helper, BellUserBean.User item) {
                int layoutPosition = helper.getLayoutPosition();
                helper.setText(R.id.txt_item_user_name, item.user);
                // An isAdmin of 1 shows the admin label; any other value shows the normal-user
                // label.
                helper.setText(R.id.txt_item_user_type, item.isAdmin == 1 ? R.string.user_type_admin : R.string.user_type_normal);
                // The first row never gets a delete button, and non-admins see none at all.
                helper.setVisible(R.id.txt_item_user_delete, (mIsAdmin && layoutPosition != 0));
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(BellUserBean bellUser) {
        // Null events are ignored; otherwise the whole list is replaced by the device's data.
        if (bellUser != null) {
            mUserList.clear();
            mUserList.addAll(bellUser.data);
            ByoneLogger.e(TAG, bellUser.toString());
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showAddUserDialog() {
        // The dialog and its listener are created once and reused on later opens.
        if (mAddUserDialog == null) {
            mAddUserDialog = OneInputDialog.create(this
                    , EvteNor.getString(R.string.input_user_name)
                    , EvteNor.getString(R.string.input_share_user_hint)
                    , EvteNor.getString(R.string.cancel)
                    , EvteNor.getString(R.string.confirm), new OneInputDialog.SimpleClickListener() {
                        @Override
                        public void onRightBtnClick(OneInputDialog dialog, EditText editText) {
                            // The trimmed name must match either the simple-account pattern or the
                            // email pattern; an empty name is rejected before either check.
                            String user = editText.getText().toString().trim();
                            if (TextUtils.isEmpty(user) || (!EvtenorRegexUtils.isOldSimpleAccount(user)
                                    && !EvtenorRegexUtils.isEmail(user))) {
                                ToastUtils.showLong(R.string.incorrect_account_format);
                            } else if (isRepeatUser(user)) {
                                ToastUtils.showLong(R.string.user_already);
                            } else {
                                // On success the user is added on the device and bound on the
                                // server; on any validation error the dialog stays open and shows
                                // a toast.
                                Bell2JsonHelper.addUserProtocol(mDid, mUser, mPwd, user, "123456");
                                DeviceApi.addBindDeviceUser("", user, mDid, Constants.SELECTED_DEVICE.getName());
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
            // Names longer than 32 characters cannot be typed.
            mAddUserDialog.setEditMaxLength(32);
        }
        mAddUserDialog.show();
    }

    // 判断添加的用户名是否重复
    private boolean isRepeatUser(String user) {
        for (BellUserBean.User item : mUserList) {
            // The match is exact and case-sensitive, so names that differ only in case are both
            // allowed.
            if (item.user.equals(user)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        // The cap counts the users loaded so far; at eight or more, the dialog is not opened.
        if (mUserList.size() >= 8) {
            ToastUtils.showLong(R.string.user_num_max_hint);
        } else {
            showAddUserDialog();
        }
    }

    @Override
    public void onDestroy() {
        // The event subscription is dropped so that later user-list events do not reach a
        // destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
