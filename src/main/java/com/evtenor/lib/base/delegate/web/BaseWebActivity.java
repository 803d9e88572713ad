/*
 * Activity base that builds and configures a WebView before the usual BaseActivity setup, using
 * the IWebViewInitializer the subclass returns from setInitializer(). The lifecycle overrides pass
 * resume and pause on to the WebView and destroy it on exit. Back walks the page history before
 * finishing.
 */
package com.evtenor.lib.base.delegate.web;

import android.os.Bundle;
import android.webkit.WebView;

import com.evtenor.lib.base.activities.BaseActivity;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class BaseWebActivity extends BaseActivity implements IWebViewInitializer {
    private WebView mWebView = null;
    private boolean mIsWebViewAvailable = false;
    private ReferenceQueue<WebView> WEB_VIEW_QUEUE = new ReferenceQueue<>();
    public abstract IWebViewInitializer setInitializer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 在onCreate()方法中调用initWebView()方法
        initWebView();
        // 继续初始化
        super.onCreate(savedInstanceState);
    }

    private void initWebView() {
        if (mWebView != null) {
            // 移除所有View
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        // 获取初始化对象
        final IWebViewInitializer initializer = setInitializer();
        // A null initializer stops creation here, before any new WebView is made.
        if (initializer == null){
            throw new NullPointerException("initializer is null");
        }
        // 弱引用,防止内存泄漏
        mWebView = new WeakReference<>(new WebView(this), WEB_VIEW_QUEUE).get();
        // WebView初始化
        mWebView = initializer.initWebView(mWebView);
        // WebViewClien初始化
        mWebView.setWebViewClient(initializer.initWebViewClient());
        // WebChromeClient初始化
        mWebView.setWebChromeClient(initializer.initWebChromeClient());
        // 视图可用
        mIsWebViewAvailable = true;
    }

    /** 获取WebView */
    public WebView getWebView() {
        if (mWebView == null) {
            throw new NullPointerException("webView is null");
        }
        // Throws when no WebView exists, as before creation or after onDestroy(). Otherwise the
        // view is returned only while the available flag is set, and null when it is not.
        return mIsWebViewAvailable ? mWebView : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mIsWebViewAvailable = false;

        if (mWebView != null) {
            // 清空所有View
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history; only when there is none does the
        // activity finish.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

}
