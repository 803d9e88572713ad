/*
 * Renders one guide page. newInstance copies a bean's background id, title and description into
 * the fragment arguments. initView reads them back and applies them to the bound views.
 */
package com.elderix.shix.ui.banner;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.elderix.shix.R;
import com.evtenor.lib.base.fragment.BaseFragment;

public class ScreenSlidePageFragment extends BaseFragment {

    @BindView(R.id.txt_banner_title)
    TextView mTxtBannerTitle;

    @BindView(R.id.txt_banner_desc)
    TextView mTxtBannerDesc;

    @BindView(R.id.cl_banner_parent)
    ConstraintLayout mClParentView;


    /**
     * Data goes through arguments rather than fields, so the values survive when the system
     * recreates the fragment.
     */
    public static Fragment newInstance(BannerPagerBean data) {
        Fragment fragment = new ScreenSlidePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bgResId", data.bgResId);
        bundle.putString("title", data.title);
        bundle.putString("desc", data.desc);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public Object setLayout() {
        return R.layout.fragment_page_banner;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        Bundle bundle = getArguments();
        // Without arguments the views keep their layout defaults. A missing bgResId would read as
        // 0.
        if (null != bundle) {
            int bgResId = bundle.getInt("bgResId");
            String title = bundle.getString("title");
            String desc = bundle.getString("desc");
            mClParentView.setBackgroundResource(bgResId);
            mTxtBannerTitle.setText(title);
            mTxtBannerDesc.setText(desc);
        }
    }
}
