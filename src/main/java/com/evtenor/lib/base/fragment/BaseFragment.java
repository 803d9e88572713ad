/*
 * Base fragment that builds its root view from setLayout() and binds ButterKnife views to it. It
 * calls initData(), initView() and initListener() each time the view is created, and onDestroy()
 * releases the binding.
 */
package com.evtenor.lib.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evtenor.lib.log.ByoneLogger;

/**
 * @desc Fragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public final String TAG = this.getClass().getSimpleName();
    private Unbinder mUnBinder = null;

    private boolean mIsFirstVisible = true; // 初始化Fragment之后的第一个入口点

    private View mRootView;

    /**
     * 设置加载的资源文件
     */
    public abstract Object setLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ByoneLogger.e(TAG, "onCreateView");
        // Cleared so that every onCreateView() call, such as one after returning from the back
        // stack, builds a fresh root.
        mRootView = null;
        // setLayout() is called for each test and again for the cast, so it must return the same
        // value. An Integer is inflated without attaching, which leaves attachment to the fragment
        // manager, and anything else, null included, throws.
        if (setLayout() instanceof Integer) {
            mRootView = inflater.inflate((Integer) setLayout(), container, false);
        } else if (setLayout() instanceof View) {
            mRootView = (View) setLayout();
        } else {
            throw new ClassCastException("type of setLayout() must be int or View!");
        }

        // True after the branches above, since both a successful inflate and the View branch leave
        // a non-null root.
        if (mRootView != null) {
            mUnBinder = ButterKnife.bind(this, mRootView);
            initData();
            initView(savedInstanceState, mRootView);
            initListener();
        }

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsFirstVisible) {
            mIsFirstVisible = false;
        }
    }

    /**
     * view初始化之后调用
     */
    protected void initData() {
    }

    /**
     * 初始化控件
     *
     * @param savedInstanceState
     */
    public abstract void initView(Bundle savedInstanceState, View rootView);

    /**
     * 设置控件监听器
     */
    protected void initListener() {
    }

    /**
     * 当前fragment是否销毁
     */
    public boolean isDestroying() {
        // True once the fragment is being removed or is detached, for callers that must skip work
        // on a fragment that is going away.
        if (isRemoving() || isDetached()) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {

    }

}
