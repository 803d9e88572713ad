/*
 * Supplies temporary OSS credentials to the OSS client from the "oss_info" SharedPreferences
 * store. Each call rebuilds the token from the stored fields. If nothing is stored or the token
 * has expired, UserApi.getOssToken is asked to refresh, and its callback rebuilds the token from
 * the store again. The calling thread then blocks, polling every 2 seconds for up to 100 seconds,
 * and returns the token or null.
 */
package com.elderix.shix.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.api.UserApi;

public class MyOSSAuthCredentialsProvider extends OSSFederationCredentialProvider
{

    /**
     * Volatile so that a token set inside the getOssToken callback is seen by the polling loop.
     */
    private volatile OSSFederationToken mAuthToken = null;

    @Override
    public OSSFederationToken getFederationToken()
    {
        //将authToken设置为null 然后重新获取
        mAuthToken = null;
        final long startTime = System.currentTimeMillis();
        String accessKeyId = SPUtils.getInstance("oss_info").getString("access_key_id");
        String accessKeySecret = SPUtils.getInstance("oss_info").getString("access_key_secret");
        String securityToken = SPUtils.getInstance("oss_info").getString("security_token");
        String expiration = SPUtils.getInstance("oss_info").getString("expiration");
        // Stored credentials are used until their expiration time has passed.
        if(!TextUtils.isEmpty(accessKeyId))
        {
            //存在oss的信息 则重新生成
            mAuthToken = new OSSFederationToken(accessKeyId,accessKeySecret,securityToken,expiration);
        }
        // Expiration is compared with the current time divided by 1000, that is in seconds; a
        // token expiring at second 500 is refreshed once the clock reads 500 s.
        if(mAuthToken == null || mAuthToken.getExpiration() <= System.currentTimeMillis() / 1000)
        {
            mAuthToken = null;
            //不存在oss的信息
            UserApi.getOssToken(() -> {

                String accessKeyId1 = SPUtils.getInstance("oss_info").getString("access_key_id");
                String accessKeySecret1 = SPUtils.getInstance("oss_info").getString("access_key_secret");
                String securityToken1 = SPUtils.getInstance("oss_info").getString("security_token");
                String expiration1 = SPUtils.getInstance("oss_info").getString("expiration");

                mAuthToken = new OSSFederationToken(accessKeyId1,accessKeySecret1,securityToken1,expiration1);

            });
        }

        // 1000 * 100 ms is 100 s, so with 2 s sleeps this is about 50 checks; a valid token built
        // above skips the loop entirely.
        while (mAuthToken == null && (System.currentTimeMillis() - startTime) < 1000 * 100)
        {
            try
            {
                //每隔2s检查一次 100s之后就直接退出了
                Thread.sleep(2000);
            }
            catch (InterruptedException e)
            {
                // An interrupt is logged, the flag is restored and the wait ends.
                e.printStackTrace();
                Thread.currentThread().interrupt();
                break;
            }
        }
        return mAuthToken;
    }
}
