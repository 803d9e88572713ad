package com.evtenor.lib.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment that calls loadData() once per created view, when the fragment is first resumed while
 * visible to the user (also under the older ViewPager setUserVisibleHint behaviour).
 */
public abstract class LazyLoadFragment extends BaseFragment {

    private boolean mIsFirstLoad = true;

    /**
     * Loads the data the first time the fragment is visible.
     */
    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mIsFirstLoad = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            tryLoadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            tryLoadData();
        }
    }

    private void tryLoadData() {
        if (mIsFirstLoad && getUserVisibleHint() && !isHidden()) {
            mIsFirstLoad = false;
            loadData();
        }
    }
}
