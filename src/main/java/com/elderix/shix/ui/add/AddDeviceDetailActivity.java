/*
 * Lets the user enter or confirm a device's name, DID, user and password and saves them as a new
 * database record. initView prefills the four fields from the launching intent. The title bar's
 * right button collects the fields and calls handlerAddDevice, which inserts the record and on
 * success updates the shared device state in Constants. The device main screen then opens.
 */
package com.elderix.shix.ui.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import io.reactivex.functions.Consumer;

/*
*手动填写设备信息添加设备
*/

public class AddDeviceDetailActivity extends BaseActivity implements TitleBar.ITitleBarClickListener{
    @BindView(R.id.tb_add_device_test) TitleBar TitleBar;
    @BindView(R.id.et_dev_name) EditText mEtDevName;
    @BindView(R.id.et_dev_did) EditText mEtDevDid;
    @BindView(R.id.et_dev_user) EditText mEtDevUser;
    @BindView(R.id.et_dev_pwd) EditText mEtDevPwd;

    private String mName;
    private String mDid;
    private String mUser;
    private String mPwd;

    private int num;

    @Override
    public Object setLayout(){
        return R.layout.activity_add_device_test;
    }

    @Override
    public void initView(Bundle savedInstanceState){
        Intent intent = getIntent();

        // Any of these extras may be absent, and an absent or empty one leaves its field
        // unchanged.
        mName = intent.getStringExtra("name");
        mDid = intent.getStringExtra("did");
        mUser = intent.getStringExtra("user");
        mPwd = intent.getStringExtra("pwd");

        // A missing or empty name falls back to IKBELL, so the name field never starts empty.
        if(TextUtils.isEmpty(mName)){
            mName = "IKBELL";
        }

        mEtDevName.setText(mName);

        if(!TextUtils.isEmpty(mDid)){
            mEtDevDid.setText(mDid);
        }
        if(!TextUtils.isEmpty(mUser)){
            mEtDevUser.setText(mUser);
        }
        if(!TextUtils.isEmpty(mPwd)){
            mEtDevPwd.setText(mPwd);
        }
        TitleBar.setClickListener(this);
    }

    public void handlerAddDevice(String did,String name,String user,String pwd){
        DeviceRecords records = new DeviceRecords();
        records.setDid(did);
        records.setUser(user);
        records.setPassword(pwd);
        records.setName(name);

        // When the insert returns true, the record is added to the shared list, the list is marked
        // changed and its DID is stored as the last added. When it returns false those updates are
        // skipped, but the device main screen still opens. An error only shows a failure toast and
        // keeps this screen open.
        DeviceRecordsDBHelper.insert(records).subscribe(new Consumer<Boolean>(){

            @Override
            public void accept(Boolean aBoolean) throws Exception{
                if(aBoolean){
                    Constants.IS_CHANGE_DEVICE = true;

                    Constants.ADD_DEVICE_DID = records.getDid();
                    Constants.DEVICE_LIST.add(records);
                }
                startActivity(new Intent(AddDeviceDetailActivity.this,DeviceMainActivity.class));
                finish();
            }
        },new Consumer<Throwable>(){
            @Override
            public void accept(Throwable throwable) throws Exception{
                ToastUtils.showShort(R.string.failure);
            }
        });
    }

    @Override
    public void leftTitleBarClick(){
        finish();
    }

    @Override
    public void rightTitleBarClick(){

        // Each trimmed field replaces the stored value only when it is non-empty. If the intent
        // gave the DID ABC and the user empties that field, ABC is still saved. A field left empty
        // with no matching extra passes null.
        if(!TextUtils.isEmpty(mEtDevName.getText().toString().trim())){
            mName = mEtDevName.getText().toString().trim();
        }
        if(!TextUtils.isEmpty(mEtDevDid.getText().toString().trim())){
            mDid = mEtDevDid.getText().toString().trim();
        }
        if(!TextUtils.isEmpty(mEtDevUser.getText().toString().trim())){
            mUser = mEtDevUser.getText().toString().trim();
        }
        if(!TextUtils.isEmpty(mEtDevPwd.getText().toString().trim())){
            mPwd = mEtDevPwd.getText().toString().trim();
        }

        handlerAddDevice(mDid,mName,mUser,mPwd);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
