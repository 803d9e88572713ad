/*
 * Shows the About screen, with rows for the current app version, the newer version, the privacy
 * policy and the language. initView fills the two version labels. It marks the newer-version row
 * with a red dot when the installed version name differs from Constants.APP_NEW_VERSION, ignoring
 * case. Row taps arrive in onItemClick, which opens the privacy or language screen. For the
 * version row it sends the user to the store listing unless the versions match.
 */
package com.elderix.shix.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.ui.language.SelectLanguageActivity;
import com.elderix.shix.ui.user.PrivacyPolicyActivity;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity implements TitleBar.ITitleBarClickListener, SettingItemView.IClickListener {
    @BindView(R.id.tb_about)
    TitleBar mTitleBar;
    @BindView(R.id.sti_about_app)
    SettingItemView mStiAppVersion;
    @BindView(R.id.sti_about_version_new)
    SettingItemView mStiVersionNew;
    @BindView(R.id.sti_about_privacy)
    SettingItemView mStiPrivacy;
    @BindView(R.id.sti_about_language)
    SettingItemView mStiLanguages;

    @Override
    public Object setLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mTitleBar.setClickListener(this);

        // mTxtRight is a public label on SettingItemView and is set directly here.
        mStiAppVersion.mTxtRight.setText(AppUtils.getAppVersionName());
        mStiVersionNew.mTxtRight.setText(Constants.APP_NEW_VERSION);

        mStiAppVersion.setClickListener(this);
        mStiVersionNew.setClickListener(this);
        mStiPrivacy.setClickListener(this);
        mStiLanguages.setClickListener(this);

        // Example: installed "1.0.2" against "1.0.3" differ, so the red dot shows; "1.0.3" against
        // "1.0.3" shows the gray arrow.
        if (!AppUtils.getAppVersionName().equalsIgnoreCase(Constants.APP_NEW_VERSION)) {
            mStiVersionNew.mImgRightIcon.setImageResource(R.drawable.point_red);
        } else {
            mStiVersionNew.mImgRightIcon.setImageResource(R.drawable.arrow_gray_right);
        }

    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    /**
     * The right title-bar button does nothing on this screen.
     */
    @Override
    public void rightTitleBarClick() {

    }

    @Override
    public void onItemClick(View view) {
        if (view.getId() == R.id.sti_about_version_new) {
            // Same version: show a toast and stay on this screen.
            if (AppUtils.getAppVersionName().equals(Constants.APP_NEW_VERSION)) {
                ToastUtils.showLong(R.string.no_upgrade);
                return;
            }
            // Otherwise open the store page for this app's own package.
            goGooglePlayAppDetail(this, AppUtils.getAppPackageName());
        } else if (view.getId() == R.id.sti_about_privacy) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        } if (view.getId() == R.id.sti_about_language) {
            startActivity(new Intent(this, SelectLanguageActivity.class));
        }
    }

    /**
     * 去应用详细界面
     */
    public static void goGooglePlayAppDetail(Context context, String packageName) {
        // Opens the Play Store app's details page for packageName; an empty or null name does
        // nothing.
        try {
            if (TextUtils.isEmpty(packageName)) return;
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent googleMarket = new Intent(Intent.ACTION_VIEW, uri);
            // 指定应用商店
            googleMarket.setPackage("com.android.vending");
            // NEW_TASK lets this start from a Context that is not an activity.
            googleMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(googleMarket);
        } catch (Exception e) {
            // Any failure, such as the store app not being installed, shows an error toast instead
            // of crashing.
            ToastUtils.showLong(R.string.app_update_error);
        }

    }
}
