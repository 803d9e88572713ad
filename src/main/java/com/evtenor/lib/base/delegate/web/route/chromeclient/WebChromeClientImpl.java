/*
 * WebChromeClient whose one override, onJsAlert, passes alerts straight to the base class, so
 * alert handling matches the platform default.
 */
package com.evtenor.lib.base.delegate.web.route.chromeclient;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 辅助或者协助 WebView 处理 JavaScript 的对话框, 网站图标, 网站标题等
 */
public class WebChromeClientImpl extends WebChromeClient {



    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsAlert(webView, url, message, jsResult);
    }
}
