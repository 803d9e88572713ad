package com.evtenor.lib.base.delegate.web;

/** WebViewClient相关接口, 页面加载回调 */
public interface IPageLoadListener {

	/** 页面开始加载 */
	void onLoadStart();

	/** 页面加载结束 */
	void onLoadEnd();
}
