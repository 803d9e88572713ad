/*
 * Wraps the app's account endpoints: version check, registration, account deletion, login and
 * auto-login, email and password changes, and fetching OSS credentials. Each request method builds
 * a RestClient request with form params and posts it. The callbacks parse the response with Gson
 * or JsonUtil and pass the outcome to a ResultCallback, ISuccessCallBack or Runnable, and most of
 * them first check that the hosting Activity is not finishing or destroyed. Shared state lives in
 * two SPUtils stores: "user_info" holds the login flag, credentials, user id, token and login
 * time, and getOssToken fills "oss_info". autoLogin writes "user_info" on success, then reports
 * the push token and calls getOssToken. The two language helpers supply the "languageCode" and
 * "lang" params.
 */
package com.elderix.shix.api;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.base.BaseBean;
import com.elderix.shix.bean.AppVersionBean;
import com.elderix.shix.bean.BindEmailBean;
import com.elderix.shix.bean.ChangePasswordBean;
import com.elderix.shix.bean.LoginInfoBean;
import com.elderix.shix.bean.ResetPasswordBean;
import com.elderix.shix.bean.ResultInfo;
import com.elderix.shix.bean.UserBean;
import com.elderix.shix.constant.PushConfig;
import com.elderix.shix.listener.ISuccessCallBack;
import com.elderix.shix.listener.ResultCallback;
import com.elderix.shix.oss.OssAuthToken;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.DateUtil;
import com.elderix.shix.util.GsonUtil;
import com.elderix.shix.util.JsonUtil;
import com.elderix.shix.util.SystemUtil;
import com.elderix.shix.widget.PopupManager;
import com.evtenor.lib.app.EvteNor;
import com.evtenor.lib.base.activities.BaseActivity;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.net.RestClient;
import com.evtenor.lib.net.UrlManager;
import com.evtenor.lib.net.callback.IError;
import com.evtenor.lib.net.callback.IFailure;
import com.evtenor.lib.net.callback.ISuccess;

import java.util.Locale;

/**
 * Holds only static methods and no fields, so anything that must outlive a call goes through the
 * SPUtils stores.
 */
public class UserApi {

    /**
     * Turns the app locale's two-letter language into a language_COUNTRY string for the server.
     * The comparison ignores case and looks only at the language, so a "de" locale gives "de_DE",
     * and a "ko" locale, which matches no branch, falls through to "en_US".
     */
    public static String getLanguageCode() {
        //返回前端需要统一格式如zh_CN
        Locale locale = LanguageUtils.getAppContextLanguage();
        String language = null;
        if (locale != null) {
            language = locale.getLanguage();
        } else {
            // "en_US" matches none of the two-letter checks below, so a null locale reaches the
            // final else and also yields "en_US", the same result as an unsupported language.
            language = "en_US";
        }
        // The locale's country is never consulted, so a Brazilian Portuguese locale still maps to
        // "pt_PT" and any Chinese locale maps to "zh_CN".
        if ("zh".equalsIgnoreCase(language)) {
            return "zh_CN";
        } else if ("de".equalsIgnoreCase(language)) {
            return "de_DE";
        } else if ("en".equalsIgnoreCase(language)) {
            return "en_US";
        } else if ("el".equalsIgnoreCase(language)) {
            return "el_GR";
        } else if ("es".equalsIgnoreCase(language)) {
            return "es_ES";
        } else if ("fr".equalsIgnoreCase(language)) {
            return "fr_FR";
        } else if ("it".equalsIgnoreCase(language)) {
            return "it_IT";
        } else if ("nl".equalsIgnoreCase(language)) {
            return "nl_NL";
        } else if ("pt".equalsIgnoreCase(language)) {
            return "pt_PT";
        } else if ("pl".equalsIgnoreCase(language)) {
            return "pl_PL";
        } else if ("ja".equalsIgnoreCase(language)) {
            return "ja_JP";
        } else {
            return "en_US";
        }
    }

    /**
     * Returns the bare language code of the app locale and falls back to "en" when the locale is
     * null or the lookup throws. Unlike getLanguageCode it passes any language through unmapped,
     * and register_email_user and resetPassword send it as "lang".
     */
    public static String getLanguage() {
        String language = "en";
        // The empty catch means callers never see an exception from the locale lookup and always
        // receive the "en" default or a real code.
        try {
            Locale locale = LanguageUtils.getAppContextLanguage();
            if (locale != null) {
                language = locale.getLanguage();
            }
        } catch (Exception e) {
        }
        return language;
    }

    /**
     * 获取版本信息
     */
    public static void queryVersion(ISuccessCallBack<AppVersionBean.VersionBean> successCallBack) {
        // Attaches no loader, error or failure handler, so a network or server error just leaves
        // successCallBack uncalled. The caller is only notified when a parsed version list is
        // non-empty.
        RestClient.builder()
                .url(UrlManager.QUERY_APP_VERSION)
                .params("type", "1")
                .params("version", AppUtils.getAppVersionName())
                .params("languageCode", getLanguageCode())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Logs the whole response body at error level under the "queryVersion"
                        // tag.
                        ByoneLogger.e("queryVersion", "queryVersion:%s", response);
                        // A malformed body throws inside GsonUtils and is swallowed here, which
                        // again means the callback is silently never invoked.
                        try {
                            AppVersionBean version = GsonUtils.fromJson(response, AppVersionBean.class);
                            if (version != null) {
                                // Only the first element of data is handed on. An empty or missing
                                // list produces no callback at all rather than an error.
                                if (!CollectionUtils.isEmpty(version.data)) {
                                    if (successCallBack != null) {
                                        successCallBack.onSuccess(version.data.get(0));
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                })
                .build()
                .postRaw();
    }

    /**
     * 用户注册
     *
     * @param username 用户名
     * @param passwd   密码
     * @param email    邮箱
     */
    public static void register(Activity activity, String username, String passwd, String email,
                                ResultCallback<UserBean> callback) {
        // Registers an account with an explicit email, separate from the username. Every failure
        // path ends in the same register_fail message, so the caller cannot tell a server error
        // from a network failure or an unparseable body.
        RestClient.builder()
                .url(UrlManager.REGISTER)
                .params("username", username)
                .params("password", passwd)
                .params("email", email)
                .params("type", 10)
                .params("appVersion", AppUtils.getAppVersionName())
                .params("appType", "1")
                .params("countryCode", SystemUtil.getPhoneCountry())
                .params("clientModel", SystemUtil.getPhoneBrandModel())
                .params("sysVersion", SystemUtil.getSystemVersion())
                .params("isTest", BellHelper.isTestMode() ? 1 : 0)
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // When the Activity is finishing or destroyed the response is dropped and
                        // the callback gets neither onSuccess nor onError. Callers must not count
                        // on a terminal call after leaving the screen.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            UserBean userBean = null;
                            try {
                                userBean = GsonUtils.fromJson(response, UserBean.class);
                            } catch (Exception e) {
                            }

                            // Success here means only that the body parsed into a UserBean. Its
                            // server code is not inspected in this method, so the caller has to
                            // check the bean's own status.
                            if (userBean != null) {
                                if (callback != null) {
                                    callback.onSuccess(userBean);
                                }
                            } else {
                                if (callback != null) {
                                    // A null bean, whether from an exception or a null parse
                                    // result, is reported as register_fail through onError.
                                    callback.onError(EvteNor.getString(R.string.register_fail));
                                }
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Server errors get the same Activity guard and fixed message; the code
                        // and msg arguments are discarded.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            if (callback != null) {
                                callback.onError(EvteNor.getString(R.string.register_fail));
                            }
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                                if (callback != null) {
                                    callback.onError(EvteNor.getString(R.string.register_fail));
                                }
                        }
                    }
                })
                .build()
                .postRaw();
    }


    /**
     * Same flow as register, but posts to REGISTER_EMAIL, sends the username as the email too, and
     * adds "lang" so the server can pick a language. Outcomes map to onSuccess and onError exactly
     * as in register.
     */
    public static void register_email_user(Activity activity, String username, String passwd,
                                           ResultCallback<UserBean> callback) {
        RestClient.builder()
                .url(UrlManager.REGISTER_EMAIL)
                .params("username", username)
                .params("password", passwd)
                .params("email", username)    //使用邮箱当用户名注册
                .params("type", 10)           //10-注册
                .params("appVersion", AppUtils.getAppVersionName())
                .params("appType", "1")
                .params("countryCode", SystemUtil.getPhoneCountry())
                .params("clientModel", SystemUtil.getPhoneBrandModel())
                .params("sysVersion", SystemUtil.getSystemVersion())
                .params("isTest", BellHelper.isTestMode() ? 1 : 0)
                .params("lang", getLanguage())
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            UserBean userBean = null;
                            try {
                                userBean = GsonUtils.fromJson(response, UserBean.class);
                            } catch (Exception e) {
                            }

                            // As in register, a parsed bean is passed to onSuccess without
                            // checking its status code.
                            if (userBean != null) {
                                if (callback != null) {
                                    callback.onSuccess(userBean);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError(EvteNor.getString(R.string.register_fail));
                                }
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            if (callback != null) {
                                callback.onError(EvteNor.getString(R.string.register_fail));
                            }
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            if (callback != null) {
                                callback.onError(EvteNor.getString(R.string.register_fail));
                            }
                        }
                    }
                })
                .build()
                .postRaw();
    }


    /***
     * 删除用户：必须保证有网络，没网络不进行删除操作
     */

    public static void terminate(Activity activity, String username, ResultCallback<BaseBean> callback) {
        // Requires a live connection up front. Offline, it shows a toast and returns without
        // calling the callback, so the caller gets no onError for this case.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.please_open_network);
            return;
        }

        // Only the username is sent; the request carries no password or token params.
        RestClient.builder()
                .url(UrlManager.TERMINATE)
                .params("username", username)
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            UserBean userBean = null;
                            try {
                                // The response is parsed as a UserBean and passed to a
                                // ResultCallback of BaseBean, which compiles only because UserBean
                                // is assignable to BaseBean.
                                userBean = GsonUtils.fromJson(response, UserBean.class);
                            } catch (Exception e) {
                            }
                            // Any parsed bean counts as success, so the caller must read its code
                            // to know whether the account was actually removed.
                            if (userBean != null) {
                                if (callback != null) {
                                    callback.onSuccess(userBean);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError(EvteNor.getString(R.string.register_fail));
                                }
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            if (callback != null) {
                                callback.onError(EvteNor.getString(R.string.register_fail));
                            }
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            if (callback != null) {
                                callback.onError(EvteNor.getString(R.string.register_fail));
                            }
                        }
                    }
                })
                .build()
                .postRaw();
    }



    /**
     * 自动登录
     */
    public static void autoLogin(BaseActivity activity) {
        // Reads the login flag and the stored credentials from "user_info". The empty-string
        // defaults make missing credentials fail the non-empty checks below.
        boolean isLogin = SPUtils.getInstance("user_info").getBoolean("is_login", false);
        String user = SPUtils.getInstance("user_info").getString("user_name", "");
        String pwd = SPUtils.getInstance("user_info").getString("password", "");
        // An auto-login attempt needs the flag plus a non-empty username and password; if the flag
        // is set but either credential is empty, the else branch below clears the flag.
        if (isLogin && !TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd)) {
            // Offline, it returns without touching the stored flag, so the next call can retry
            // once the network is back.
            if (!NetworkUtils.isConnected()) {
                return;
            }
            // A missing login_time defaults to 0, making the difference from now huge, so a first
            // run always goes on to log in.
            long oldTime = SPUtils.getInstance("user_info").getLong("login_time", 0L);
            // For example, a login_time stored 90 s ago gives 90000 < 120000, so no login request
            // is sent; at 150 s, 150000 is not below 120000 and the request goes out.
            if (System.currentTimeMillis() - oldTime < 120000L) {
                //两分钟内不再触发登录
                UserApi.getOssToken(null);
                return;
            }
            RestClient.builder()
                    .url(UrlManager.LOGIN)
                    .params("username", user)
                    .params("password", pwd)
                    .params("appVersion", AppUtils.getAppVersionName())
                    .params("countryCode", SystemUtil.getPhoneCountry())
                    .params("clientModel", SystemUtil.getPhoneBrandModel())
                    .params("sysVersion", SystemUtil.getSystemVersion())
                    .params("appType", "1")
                    .loader(activity)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                try {
                                    // Any exception from parsing or from the steps below is
                                    // swallowed by the outer catch, so a bad body shows no popup
                                    // and stops any remaining writes.
                                    ResultInfo resultInfo = JsonUtil.jsonStr2Obj(response, ResultInfo.class);
                                    int code = resultInfo.code;
                                    // Writes to "user_info" happen only on an OK response; other
                                    // codes leave the stored credentials and login_time unchanged.
                                    if (resultInfo.isResponseOk()) {
                                        //登录成功
                                        LoginInfoBean loginInfoBean = resultInfo.convertData2Bean(LoginInfoBean.class);
                                        //登录成功，将用户信息以及token存储到sp中
                                        SPUtils.getInstance("user_info").put("user_id", loginInfoBean.getResult().getUserId());
                                        SPUtils.getInstance("user_info").put("user_name", user);
                                        SPUtils.getInstance("user_info").put("password", pwd);
                                        // The bound email is reset to empty on every successful
                                        // auto-login; queryBindEmail can be used to fetch it
                                        // again.
                                        SPUtils.getInstance("user_info").put("bind_email", "");
                                        SPUtils.getInstance("user_info").put("token", loginInfoBean.getToken());
                                        SPUtils.getInstance("user_info").put("is_login", true);
                                        // Refreshing login_time re-arms the two-minute window
                                        // checked above, so calls in the next two minutes only
                                        // refresh the OSS token.
                                        SPUtils.getInstance("user_info").put("login_time", DateUtil.getLongTime());

                                        //上报推送Token
                                        PushConfig.getPhoneToken(phoneToken -> {
                                            DeviceApi.addPushToken(phoneToken, PushConfig.getPhonePushType(), SPUtils.getInstance("user_info").getInt("user_id"), null);
                                        });

                                        //获取OSS Token
                                        getOssToken(null);
                                    }
                                    // These checks run after the success branch and are not
                                    // exclusive with it. Codes 5, 12 and 14 each show a login_fail
                                    // popup with a specific message, and any other non-OK code
                                    // shows nothing. No error or failure handler is attached, so
                                    // network errors are ignored.
                                    if (code == 5) {
                                        PopupManager.showRestLogin(activity, EvteNor.getString(R.string.login_fail),
                                                EvteNor.getString(R.string.pppp_status_connect_pwd_err));
                                    } else if (code == 12) {
                                        PopupManager.showRestLogin(activity, EvteNor.getString(R.string.login_fail),
                                                EvteNor.getString(R.string.pppp_status_connect_user_errer));
                                    } else if (code == 14) {
                                        PopupManager.showRestLogin(activity, EvteNor.getString(R.string.login_fail),
                                                EvteNor.getString(R.string.account_is_not_activated));
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    })
                    .build()
                    .postRaw();
        } else if (isLogin) {
            // Clears a stale login flag when the credentials it depends on are missing, so later
            // calls skip the login attempt.
            SPUtils.getInstance("user_info").put("is_login", false);
        }

    }

    /**
     * 用户登录
     */
    public static void login(BaseActivity activity, String username, String password,
                             ResultCallback<ResultInfo> callback) {

        // Unlike autoLogin, it persists nothing to "user_info"; the caller receives the ResultInfo
        // and must store the user data and token itself.
        RestClient.builder()
                .url(UrlManager.LOGIN)
                .params("username", username)
                .params("password", password)
                .params("appVersion", AppUtils.getAppVersionName())
                .params("countryCode", SystemUtil.getPhoneCountry())
                .params("clientModel", SystemUtil.getPhoneBrandModel())
                .params("sysVersion", SystemUtil.getSystemVersion())
                .params("appType", "1")
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            ResultInfo resultInfo = null;
                            try {
                                resultInfo = JsonUtil.jsonStr2Obj(response, ResultInfo.class);
                            } catch (Exception e) {
                            }
                            // A null result, from an exception or a null parse, shows a login_fail
                            // toast and reaches no callback method.
                            if (resultInfo != null) {
                                int code = resultInfo.code;
                                if (resultInfo.isResponseOk()) {
                                    //登录成功
                                    if (callback != null) {
                                        // onComplete is always called before onSuccess on the OK
                                        // path, and the return keeps the code-specific toasts
                                        // below from showing.
                                        callback.onComplete();
                                        callback.onSuccess(resultInfo);
                                        return;
                                    }
                                }
                                // Known failure codes are reported only as toasts: 5, 12 and 14
                                // get specific messages and anything else gets login_fail. onError
                                // is not called for these, so a caller waiting on the callback
                                // gets nothing.
                                if (code == 5) {
                                    ToastUtils.showShort(R.string.pppp_status_connect_pwd_err);
                                } else if (code == 12) {
                                    ToastUtils.showShort(R.string.pppp_status_connect_user_errer);
                                } else if (code == 14) {
                                    ToastUtils.showShort(R.string.account_is_not_activated);
                                } else {
                                    ToastUtils.showShort(R.string.login_fail);
                                }
                            } else {
                                ToastUtils.showShort(R.string.login_fail);
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            if (callback != null) {
                                // Server errors pass the server's msg through unchanged, while
                                // transport failures below use the fixed login_fail text.
                                callback.onError(msg);
                            }
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            if (callback != null) {
                                callback.onError(EvteNor.getString(R.string.login_fail));
                            }
                        }
                    }
                })
                .build()
                .postRaw();
    }


    /**
     * 更换邮箱
     */
    public static void changeEmail(Activity activity, long uid, String email, ResultCallback<BindEmailBean> callback){
        // Changes the account email for the given user id, which is sent as a decimal string, e.g.
        // 42 becomes "42".
        RestClient.builder()
                .url(UrlManager.CHANGE_PHONE_OR_EMAIL)
                .params("id", String.valueOf(uid))
                .params("email",email)
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if(!activity.isFinishing() && !activity.isDestroyed()){
                            BindEmailBean resultBean = null;
                            try{
                                resultBean = GsonUtils.fromJson(response, BindEmailBean.class);
                            }catch (Exception e){}
                            if(callback != null){
                                // Success needs both a parsed bean and isSuccess(); a body that
                                // parses but reports failure goes to onError with the generic
                                // failure text.
                                if(resultBean != null && resultBean.isSuccess()){
                                    callback.onSuccess(resultBean);
                                }else{
                                    callback.onError(EvteNor.getString(R.string.failure));
                                }
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if(!activity.isFinishing() && !activity.isDestroyed()){
                            if (callback != null){
                                callback.onError(EvteNor.getString(R.string.failure));
                            }
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if(!activity.isFinishing() && !activity.isDestroyed()){
                            if (callback != null){
                                callback.onError(EvteNor.getString(R.string.failure));
                            }
                        }
                    }
                })
                .build()
                .postRaw();
    }


    /**
     * 修改密码
     */
    public static void changePassword(Activity activity, String username, String passwd, String newPasswd, ResultCallback<ChangePasswordBean> callback) {
        // Sends the current and new password with the username; the server decides whether the old
        // one matches.
        RestClient.builder()
                .url(UrlManager.MODIFY_PASSWORD)
                .params("username", username)
                .params("password",passwd)
                .params("newPasswd",newPasswd)
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if(!activity.isFinishing() && !activity.isDestroyed()){
                            ChangePasswordBean resultBean = null;
                            try{
                                resultBean = GsonUtils.fromJson(response, ChangePasswordBean.class);
                            }catch (Exception e){}
                            // With a null callback the parsed result is simply dropped.
                            if(callback != null){
                                if(resultBean != null){
                                    if(resultBean.isSuccess()){
                                        callback.onSuccess(resultBean);
                                        return;
                                    }else if(resultBean.code == 5){
                                        callback.onError(EvteNor.getString(R.string.old_password_error));
                                        return;
                                    }

                                }
                                // Reached when parsing failed or the code was neither success nor
                                // 5.
                                callback.onError(EvteNor.getString(R.string.failure));
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if(!activity.isFinishing() && !activity.isDestroyed()){
                            if (callback != null){
                                callback.onError(EvteNor.getString(R.string.failure));
                            }
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if(!activity.isFinishing() && !activity.isDestroyed()){
                            if (callback != null){
                                callback.onError(EvteNor.getString(R.string.failure));
                            }
                        }
                    }
                })
                .build()
                .postRaw();
    }

    /**
     * Fetches the account info for a username and splits the outcome three ways: success returns
     * the bean, code 0 reports the user-not-found message, and any other code passes the server's
     * msg to onError.
     */
    public static void queryBindEmail(Activity activity, String username, ResultCallback<UserBean> callback){
        RestClient.builder()
                .url(UrlManager.QUERY_INFO)
                .params("username",username)
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if(!activity.isFinishing() && !activity.isDestroyed()){
                            UserBean userBean = null;
                            try{
                                // A parse failure leaves userBean null and leads to the generic
                                // failure message in the outer else branch below.
                                userBean = GsonUtils.fromJson(response, UserBean.class);
                            }catch (Exception e){}
                            if(userBean != null){
                                if(userBean.isSuccess()){
                                    if(callback != null) {
                                        callback.onSuccess(userBean);
                                    }
                                }else if(userBean.code == 0){
                                    //此接口是通过这个去实现判断此IOT账号是否存在
                                    if(callback != null) {
                                        // The unknown-user message comes from the same string used
                                        // for login code 12 elsewhere in this class.
                                        callback.onError(EvteNor.getString(R.string.pppp_status_connect_user_errer));
                                    }
                                }else{
                                    if(callback != null) {
                                        // Passes the server's msg through as it is, so the caller
                                        // may get a null or empty message.
                                        callback.onError(userBean.msg);
                                    }
                                }

                            }else if(callback != null){
                                callback.onError(EvteNor.getString(R.string.failure));
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if(!activity.isFinishing() && !activity.isDestroyed()){
                            if (callback != null){
                                // Server errors also forward the raw msg here rather than a
                                // localized string.
                                callback.onError(msg);
                            }
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if(!activity.isFinishing() && !activity.isDestroyed()){
                            if (callback != null){
                                callback.onError(EvteNor.getString(R.string.failure));
                            }
                        }
                    }
                })
                .build()
                .postRaw();
    }

    /**
     * 忘记密码
     *
     * @param email 用户输入的邮箱地址
     */
    public static void resetPassword(Activity activity,String email, ResultCallback<ResetPasswordBean> callback){
        // Sends the email in the "username" param, together with the app language, so the server
        // can pick the mail's language.
        RestClient.builder()
                .url(UrlManager.RESET_PASSWORD)
                .params("username",email)
                .params("lang", getLanguage())
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if(!activity.isFinishing() && !activity.isDestroyed()){
                            ResetPasswordBean resultBean = null;
                            try{
                                resultBean = GsonUtils.fromJson(response, ResetPasswordBean.class);
                            }catch (Exception e){}
                            if(callback != null){
                                // Only a parsed bean that reports isSuccess() counts as sent;
                                // everything else becomes email_sent_fail.
                                if(resultBean != null && resultBean.isSuccess()){
                                    callback.onSuccess(resultBean);
                                }else{
                                    callback.onError(EvteNor.getString(R.string.email_sent_fail));
                                }
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Unlike the success path, the error and failure handlers do not check the
                        // Activity state, so onError can fire after the screen has finished;
                        // callers must tolerate that.
                        if ( callback != null){
                            callback.onError(EvteNor.getString(R.string.email_sent_fail));
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (callback != null){
                            callback.onError(EvteNor.getString(R.string.email_sent_fail));
                        }
                    }
                })
                .build()
                .postRaw();
    }


    /**
     * Fetches temporary OSS credentials and caches them in "oss_info". It attaches no loader,
     * error or failure handler, and it is the one request here sent with post() rather than
     * postRaw().
     */
    public static void getOssToken(Runnable successRunnable) {
        RestClient.builder()
                .url(UrlManager.OSS_TOKEN)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        //响应中含有OSS密钥，不输出原文
                        ByoneLogger.e("getOssToken", "getOssToken: %s", TextUtils.isEmpty(response) ? "empty" : "received");
                        // Uses the app's GsonUtil rather than GsonUtils, and this call is not
                        // wrapped in a try/catch like the other parses in this class.
                        OssAuthToken ossAuthToken = GsonUtil.fromJson(response, OssAuthToken.class);
                        // A non-empty expiration is the only validity test. The key id, secret and
                        // security token are stored as received, even if some are empty.
                        if(ossAuthToken != null && !TextUtils.isEmpty(ossAuthToken.expiration)){
                            SPUtils.getInstance("oss_info").put("access_key_id",ossAuthToken.accessKeyId);
                            SPUtils.getInstance("oss_info").put("access_key_secret",ossAuthToken.accessKeySecret);
                            SPUtils.getInstance("oss_info").put("security_token",ossAuthToken.securityToken);
                            SPUtils.getInstance("oss_info").put("expiration",ossAuthToken.expiration);
                            // The Runnable runs after all four values are written, so it can read
                            // the fresh credentials from "oss_info". When the response is rejected
                            // it is never run.
                            if(successRunnable != null){
                                successRunnable.run();
                            }
                        }
                    }
                }).build().post();
    }

}
