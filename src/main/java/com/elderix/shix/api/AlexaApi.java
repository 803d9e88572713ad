package com.elderix.shix.api;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.elderix.shix.base.BaseBean;
import com.elderix.shix.bean.AlexaSkillBean;
import com.evtenor.lib.log.ByoneLogger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Alexa skill linking and the device list Alexa sees, for the app account (user name and
 * password). Requests are JSON POSTs to the host in the system property "alexa.api.host"; replies
 * are {"code": 1 on success, "msg", ...}. Every call runs on the io scheduler, delivers on the main
 * thread and never signals an error: a failed request emits false (or a bean whose isSuccess() is
 * false), since callers subscribe without an error handler.
 */
public class AlexaApi {

    private static final String TAG = "AlexaApi";
    private static final String ALEXA_APP_PACKAGE = "com.amazon.dee.app";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private static final String PATH_SKILL_STATE = "/alexa/skill/state";
    private static final String PATH_SKILL_ENABLE = "/alexa/skill/enable";
    private static final String PATH_SKILL_DISABLE = "/alexa/skill/disable";
    private static final String PATH_DEVICE_SAVE = "/alexa/device/save";
    private static final String PATH_DEVICE_DELETE = "/alexa/device/delete";

    /** Reply of the state request: enabled tells whether the skill is linked. */
    private static class SkillStateBean extends BaseBean {
        public boolean enabled;
    }

    private static String host() {
        return System.getProperty("alexa.api.host", "http://alexa.brand.example");
    }

    /** Is the Alexa app installed on this phone. */
    public static boolean isInstallApp() {
        return AppUtils.isAppInstalled(ALEXA_APP_PACKAGE);
    }

    /** Emits true when the skill is linked to the account. */
    public static Observable<Boolean> getSkillState(String account, String password) {
        return request(() -> {
            SkillStateBean bean = GsonUtils.fromJson(post(PATH_SKILL_STATE, accountBody(account, password)), SkillStateBean.class);
            return bean != null && bean.isSuccess() && bean.enabled;
        }, false);
    }

    /** Emits the links (Alexa app and web fallback) that start the account linking. */
    public static Observable<AlexaSkillBean> loginEnableSkill(String account, String password) {
        return request(() -> {
            AlexaSkillBean bean = GsonUtils.fromJson(post(PATH_SKILL_ENABLE, accountBody(account, password)), AlexaSkillBean.class);
            return bean != null ? bean : new AlexaSkillBean();
        }, new AlexaSkillBean());
    }

    /** Emits true when the skill was unlinked. */
    public static Observable<Boolean> disEnableSkill(String account, String password) {
        return request(() -> isSuccess(post(PATH_SKILL_DISABLE, accountBody(account, password))), false);
    }

    /** Adds the camera, or renames it, in the account's Alexa device list. */
    public static Observable<Boolean> addOrUpdateDevice(String account, String password, String webRtcId, String deviceName) {
        Map<String, Object> body = accountBody(account, password);
        body.put("webRtcId", webRtcId);
        body.put("name", deviceName);
        return request(() -> isSuccess(post(PATH_DEVICE_SAVE, body)), false);
    }

    /** Removes the camera from the account's Alexa device list. */
    public static Observable<Boolean> deleteDevice(String account, String password, String webRtcId) {
        Map<String, Object> body = accountBody(account, password);
        body.put("webRtcId", webRtcId);
        return request(() -> isSuccess(post(PATH_DEVICE_DELETE, body)), false);
    }

    private static Map<String, Object> accountBody(String account, String password) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("username", account);
        body.put("password", password);
        return body;
    }

    private static boolean isSuccess(String response) {
        BaseBean bean = GsonUtils.fromJson(response, BaseBean.class);
        return bean != null && bean.isSuccess();
    }

    /** POSTs the body as JSON and returns the reply text; throws on a network error or non-2xx. */
    private static String post(String path, Map<String, Object> body) throws Exception {
        Request request = new Request.Builder()
                .url(host() + path)
                .post(RequestBody.create(JSON, GsonUtils.toJson(body)))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful() || responseBody == null) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            return responseBody.string();
        }
    }

    private static <T> Observable<T> request(Callable<T> call, T onFailure) {
        return Observable.fromCallable(call)
                .onErrorReturn(throwable -> {
                    ByoneLogger.e(TAG, "request failed: %s", throwable.toString());
                    return onFailure;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
