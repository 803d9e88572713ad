/*
 * Hosts a WebView screen that loads one URL passed in the launch intent, with an optional title
 * bar and a progress bar. Callers start it through startActivity, which puts the url and optional
 * title extras. initData reads them back, and initView then shows or hides the title bar, attaches
 * the WebView and starts loading. The activity acts as its own initializer: it supplies the
 * WebView setup, a WebViewClientImpl that reports page start and end back here, and a chrome
 * client that feeds load progress into the bar.
 */
package com.elderix.shix.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.elderix.shix.R;
import com.evtenor.lib.base.delegate.web.BaseWebActivity;
import com.evtenor.lib.base.delegate.web.IPageLoadListener;
import com.evtenor.lib.base.delegate.web.IWebViewInitializer;
import com.evtenor.lib.base.delegate.web.WebViewInitializer;
import com.evtenor.lib.base.delegate.web.route.chromeclient.WebChromeClientImpl;
import com.evtenor.lib.net.UrlManager;
import com.evtenor.lib.ui.TitleBar;

public class CommonWebActivity extends BaseWebActivity implements TitleBar.ITitleBarClickListener, IPageLoadListener {

    @BindView(R.id.tb_common_web)
    TitleBar mTitleBar;

    @BindView(R.id.pb_common_web_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.fl_common_web_parent)
    FrameLayout mWebViewParent;

    private String mTitle;
    private String mUrl;

    @Override
    public Object setLayout() {
        return R.layout.delegate_webview;
    }

    /**
     * Both launchers use the same extra keys that initData reads, so a mismatch would leave mTitle
     * or mUrl null.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * With no title extra, mTitle stays null and initView hides the title bar.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
    }

    @Override
    public IWebViewInitializer setInitializer() {
        return this;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Relies on initData having run first; an empty or missing title hides the bar entirely.
        if (TextUtils.isEmpty(mTitle)) {
            mTitleBar.setVisibility(View.GONE);
        } else {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.mTxtTitle.setText(mTitle);
        }
        mTitleBar.setClickListener(this);
        mWebViewParent.addView(getWebView());
        // Showing a small non-zero progress right away gives feedback before the first progress
        // callback arrives.
        getWebView().loadUrl(mUrl);
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(10);
    }

    @Override
    public WebView initWebView(WebView webView) {
        return new WebViewInitializer().createWebView(webView);
    }

    @Override
    public WebViewClient initWebViewClient() {
        WebViewClientImpl client = new WebViewClientImpl(this);
        // Registering this activity lets onLoadStart and onLoadEnd below toggle the progress bar.
        client.setPageLoadListener(this);
        return client;
    }

    @Override
    public WebChromeClient initWebChromeClient() {
        return new WebChromeClientImpl() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Visibility is set again on each tick because onLoadEnd hides the bar, and a
                // later load must bring it back.
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
        };
    }

    @Override
    public void leftTitleBarClick() {
        onBackPressed();
    }

    @Override
    public void rightTitleBarClick() {

    }

    @Override
    public void onBackPressed() {
        // A URL under UrlManager.FAQ closes the screen outright; any other URL falls through to
        // the base class back handling.
        if (mUrl.startsWith(UrlManager.FAQ)) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLoadStart() {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(10);
    }

    @Override
    public void onLoadEnd() {
        // Hiding the bar here ends each load, and onLoadStart and the chrome client show it again
        // for the next one.
        mProgressBar.setVisibility(View.GONE);
    }
}
