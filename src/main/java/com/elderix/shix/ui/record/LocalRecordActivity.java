/*
 * Hosts two LocalRecordFragment pages in a ViewPager, pictures at index 0 (type 0) and videos at
 * index 1 (type 1), under two tab labels and a title bar whose right text toggles edit mode.
 * select keeps the tab colours, the pager position and the right-hand label in step, and it runs
 * both from tab clicks and from page swipes. rightTitleBarClick asks only the visible page to
 * toggle, then reads that page's state back to relabel the button.
 */
package com.elderix.shix.ui.record;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.shix.R;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.ui.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class LocalRecordActivity extends BaseActivity implements TitleBar.ITitleBarClickListener {

    @BindView(R.id.tb_local_record)
    TitleBar mTitleBar;
    @BindView(R.id.txt_local_record_photo)
    TextView mTxtPic;
    @BindView(R.id.txt_local_record_video)
    TextView mTxtVideo;
    @BindView(R.id.vp_local_record)
    ViewPager mViewPager;

    /**
     * These two fields and mFragmentList hold the same two instances; the list order is the page
     * index used by the pager adapter, select and rightTitleBarClick.
     */
    LocalRecordFragment mPicFragment;
    LocalRecordFragment mVideoFragment;
    List<LocalRecordFragment> mFragmentList = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.activity_local_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitleBar.setClickListener(this);
        // findPage reuses a fragment the fragment manager already holds for that page, so a
        // recreated activity does not put a second copy next to the restored one.
        mPicFragment = findPage(0);
        mVideoFragment = findPage(1);
        // The type is set on whichever instance findPage returned, so restored fragments get it as
        // well as new ones.
        mPicFragment.setType(0);
        mVideoFragment.setType(1);
        mFragmentList.add(mPicFragment);
        mFragmentList.add(mVideoFragment);
        mViewPager.setAdapter(initAdapter());
        // This runs before the page listener is added, so it does not trigger select.
        mViewPager.setCurrentItem(0, true);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private LocalRecordFragment findPage(int position) {
        // FragmentPagerAdapter tags each fragment it adds as android:switcher:<pager id>:<item
        // id>, and the item id defaults to the position; for example, the video page under a pager
        // with id 7 is android:switcher:7:1.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + mViewPager.getId() + ":" + position);
        // A missing fragment (null) or one of another class falls through to a fresh instance.
        return fragment instanceof LocalRecordFragment
                ? (LocalRecordFragment) fragment : new LocalRecordFragment();
    }

    private FragmentPagerAdapter initAdapter() {
        return new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
    }

    /**
     * The label for the selected index gets the theme colour and the other gets the gray text
     * colour. For example, select(1) colours the video label and greys the photo label. The
     * right-hand label then reflects that page's own edit state.
     */
    public void select(int position) {
        mTxtPic.setTextColor(EvteNor.getColor(
                (position == 0 ? R.color.app_theme_color : R.color.text_black_3d)));
        mTxtVideo.setTextColor(EvteNor.getColor(
                (position == 1 ? R.color.app_theme_color : R.color.text_black_3d)));
        mViewPager.setCurrentItem(position, true);
        setEditState(mFragmentList.get(position).isEditState());
    }

    public void setEditState(boolean editState){
        // True shows the done string and false shows the edit string.
        mTitleBar.mTxtRight.setText(editState ? R.string.done : R.string.main_edit);
    }

    @OnClick({R.id.txt_local_record_photo, R.id.txt_local_record_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_local_record_photo:
                select(0);
                break;
            case R.id.txt_local_record_video:
                select(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void leftTitleBarClick() {
        finish();
    }

    @Override
    public void rightTitleBarClick() {
        // Only the visible page toggles; the other page keeps its own edit state.
        int currentItem = mViewPager.getCurrentItem();
        LocalRecordFragment fragment = mFragmentList.get(currentItem);
        fragment.showEditView();
        // The state is read after showEditView so that the label matches the page's new mode.
        setEditState(fragment.isEditState());
    }
}
