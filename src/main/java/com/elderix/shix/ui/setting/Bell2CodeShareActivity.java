/*
 * Lets the user share a device by adding a named user to it, then shows the device id as a QR
 * code. On start it reads the device id and camera credentials from the intent, subscribes to
 * EventBus, requests the device's user list and opens an input dialog. Confirming a valid, new
 * account name while fewer than eight users exist sends an add-user request; cancelling skips
 * that. Either way the QR image and back text become visible and the code is drawn. The user list
 * arrives later in onUserInfoEvent and is used only for the limit and duplicate checks.
 */
package com.elderix.shix.ui.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.bean.BellUserBean;
import com.elderix.shix.dialog.OneInputDialog;
import com.elderix.shix.util.Bell2JsonHelper;
import com.elderix.shix.util.EvtenorRegexUtils;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.util.qrcode.QRCodeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bell2分享二维码
 */
public class Bell2CodeShareActivity extends BaseActivity {
    @BindView(R.id.img_device_code)
    ImageView mImgDeviceCode;
    @BindView(R.id.txt_back)
    TextView mTxtBack;
    /**
     * Filled from intent extras; each is null if the caller left it out.
     */
    private String mDid;
    private String mUser;
    private String mPwd;

    /**
     * Empty until the device answers, so checks made before the reply see no users.
     */
    private List<BellUserBean.User> mUserList = new ArrayList<>();
    private OneInputDialog mInputDialog;
    private String mAddUser;

    @Override
    public Object setLayout() {
        return R.layout.activity_code_share_bell2;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mDid = intent.getStringExtra("device_did");
        mUser = intent.getStringExtra("camera_user");
        mPwd = intent.getStringExtra("camera_pwd");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers before sending the request so the reply event is not missed.
        EventBus.getDefault().register(this);

        // The reply comes back later as a BellUserBean event delivered on the main thread.
        Bell2JsonHelper.getUserProtocol(mDid, mUser, mPwd);

        dialogInputUser();
    }

    @OnClick(R.id.txt_back)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * 用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(BellUserBean event) {
        // Replaces the list with the device's latest report instead of merging.
        if (event != null) {
            mUserList.clear();
            mUserList.addAll(event.data);
        }
    }

    private void dialogInputUser() {

        if (mInputDialog == null) {
            mInputDialog = OneInputDialog.create(this, EvteNor.getString(R.string.input_user_name),
                    EvteNor.getString(R.string.input_share_user_hint), EvteNor.getString(R.string.cancel),
                    EvteNor.getString(R.string.confirm),
                    new OneInputDialog.IClickListener() {
                        @Override
                        public void onLeftBtnClick(OneInputDialog dialog) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            mImgDeviceCode.setVisibility(View.VISIBLE);
                            mTxtBack.setVisibility(View.VISIBLE);

                            buildQrCode();
                        }

                        @Override
                        public void onRightBtnClick(OneInputDialog dialog, EditText editText) {
                            mAddUser = editText.getText().toString().trim();
                            // Accepts either account format checked by EvtenorRegexUtils; anything
                            // else, including blank input, gets a format toast and the dialog
                            // stays open.
                            if (!TextUtils.isEmpty(mAddUser) &&
                                    (EvtenorRegexUtils.isOldSimpleAccount(mAddUser) || EvtenorRegexUtils.isEmail(mAddUser))) {
                                // Example: with 8 users listed the add is refused; with 7 it goes
                                // ahead.
                                if (mUserList != null && mUserList.size() >= 8) {
                                    ToastUtils.showLong(R.string.user_num_max_hint);
                                    return;
                                }

                                // 是否添加过用户了
                                for (final BellUserBean.User user : mUserList) {
                                    // Exact, case-sensitive match against the names already on the
                                    // device.
                                    if (mAddUser.equals(user.user)) {
                                        ToastUtils.showShort(R.string.user_already);
                                        return;
                                    }
                                }

                                addUser(mAddUser);
                            } else {
                                ToastUtils.showLong(R.string.incorrect_account_format);
                            }
                        }
                    })
                    .setClickBackClose(false);

            mInputDialog.setEditMaxLength(32);
        }

        // The dialog is built once and reused on later calls.
        mInputDialog.show();
    }

    /**
     * 添加一个用户
     */
    protected void addUser(String username) {
        // Sends the request and carries on without waiting for the device's reply.
        Bell2JsonHelper.addUserProtocol(mDid, mUser, mPwd, username, "123456");

        if (mInputDialog != null) {
            mInputDialog.dismiss();
        }

        mImgDeviceCode.setVisibility(View.VISIBLE);
        mTxtBack.setVisibility(View.VISIBLE);

        buildQrCode();
    }

    private void buildQrCode() {
        // The QR payload is only the device id, sized as 150 dp converted to pixels.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(mDid, ConvertUtils.dp2px(150));
        // If the bitmap is null the image view keeps its previous content.
        if (bitmap != null) {
            mImgDeviceCode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
