/*
 * Base activity that creates its presenter, attaches itself as the view and detaches it on
 * destroy; the progress hooks do nothing by default and toasts go through ToastUtils.
 */
package com.elderix.shix.base.mvp;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.evtenor.lib.base.activities.BaseActivity;

public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>>
        extends BaseActivity implements BaseView {
    public P mPresenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is attached before super.onCreate, so it is ready during the base class's
        // own creation steps; the cast requires the subclass to implement V.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
