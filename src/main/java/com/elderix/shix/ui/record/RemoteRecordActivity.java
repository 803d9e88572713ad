/*
 * Hosts a pager of one or two record pages for a single device whose id, name, credentials and
 * type arrive as intent extras. The fragments read those extras from this activity's public
 * fields. initView builds the page list once: an SD card page first only when BellHelper accepts
 * the device type, then always the cloud page, so the cloud page sits at index 1 or 0. Tab taps,
 * page swipes and the first display all go through select. select recolours the tabs, moves the
 * pager and shows the title bar's right-hand text only on the cloud page, labelled from the cloud
 * fragment's edit state.
 */
package com.elderix.shix.ui.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elderix.shix.R;
import com.elderix.shix.databinding.ActivityRemoteRecordBinding;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote records of one device: the SD card page (only for SD card models) and the cloud page.
 * The fragments read the device fields below.
 */
public class RemoteRecordActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    private ActivityRemoteRecordBinding mViewBinding;

    /**
     * Public so the record fragments can read them through getActivity(); they are filled in
     * initData, so the fragments rely on the base class calling initData before any page loads.
     */
    public String mDid;
    public String mDeviceName;
    public String mUser;
    public String mPwd;
    public int mDeviceType;

    private RemoteSdRecordFragment mSdFragment;
    private RemoteCloudRecordFragment mCloudFragment;
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public Object setLayout() {
        if (mViewBinding == null) {
            mViewBinding = ActivityRemoteRecordBinding.inflate(getLayoutInflater());
        }
        return mViewBinding.getRoot();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mDid = intent.getStringExtra("device_did");
        mDeviceName = intent.getStringExtra("device_name");
        mUser = intent.getStringExtra("camera_user");
        mPwd = intent.getStringExtra("camera_pwd");
        // When the extra is absent the type is 2, and that value alone decides below whether an SD
        // page exists.
        mDeviceType = intent.getIntExtra("device_type", 2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.tbRemoteRecord.mTxtTitle.setText(mDeviceName);

        // The SD page comes first when the model has a card slot; otherwise its tab is hidden.
        if (BellHelper.isSdcardDevice(mDeviceType)) {
            // An SD fragment is created only in this branch, so mSdFragment stays null for models
            // without a card; mCloudFragment is always set.
            mSdFragment = new RemoteSdRecordFragment();
            mFragmentList.add(mSdFragment);
        } else {
            mViewBinding.txtRemoteRecordSd.setVisibility(View.GONE);
        }
        mCloudFragment = new RemoteCloudRecordFragment();
        mFragmentList.add(mCloudFragment);

        mViewBinding.vpRemoteRecord.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        // Index 0 is the SD page when it exists and the cloud page otherwise, so the first page
        // shown depends on the device type.
        select(0);
    }

    @Override
    protected void initListener() {
        mViewBinding.tbRemoteRecord.setClickListener(this);
        // Index 0 is only the SD page when that page exists; when it does not, this tab is GONE
        // and cannot be tapped.
        mViewBinding.txtRemoteRecordSd.setOnClickListener(v -> select(0));
        // The cloud page's index is looked up rather than fixed, giving 1 with an SD page and 0
        // without.
        mViewBinding.txtRemoteRecordCloud.setOnClickListener(v -> select(mFragmentList.indexOf(mCloudFragment)));
        mViewBinding.vpRemoteRecord.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes land here. select only calls setCurrentItem when the pager is elsewhere,
                // so calling it from this listener cannot loop.
                select(position);
            }
        });
    }

    /**
     * Colours the tab of the page shown. Only the cloud page can be edited, so the right title
     * text is shown on that page alone.
     */
    public void select(int position) {
        // The page is told apart by comparing fragment identity, not by index, so this works
        // whether the cloud page is at 0 or 1.
        boolean isCloud = mFragmentList.get(position) == mCloudFragment;
        mViewBinding.txtRemoteRecordSd.setTextColor(EvteNor.getColor(
                !isCloud ? R.color.app_theme_color : R.color.text_black_3d));
        mViewBinding.txtRemoteRecordCloud.setTextColor(EvteNor.getColor(
                isCloud ? R.color.app_theme_color : R.color.text_black_3d));
        // Skipped when the pager is already on this page, which is the case for every call from
        // onPageSelected.
        if (mViewBinding.vpRemoteRecord.getCurrentItem() != position) {
            mViewBinding.vpRemoteRecord.setCurrentItem(position, true);
        }
        mViewBinding.tbRemoteRecord.mTxtRight.setVisibility(isCloud ? View.VISIBLE : View.GONE);
        // The label is refreshed on every page change from the cloud fragment's own state, so it
        // shows that state again when the user comes back to the cloud page.
        setEditState(mCloudFragment.isEditState());
    }

    public void setEditState(boolean editState) {
        // The right-hand text reads "done" while editing and "edit" otherwise.
        mViewBinding.tbRemoteRecord.mTxtRight.setText(editState ? R.string.done : R.string.main_edit);
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        // The label is set from the state the fragment reports after the call rather than being
        // flipped here, so the two cannot drift apart.
        mCloudFragment.showEditView();
        setEditState(mCloudFragment.isEditState());
    }
}
