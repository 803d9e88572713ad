/*
 * Watches WebView navigation: it logs each page start, page finish and URL request, and forwards
 * start and finish to an optional IPageLoadListener. When the page navigates to a fixed result URL
 * prefix, it finishes the owning activity.
 */
package com.elderix.shix.ui.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtenor.lib.base.delegate.web.IPageLoadListener;
import com.evtenor.lib.log.ByoneLogger;

public class WebViewClientImpl extends WebViewClient {

    private Activity mActivity;

    private IPageLoadListener mPageLoadListener = null;

    public WebViewClientImpl(Activity activity) {
        mActivity = activity;
    }

    public void setPageLoadListener(IPageLoadListener listener) {
        mPageLoadListener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ByoneLogger.e("onPageStarted", url);
        // The listener is optional; when none is set, page events are only logged.
        if (mPageLoadListener != null) {
            mPageLoadListener.onLoadStart();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ByoneLogger.e("shouldOverrideUrlLoading", url);
        // Returning true after stopLoading keeps the WebView from loading the result URL while the
        // activity closes; other URLs get the default handling.
        if (url.startsWith("tilvisionapp://alexaauth2link/result")) {
            view.stopLoading();
            mActivity.finish();
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ByoneLogger.e("onPageFinished", url);
        if (mPageLoadListener != null) {
            mPageLoadListener.onLoadEnd();
        }
    }
}
