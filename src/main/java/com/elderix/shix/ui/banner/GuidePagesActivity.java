/*
 * Shows a swipeable guide and then hands off to login or the device screen. initData fills
 * mDataList with four page beans. initView uses that list to build one indicator dot per page, an
 * adapter that makes a fragment per bean, and a page callback that lights the matching dot. On the
 * last page the dots give way to an OK button, whose click writes a preference flag and picks the
 * next screen from the stored login state. Back steps to the previous page until the first one is
 * reached.
 */
package com.elderix.shix.ui.banner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.user.LoginNewActivity;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuidePagesActivity extends BaseActivity {

    @BindView(R.id.vp_banner)
    ViewPager2 mViewPager2;

    @BindView(R.id.ll_banner_indicator)
    LinearLayout mIndicators;

    @BindView(R.id.txt_banner_ok)
    TextView mTxtOk;

    Indicator mIndicatorView;

    /**
     * Page beans in display order. The adapter's item count, the dot count and the last-page check
     * all read its size, so it must be filled before initView runs.
     */
    private List<BannerPagerBean> mDataList = new ArrayList<>();


    @Override
    public Object setLayout() {
        return R.layout.activity_banner;
    }


    @Override
    protected void initData() {
        // Four pages are added here in order, so position 0 is the first guide page and position 3
        // is the last, where the OK button appears.
        mDataList.add(new BannerPagerBean(R.drawable.icon_guide_1, EvteNor.getString(R.string.guide_camera_title),
                EvteNor.getString(R.string.guide_camera_manager_desc)));

        mDataList.add(new BannerPagerBean(R.drawable.icon_guide_2, EvteNor.getString(R.string.guide_live_title),
                EvteNor.getString(R.string.guide_live_desc)));

        mDataList.add(new BannerPagerBean(R.drawable.icon_guide_3, EvteNor.getString(R.string.guide_push_title),
                EvteNor.getString(R.string.guide_push_desc)));

        mDataList.add(new BannerPagerBean(R.drawable.icon_guide_4, EvteNor.getString(R.string.guide_cloud_title),
                EvteNor.getString(R.string.guide_cloud_desc)));
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        // Dots are created before the adapter is set, so the page callback finds one child per
        // page when it fires.
        setIndicators(mDataList.size());
        mViewPager2.setAdapter(new ScreenSlidePagerAdapter(this));
        // A limit equal to the page count keeps every page's fragment alive on either side, so
        // swiping back and forth does not recreate them.
        mViewPager2.setOffscreenPageLimit(mDataList.size());
        mViewPager2.setPageTransformer(new AccordionTransformer());
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Only the final position shows the OK button and hides the dots. With four pages
                // that is position 3, and every other position does the reverse.
                mTxtOk.setVisibility(position == mDataList.size() - 1 ? View.VISIBLE : View.GONE);
                mIndicators.setVisibility(position == mDataList.size() - 1 ? View.GONE : View.VISIBLE);
                // Every dot is repainted on each selection, so only the dot at the selected index
                // carries the selected color.
                for (int i = 0; i < mIndicators.getChildCount(); i++) {
                    Indicator indicator = (Indicator) mIndicators.getChildAt(i);
                    indicator.setState(i == position);
                }
            }
        });
    }


    /**
     * Rebuilds the dot row from scratch. Each dot is a 10dp square with 5dp margins on both sides,
     * so neighbouring dots sit 20dp apart center to center. The first dot starts selected, which
     * needs a count of at least one, since child 0 would otherwise be absent.
     */
    private void setIndicators(int count) {
        mIndicators.removeAllViews();
        for (int i = 0; i < count; i++) {
            Indicator indicator = new Indicator(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
            params.setMargins(ConvertUtils.dp2px(5), 0, ConvertUtils.dp2px(5), 0);
            indicator.setLayoutParams(params);
            mIndicators.addView(indicator);
        }
        ((Indicator) mIndicators.getChildAt(0)).setState(true);
    }


    @OnClick(R.id.txt_banner_ok)
    public void onViewClicked() {
        // Writes false under is_show_already_guide in the app_config store before leaving. It then
        // opens login or the device screen depending on the stored is_login flag, which reads as
        // false when unset.
        SPUtils.getInstance("app_config").put("is_show_already_guide", false);
        boolean isLogin = SPUtils.getInstance("user_info").getBoolean("is_login", false);
        if (!isLogin) {
            startActivity(new Intent(this, LoginNewActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, DeviceMainActivity.class));
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Back only leaves the activity from the first page. From index 2, for example, it moves
        // to index 1 instead.
        if (mViewPager2.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            mViewPager2.setCurrentItem(mViewPager2.getCurrentItem() - 1);
        }
    }


    /**
     * Builds each page's fragment from the bean at the same index, so the page count always equals
     * mDataList's size.
     */
    private class ScreenSlidePagerAdapter extends FragmentStateAdapter {

        public ScreenSlidePagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            return ScreenSlidePageFragment.newInstance(mDataList.get(position));
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }
}
