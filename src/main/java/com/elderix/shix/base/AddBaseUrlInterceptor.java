/*
 * Rewrites the host of each outgoing OkHttp request according to which endpoint path its URL
 * contains, then rebuilds the request with a JSON content type and the stored session token and
 * passes it down the chain. The token is read from the user preferences on every call, so a token
 * saved after login applies to the next request without rebuilding the client. Support endpoints
 * are tested first, so a URL that matches both a support path and another path follows the support
 * rule.
 */
package com.elderix.shix.base;

import com.blankj.utilcode.util.SPUtils;
import com.evtenor.lib.app.ConfigKeys;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.net.UrlManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddBaseUrlInterceptor implements Interceptor {

    public final String TAG = getClass().getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String oldUrl = request.url().toString();
//        (1)获取请求访问的url地址
        SPUtils spUtils = SPUtils.getInstance(SPKeys.SP_USER);
        String token = spUtils.getString(SPKeys.KEY_TOKEN);

        ByoneLogger.e(TAG, "url: " + oldUrl);

        String newUrl;
        // Matching uses contains on the whole URL string, so a path constant that is a substring
        // of another path, or that appears in a query string, also matches.
        if (oldUrl.contains(UrlManager.SUPPORT_GET)
                || oldUrl.contains(UrlManager.SUPPORT_DOWNLOAD)
                || oldUrl.contains(UrlManager.SUPPORT_SEND)
                || oldUrl.contains(UrlManager.SUPPORT_UPLOAD)) {
            // The support server: the app's API host is swapped for it.
            newUrl = oldUrl.replace(EvteNor.<String>getConfiguration(ConfigKeys.API_HOST),
                    System.getProperty("shix.support.host", "http://203.0.113.10:8089"));
        } else if (oldUrl.contains(UrlManager.CHAT_RECORDS) || oldUrl.contains(UrlManager.CHAT_IMG_UPLOAD)) {
            newUrl = oldUrl.replace("http://api.vendor.example:8080", "http://api.vendor.example:8080");
        } else {
            if (oldUrl.contains(UrlManager.LOGIN)
                    || oldUrl.contains(UrlManager.SWITCH_SEARCH_BOUND_USER_DEVICE)
                    || oldUrl.contains(UrlManager.SWITCH_DEVICE_LIST)
                    || oldUrl.contains(UrlManager.SWITCH_UNBOUND_USER_DEVICE)
                    || oldUrl.contains(UrlManager.SWITCH_CHANGE_NAME)
                    || oldUrl.contains(UrlManager.SWITCH_REFRESH_DEVICEPART)
                    || oldUrl.contains(UrlManager.SWITCH_BEFORE_SEARCH)
                    || oldUrl.contains(UrlManager.SWITCH_ADD_DEVICE_ACCESSORIES)
                    || oldUrl.contains(UrlManager.SWITCH_ACCESSORIES_UPDATE)
                    || oldUrl.contains(UrlManager.SWITCH_ACCESSORIES_DEL)
                    || oldUrl.contains(UrlManager.SWITCH_DEVICE_USER_LIST)
                    || oldUrl.contains(UrlManager.SWITCH_DEVICE_GET_SINGLE)
                    || oldUrl.contains(UrlManager.SWITCH_DEVICE_GET_VERSION)) {
                newUrl = oldUrl.replace("http://api.vendor.example:8080", "http://api.vendor.example:8080");
            } else {
                newUrl = oldUrl;
            }
        }
        ByoneLogger.e(TAG, "替换后的Url：" + newUrl);
//        (2)重新定义一个request请求，用于添加base url
        request = request.newBuilder()
                .url(newUrl)
                .addHeader("Content-Type", "application/json")
                .header("token", token)
                .method(request.method(), request.body())
                .build();
//        (3)通过request获取到最终的请求地址，然后通过chain.proceed方法返回一个Response
        return chain.proceed(request);
    }
}
