/*
 * Base activity that sets its content from setLayout() and binds ButterKnife views. It then calls
 * initData(), initView() and initListener() in that order, and unbinds in onDestroy().
 */
package com.evtenor.lib.base.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evtenor.lib.log.ByoneLogger;

/**
 * @desc Activity基类
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    public final String TAG = this.getClass().getSimpleName();
    private Unbinder mUnBinder = null;

    /**
     * 设置加载的资源文件，返回类型为int或者View
     */
    public abstract Object setLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayout() is called once per test and again for the cast, so it must keep returning
        // the same value. An Integer is taken as a layout ID, a View is used directly, and
        // anything else, null included, throws.
        if (setLayout() instanceof Integer) {
            setContentView((Integer) setLayout());
        } else if (setLayout() instanceof View) {
            setContentView((View) setLayout());
        } else {
            throw new ClassCastException("type of setLayout() must be int or View!");
        }

        // Binding needs the content view already set, so it comes after the branches above.
        mUnBinder = ButterKnife.bind(this);
        initData();
        initView(savedInstanceState);
        initListener();
    }

    protected void initData() {
    }

    /**
     * 初始化控件
     *
     * @param savedInstanceState
     */
    public abstract void initView(Bundle savedInstanceState);

    protected void initListener() {
    }

    public boolean isDestroying() {
        if (isFinishing() || isDestroyed()) {
            ByoneLogger.e(TAG, "isDestroying ----，不在响应服务器的响应回掉逻辑");
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
}
