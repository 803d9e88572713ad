/*
 * A dialog for entering Wi-Fi credentials, pre-filled from the "app_config" preferences. show
 * reads the stored name and password into the views. Confirm writes the current values back and
 * passes them to the listener, while cancel only notifies the listener. Neither button closes the
 * dialog, so the listener must call dismiss.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;
import com.evtenor.lib.ui.dialog.CustomDialog;

public class WifiConnectDialog implements View.OnClickListener {
    public Context mContext;
    public CustomDialog mDialog;

    /**
     * Set only through create; a dialog built with the public constructor alone has a null
     * listener, so both buttons do nothing.
     */
    public IClickListener mListener = null;

    private TextView mTxtWifiName;
    public EditText mEtPwd;
    private ImageView mImgEdit;
    public Button mBtnOK;
    public Button mBtnNo;

    public static WifiConnectDialog create(Context context, IClickListener listener){
        WifiConnectDialog dialog = new WifiConnectDialog(context);
        dialog.mListener = listener;
        return dialog;
    }

    public WifiConnectDialog(Context context){
        mContext = context;
        initDialog();
    }

    private void initDialog(){
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(false)
                .setSize(0.86,0)
                .setView(R.layout.dialog_wifi_connect)
                .build();

        mTxtWifiName = mDialog.getView(R.id.txt_wifi_name);
        mEtPwd = mDialog.getView(R.id.et_wifi_pwd);
        mImgEdit = mDialog.getView(R.id.img_password_edit);

        mBtnOK = mDialog.getView(R.id.btn_dialog_confirm);
        mBtnNo = mDialog.getView(R.id.btn_dialog_cancel);

        mImgEdit.setOnClickListener(this);
        mBtnNo.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
    }

    public WifiConnectDialog show(){
        // The stored values are read from the same keys that confirm writes, so a reopened dialog
        // shows the last confirmed name and password.
        String target_wifi_name = SPUtils.getInstance("app_config").getString("wifi_target_name");
        String target_wifi_pwd = SPUtils.getInstance("app_config").getString("wifi_target_pwd");
        if(mDialog == null || mDialog.isShowing()){
            return this;
        }
        mTxtWifiName.setText(target_wifi_name);
        mEtPwd.setText(target_wifi_pwd);
        // Focus is dropped from the password field so the dialog opens without it active.
        mEtPwd.clearFocus();
        mDialog.show();
        return this;
    }

    public void dismiss(){
        if(mDialog != null){
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_dialog_confirm:
                // Saving happens only when a listener is set; the name saved is the one shown in
                // the text view, which show filled from storage.
                if(mListener != null){
                    String wifiName = mTxtWifiName.getText().toString();
                    String wifiPwd = mEtPwd.getText().toString();

                    SPUtils.getInstance("app_config").put("wifi_target_name",wifiName);
                    SPUtils.getInstance("app_config").put("wifi_target_pwd",wifiPwd);

                    mListener.onRightBtnClick(WifiConnectDialog.this, wifiName, wifiPwd);
                }
                break;
            case R.id.btn_dialog_cancel:
                if(mListener != null){
                    mListener.onLeftBtnClick(WifiConnectDialog.this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * IClickListener点击事件对外的借口
     */
    public interface IClickListener {
        /**
         * 确定按钮回调
         */
        void onRightBtnClick(WifiConnectDialog dialog, String wifiName, String wifiPwd);

        /**
         * 取消按钮回调
         */
        void onLeftBtnClick(WifiConnectDialog dialog);
    }
}
