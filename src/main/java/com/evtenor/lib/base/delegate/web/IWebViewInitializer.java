/*
 * Contract BaseWebActivity uses to build its WebView: the view initWebView returns is kept, and
 * both returned clients are installed on it.
 */
package com.evtenor.lib.base.delegate.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface IWebViewInitializer {

	/** WebView初始化 */
	WebView initWebView(WebView webView);

	/** WebViewClient初始化 */
	WebViewClient initWebViewClient();

	/** WebChromeClient初始化*/
	WebChromeClient initWebChromeClient();
}
