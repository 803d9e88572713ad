/*
 * Shows a dialog that announces a new app version with release notes that can scroll, and on
 * confirm opens the store page for the current package. The constructor builds and wires the whole
 * dialog at once, so show() and dismiss() only open and close a view that is already set up;
 * either button closes it.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.elderix.shix.R;
import com.elderix.shix.ui.setting.AboutActivity;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.ui.dialog.CustomDialog;

public class AppUpdateDialog implements View.OnClickListener{

    public Context mContext;
    public CustomDialog mDialog;

    private String mVersion;
    private String mUpdateContent;

    public AppUpdateDialog(Context context, String version, String updateContent){
        mContext = context;
        mVersion = version;
        mUpdateContent = updateContent;
        initDialog();
    }

    public static AppUpdateDialog create(Context context, String version, String updateContent){
        return new AppUpdateDialog(context, version, updateContent);
    }

    /**
     * Builds the dialog at 80% of the width and fills the version label by joining a localized
     * prefix, a space and the given version, for example the prefix followed by " 2.1".
     */
    private void initDialog(){
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(true)
                .setSize(0.8, 0)
                .setView(R.layout.dialog_version_update)
                .setTouchOutClose(false)
                .build();

        TextView txtVersion = mDialog.getView(R.id.txt_dialog_version);
        TextView txtContent = mDialog.getView(R.id.txt_dialog_content_info);
        // Lets long update text scroll inside its text view within the sized dialog.
        txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        txtVersion.setText(EvteNor.getString(R.string.version_new_code) + " " +mVersion);
        txtContent.setText(mUpdateContent);

        mDialog.getView(R.id.btn_dialog_cancel).setOnClickListener(this);
        mDialog.getView(R.id.btn_dialog_confirm).setOnClickListener(this);
    }

    /**
     * Confirm opens the store page first. Both buttons then reach dismiss().
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_dialog_confirm){
            AboutActivity.goGooglePlayAppDetail(mContext, AppUtils.getAppPackageName());
        }
        dismiss();
    }


    /**
     * The guard keeps repeated calls from re-showing a dialog that is already on screen. It
     * returns this so it can be chained after create().
     */
    public AppUpdateDialog show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
