/*
 * Holds the single OSSClient the app uses. It is built with the application context,
 * MyOSSAuthCredentialsProvider and fixed timeouts, concurrency and retries.
 */
package com.elderix.shix.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.evtenor.lib.app.EvteNor;

public class OSSClientHelper {

    private OSSClient mOSSClient = null;

    private OSSClientHelper()
    {
        init(EvteNor.getApplicationContext());
    }

    /**
     * The holder class is loaded on the first getInstance call, so the client is created lazily
     * and once, with JVM class initialization guarding against races.
     */
    public static final class Holder{
        public static final OSSClientHelper INSTANCE = new OSSClientHelper();
    }

    public static OSSClientHelper getInstance()
    {
        return Holder.INSTANCE;
    }

    private void init(Context context)
    {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(10); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        MyOSSAuthCredentialsProvider credentialProvider = new MyOSSAuthCredentialsProvider();
        // The endpoint can be overridden with the shix.oss.endpoint system property; otherwise the
        // Hangzhou endpoint is used.
        mOSSClient = new OSSClient(context, System.getProperty("shix.oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com"), credentialProvider, conf);
        OSSLog.enableLog();
    }

    public OSSClient getOSSClient()
    {
        return mOSSClient;
    }

    public void release()
    {

    }
}
