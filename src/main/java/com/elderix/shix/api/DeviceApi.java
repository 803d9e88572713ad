/*
 * Static wrappers around RestClient that post device, push and switch requests to endpoints named
 * in UrlManager and turn each raw reply into a callback result. Each request method attaches
 * success, error and failure handlers and sends with build().postRaw(), so outcomes arrive later
 * through those handlers rather than as return values. Most handlers parse the body with GsonUtils
 * or JsonUtil, map a parse exception to a null result, and report null or unsuccessful results
 * through onError or onSuccess(false). Handlers of the Activity-based methods drop the result
 * silently once that Activity is finishing or destroyed. The bound-user methods share state
 * through SPUtils stores: "server_cameraId" and "alexa_webRtcId" are keyed by device id, and
 * "alexa_delete_fail" holds a comma-prefixed list of device ids whose removal is pending.
 */
package com.elderix.shix.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.base.BaseBean;
import com.elderix.shix.bean.AlexaInfoBean;
import com.elderix.shix.bean.PushStateBean;
import com.elderix.shix.bean.ResultInfo;
import com.elderix.shix.listener.ResultCallback;
import com.elderix.shix.listener.ResultCallback2;
import com.elderix.shix.listener.ResultCallbackImpl;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.util.JsonUtil;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.net.RestClient;
import com.evtenor.lib.net.UrlManager;
import com.evtenor.lib.net.callback.IError;
import com.evtenor.lib.net.callback.IFailure;
import com.evtenor.lib.net.callback.ISuccess;

/**
 * No fields are declared and every method is static, so the only state carried between calls lives
 * in the SPUtils stores and in the callbacks the caller passes in.
 */
public class DeviceApi {

    /**
     * Registers a device with the old push endpoint, sending the phone id from
     * BellHelper.getPhoneUUID() as "uid". A parsed reply always ends in callback.onSuccess with
     * true or false; only the error and failure handlers use onError, so a false result means the
     * server answered but did not accept the registration.
     */
    public static void addDeviceOldPush(final Activity activity, String userName, String deviceName, String deviceCode, int deviceType, final ResultCallbackImpl<Boolean> callback) {
        RestClient.builder()
                .url(UrlManager.DEVICE_OLD_PUSH_ADD)
                .params("username", deviceName)
                .params("deviceNo", deviceCode)
                .params("deviceName", deviceName)
                .params("deviceType", deviceType)
                .params("uid", BellHelper.getPhoneUUID())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The result is delivered only while the Activity is alive; once it is
                        // finishing or destroyed the handler returns without any callback, so the
                        // caller gets neither onSuccess nor onError. The same guard wraps every
                        // handler of the Activity-based methods below.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        BaseBean baseBean;
                        try {
                            // A body Gson cannot parse throws here; the catch turns it into null
                            // so the request ends as onSuccess(false) below instead of an
                            // exception escaping the handler.
                            baseBean = GsonUtils.fromJson(response, BaseBean.class);
                        } catch (Exception e) {
                            baseBean = null;
                        }

                        // code 7 is also treated as a successful registration
                        if (baseBean != null && (
                                baseBean.isSuccess() || baseBean.code == 7
                                        )) {
                            // A success reply reports true and returns here; any other case, such
                            // as a null bean or a reply with code 5, falls through and reports
                            // false. With a null callback neither report happens.
                            if (callback != null) {
                                callback.onSuccess(true);
                                return;
                            }
                        }

                        if (callback != null) {
                            callback.onSuccess(false);
                        }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The server's message is passed through here, while the failure handler
                        // below passes an empty string, so an empty message may come either from a
                        // network failure or from a server error that had no text.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                        if (callback != null) {
                            callback.onError(msg);
                        }
                        }
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Passes a null context with loader false, so loader() receives null and callers without a
     * Context can still unregister a device.
     */
    public static void deleteDeviceOldPush(String userName, String deviceCode, final ResultCallbackImpl<Boolean> callback) {
        deleteDeviceOldPush(null, false, userName, deviceCode, callback);
    }

    /**
     * Unregisters a device from the old push endpoint and reports true or false like
     * addDeviceOldPush. The context is handed to loader() only when loader is true. No Activity
     * guard is applied here, so the callback runs even when the screen that started the request
     * has already closed.
     */
    public static void deleteDeviceOldPush(Context context, boolean loader, String userName, String deviceCode, final ResultCallbackImpl<Boolean> callback) {
        RestClient.builder()
                .url(UrlManager.DEVICE_OLD_PUSH_DELETE)
                .params("username", userName)
                .params("deviceNo", deviceCode)
                .loader(loader ? context : null)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        BaseBean baseBean;
                        try {
                            baseBean = GsonUtils.fromJson(response, BaseBean.class);
                        } catch (Exception e) {
                            baseBean = null;
                        }

                        // code 6 is also treated as a successful removal
                        if (baseBean != null && (
                                baseBean.isSuccess() || baseBean.code == 6
                                )) {
                            if (callback != null) {
                                callback.onSuccess(true);
                                return;
                            }
                        }

                        if (callback != null) {
                            callback.onSuccess(false);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Error passes the server message through; failure below has no message
                        // and passes an empty string.
                        if (callback != null) {
                            callback.onError(msg);
                        }
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onError("");
                }
            }
        }).build().postRaw();
    }

    /**
     * Registers a push token for a user and device id. No callback is taken, so the caller is
     * never told whether the server accepted the token; only a success handler is attached to the
     * request.
     */
    public static void addPushToken(String token, int pushType, int userId, String deviceUdid) {
        RestClient.builder()
                .url(UrlManager.PUSH_TOKEN_ADD)
                .params("token", token)
                .params("type", pushType)
                .params("userId", userId)
                .params("deviceId", deviceUdid)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Any parse exception is swallowed here, so a malformed reply has no
                        // visible effect.
                        try {
                            BaseBean baseBean = GsonUtils.fromJson(response, BaseBean.class);
                            if (baseBean != null) {
                                if (baseBean.isSuccess()) {
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }).build().postRaw();
    }



    public static void deletePushToken(String token, int pushType, int userId) {
        // TextUtils.isEmpty treats null and "" alike, so either value returns before a request is
        // built.
        if (TextUtils.isEmpty(token)) {
            return;
        }

        RestClient.builder()
                .url(UrlManager.PUSH_TOKEN_DELETE)
                .params("token", token)
                .params("type", pushType)
                .params("userId", userId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            BaseBean baseBean = GsonUtils.fromJson(response, BaseBean.class);
                            if (baseBean != null) {
                                if (baseBean.isSuccess()) {
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }).build().postRaw();
    }

    /**
     * Queries whether push is enabled for one camera, sending did as "cameraId".
     * resultCallback.onSuccess receives data.pushEnable only when the reply parses, reports
     * success and carries data; in every other case, including network errors, which have no
     * handler here, the callback is never called, so a caller must not block waiting for it.
     */
    public static void getPushState(int userId, String did, final ResultCallback<Boolean> resultCallback) {
        RestClient.builder()
                .url(UrlManager.PUSH_ENABLE_GET)
                .params("cameraId", did)
                .params("userId", userId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            PushStateBean bean = GsonUtils.fromJson(response, PushStateBean.class);
                            if (bean != null) {
                                if (bean.isSuccess()) {
                                    if (resultCallback != null && bean.data != null) {
                                        resultCallback.onSuccess(bean.data.pushEnable);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }).build().postRaw();
    }

    /**
     * Sends the push on/off flag for a camera. The reply is parsed but not reported, so a caller
     * that needs the value the server actually holds has to read it back with getPushState.
     */
    public static void setPushServerState(int userId, String did, boolean pushEnable) {
        RestClient.builder()
                .url(UrlManager.PUSH_ENABLE_SET)
                .params("cameraId", did)
                .params("pushEnable", pushEnable)
                .params("userId", userId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            BaseBean baseBean = GsonUtils.fromJson(response, BaseBean.class);
                            if (baseBean != null) {
                                if (baseBean.isSuccess()) {
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }).build().postRaw();
    }

    /**
     * Binds a device to an account on the server, sending did as "uuid" and a fixed "type" of
     * "30". The reply's data.id is stored under did in "server_cameraId"; deleteBindDeviceUser
     * needs that entry and returns without a request when it is missing.
     */
    public static void addBindDeviceUser(String alexaWebRtcId, String account, String did, final String deviceName) {
        RestClient.builder()
                .url(UrlManager.DEVICE_BOUND_USER_ADD)
                .params("uuid", did)
                .params("webRtcId", alexaWebRtcId)
                .params("username", account)
                .params("name", deviceName)
                .params("type", "30")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            AlexaInfoBean baseBean = GsonUtils.fromJson(response, AlexaInfoBean.class);
                            if (baseBean != null) {
                                if (baseBean.data != null) {
                                    // Storing depends only on data being present; the success flag
                                    // of the reply is not consulted. The id is saved before the
                                    // AlexaApi step, so it is kept even when no WebRTC id was
                                    // given.
                                    SPUtils.getInstance("server_cameraId").put(did, baseBean.data.id);

                                    // The AlexaApi sync runs only for a non-empty WebRTC id, using
                                    // the account passed in and the password read from
                                    // "user_info". subscribe() only starts that call; no result of
                                    // it is observed here.
                                    if (!TextUtils.isEmpty(alexaWebRtcId)) {
                                        SPUtils spUtils = SPUtils.getInstance("user_info");
                                        String userPass = spUtils.getString("password", "123456");
                                        AlexaApi.addOrUpdateDevice(account, userPass, alexaWebRtcId, deviceName)
                                                .subscribe();
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }).build().postRaw();
    }

    /**
     * Renames a bound device on the server, but only when a WebRTC id is stored for did in
     * "alexa_webRtcId"; with none stored it returns without any request. After a success reply the
     * new name is also sent through AlexaApi.addOrUpdateDevice.
     */
    public static void updateBindDeviceUser(String did, String deviceName) {
        SPUtils spUtils = SPUtils.getInstance("alexa_webRtcId");
        String alexaWebRtcId = spUtils.getString(did);

        if (TextUtils.isEmpty(alexaWebRtcId)) {
            return;
        }

        RestClient.builder()
                .url(UrlManager.DEVICE_BOUND_USER_UPDATE)
                .params("uuid", did)
                .params("webRtcId", alexaWebRtcId)
                .params("name", deviceName)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            BaseBean baseBean = GsonUtils.fromJson(response, BaseBean.class);
                            if (baseBean != null) {
                                if (baseBean.isSuccess()) {
                                    //update alexa
                                    SPUtils userSpUtils = SPUtils.getInstance("user_info");
                                    // Unlike addBindDeviceUser, the account here comes from the
                                    // "user_name" entry of "user_info" rather than from a
                                    // parameter, so it reflects whoever is saved as the current
                                    // user when the reply arrives.
                                    String account = userSpUtils.getString("user_name");
                                    String userPass = userSpUtils.getString("password", "123456");

                                    AlexaApi.addOrUpdateDevice(account, userPass, alexaWebRtcId, deviceName)
                                            .subscribe();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }).build().postRaw();
    }

    /**
     * Removes one device's server binding for account, and on a success reply clears its local
     * WebRTC id, drops it from the pending-delete list and removes it through AlexaApi. The server
     * camera id comes from "server_cameraId", written by addBindDeviceUser; when it is missing the
     * method returns before the pending list is touched.
     */
    public static void deleteBindDeviceUser(String did, String account) {
        SPUtils spUtils = SPUtils.getInstance("server_cameraId");
        String cameraId = spUtils.getString(did);

        if (TextUtils.isEmpty(cameraId)) {
            return;
        }

        // The device id is recorded as pending before the request is sent, so it stays listed if
        // the request fails or no reply arrives. Adding a comma on both sides makes the check
        // match whole entries: with dids ",12,3" and did "1", ",12,3," holds no ",1,", so "1" is
        // appended giving ",12,3,1". An empty list becomes ",1".
        String dids = SPUtils.getInstance("alexa_delete_fail").getString("alexa_delete_did");
        if (TextUtils.isEmpty(dids) || !(dids + ",").contains("," + did + ",")) {
            SPUtils.getInstance("alexa_delete_fail").put("alexa_delete_did", (TextUtils.isEmpty(dids) ? "" : dids) + "," + did);
        }

        RestClient.builder()
                .url(UrlManager.DEVICE_BOUND_USER_DELETE)
                .params("username", account)
                .params("cameraId", cameraId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            BaseBean baseBean = GsonUtils.fromJson(response, BaseBean.class);
                            if (baseBean != null) {
                                if (baseBean.isSuccess()) {
                                    //delete alexa
                                    String alexaWebRtcId = SPUtils.getInstance("alexa_webRtcId").getString(did);
                                    SPUtils.getInstance("alexa_webRtcId").remove(did);

                                    String alexa_delete_did = SPUtils.getInstance("alexa_delete_fail").getString("alexa_delete_did");
                                    if (!TextUtils.isEmpty(alexa_delete_did)) {
                                        // This strips the whole ",did" entry from the pending
                                        // list, which matches the comma-prefixed format written
                                        // before the request. Removing B from ",A,B" leaves ",A".
                                        // The list is rewritten only when it is non-empty.
                                        String rest = (alexa_delete_did + ",").replace("," + did + ",", ",");
                                        // substring drops the trailing comma that was added only
                                        // for matching. For the single entry ",A" the replace
                                        // gives "," and the stored list becomes empty.
                                        SPUtils.getInstance("alexa_delete_fail").put("alexa_delete_did", rest.substring(0, rest.length() - 1));
                                    }

                                    // The AlexaApi removal happens only when a WebRTC id had been
                                    // stored; the user name and password come from "user_info".
                                    if (!TextUtils.isEmpty(alexaWebRtcId)) {
                                        SPUtils userUtils = SPUtils.getInstance("user_info");
                                        String userName = userUtils.getString("user_name");
                                        String userPass = userUtils.getString("password", "123456");

                                        AlexaApi.deleteDevice(userName, userPass, alexaWebRtcId)
                                                .subscribe();
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }).build().postRaw();
    }

    /**
     * Removes the bindings of several devices, one request per non-empty id, all using the account
     * read once from "user_info". A null array returns at once. The requests run independently, so
     * some may succeed while others fail and keep their ids on the pending list.
     */
    public static void deleteBindDeviceUser(String[] dids) {
        if (dids == null) {
            return;
        }

        String account = SPUtils.getInstance("user_info").getString("user_name");
        for (String did : dids) {
            if (!TextUtils.isEmpty(did)) {
                deleteBindDeviceUser(did, account);
            }
        }
    }

    public static void initFromServer() {

    }

    /**
     * Binds a switch found by search to a user. Outcomes reach the callback as onSuccess with the
     * parsed BaseBean on success, onError("7") or onError("6") for those codes, and onError("")
     * for any other code, for an unparsable reply and for error or failure, where the server
     * message is dropped. A caller can tell these cases apart only by the message string.
     */
    public static void bindSwitch(final Activity activity, String deviceCode, long userId, final ResultCallback<BaseBean> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_SEARCH_BOUND_USER_DEVICE)
                .params("deviceCode", deviceCode)
                .params("userId", userId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        // Initialised to null so a parse exception and a successful parse of an
                        // empty body both end up in the onError("") branch below.
                        BaseBean obj = null;
                        try {
                            obj = GsonUtils.fromJson(response, BaseBean.class);
                        } catch (Exception e) {
                            obj = null;
                        }

                        if (callback != null) {
                            if (obj != null) {
                                if (obj.isSuccess()) {
                                    callback.onSuccess(obj);
                                    return;
                                } else if (obj.code == 7) {
                                    callback.onError("7");
                                    return;
                                } else if (obj.code == 6) {
                                    callback.onError("6");
                                    return;
                                }
                            }

                            callback.onError("");
                        }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                        if (callback != null) {
                            callback.onError("");
                        }
                        }
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Applies exactly the same result mapping as bindSwitch; the two methods differ only in the
     * endpoint, here the QR-binding one.
     */
    public static void qrBindSwitch(final Activity activity, String deviceCode, long userId, final ResultCallback<BaseBean> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_QR_BOUND_USER_DEVICE)
                .params("deviceCode", deviceCode)
                .params("userId", userId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        BaseBean obj = null;
                        try {
                            obj = GsonUtils.fromJson(response, BaseBean.class);
                        } catch (Exception e) {
                            obj = null;
                        }

                        if (callback != null) {
                            if (obj != null) {
                                if (obj.isSuccess()) {
                                    callback.onSuccess(obj);
                                    return;
                                } else if (obj.code == 7) {
                                    callback.onError("7");
                                    return;
                                } else if (obj.code == 6) {
                                    callback.onError("6");
                                    return;
                                }
                            }

                            callback.onError("");
                        }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                        if (callback != null) {
                            callback.onError("");
                        }
                        }
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Sends a command payload for the switch with the given mac and echoes requestCode through
     * ResultCallback2, so one callback can serve several commands and still know which request
     * answered. The reply is parsed with JsonUtil.jsonStr2Object, as in queryDeviceList, while
     * most other switch calls use jsonStr2Obj.
     */
    public static void instructionSwitch(final Activity activity, final int requestCode, String data, String mac, final ResultCallback2<ResultInfo> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_COMMAND_URL)
                .params("data", data)
                .params("mac", mac)
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        ResultInfo info = null;
                        try {
                            info = JsonUtil.jsonStr2Object(response, ResultInfo.class);
                        } catch (Exception e) {
                            info = null;
                            // Only this handler prints the parse exception; the request is then
                            // reported as onError(requestCode, "").
                            e.printStackTrace();
                        }

                        if (callback != null) {
                            if (info != null && info.isResponseOk())
                                callback.onSuccess(requestCode, info);
                            else
                                callback.onError(requestCode, "");
                        }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // On error the callback is never called: a connection-failed toast is shown only
                // when a callback was given, and the message is logged either way. A caller that
                // tracks pending commands through the callback therefore gets no notice of
                // transport problems.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    ToastUtils.showShort(R.string.pppp_status_connect_failed);
                }

                ByoneLogger.e("COMMAND_URL-->", msg);
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                // Failure shows the same toast as error but logs nothing and likewise never calls
                // the callback.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    ToastUtils.showShort(R.string.pppp_status_connect_failed);
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Asks the server to refresh one device's parts and reports through ResultCallback2 with the
     * caller's requestCode. Unlike instructionSwitch, error and failure both reach the callback as
     * onError(requestCode, "") and no toast is shown.
     */
    public static void refreshDevicePart(final Activity activity, final int requestCode, long deviceId, final ResultCallback2<ResultInfo> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_REFRESH_DEVICEPART)
                .params("deviceId", deviceId)
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        ResultInfo info = null;
                        try {
                            info = JsonUtil.jsonStr2Obj(response, ResultInfo.class);
                        } catch (Exception e) {
                            info = null;
                        }

                        if (callback != null) {
                            // Both a null info and a reply for which isResponseOk() is false end
                            // here as the same empty error.
                            if (info != null && info.isResponseOk())
                                callback.onSuccess(requestCode, info);
                            else
                                callback.onError(requestCode, "");
                        }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError(requestCode, "");
                }
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError(requestCode, "");
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Fetches the switch device list of a user and hands the whole parsed ResultInfo over when
     * isResponseOk() holds; every other outcome becomes onError(""). No loader is set, unlike
     * changeName or beforeSearch.
     */
    public static void queryDeviceList(final Activity activity, long userId, final ResultCallback<ResultInfo> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_DEVICE_LIST)
                .params("userId", userId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        ResultInfo info = null;
                        try {
                            info = JsonUtil.jsonStr2Object(response, ResultInfo.class);
                        } catch (Exception e) {
                            info = null;
                        }

                        if (callback != null) {
                            if (info != null && info.isResponseOk()) {
                                callback.onSuccess(info);
                            } else {
                                callback.onError("");
                            }
                        }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Renames a switch device by id with the Activity passed to loader(); a non-ok reply, an error
     * and a failure all become onError("") without any server text.
     */
    public static void changeName(final Activity activity, long deviceId, String name, final ResultCallback<ResultInfo> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_CHANGE_NAME)
                .params("deviceId", deviceId)
                .params("deviceName", name)
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        ResultInfo info = null;
                        try {
                            info = JsonUtil.jsonStr2Obj(response, ResultInfo.class);
                        } catch (Exception e) {
                            info = null;
                        }

                        if (callback != null) {
                            if (info != null && info.isResponseOk()) {
                                callback.onSuccess(info);
                            } else {
                                callback.onError("");
                            }
                        }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Posts the device id to the pre-search endpoint with the Activity passed to loader(), and
     * hands back the parsed ResultInfo only when isResponseOk() holds; all other outcomes become
     * onError("").
     */
    public static void beforeSearch(final Activity activity, long deviceId, final ResultCallback<ResultInfo> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_BEFORE_SEARCH)
                .params("deviceId", deviceId)
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        ResultInfo info = null;
                        try {
                            info = JsonUtil.jsonStr2Obj(response, ResultInfo.class);
                        } catch (Exception e) {
                            info = null;
                        }

                        if (callback != null) {
                            if (info != null && info.isResponseOk()) {
                                callback.onSuccess(info);
                            } else {
                                callback.onError("");
                            }
                        }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Posts the device id to the add-accessories endpoint without a loader; the result mapping
     * matches queryDeviceList.
     */
    public static void addAccessories(final Activity activity, long deviceId, final ResultCallback<ResultInfo> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_ADD_DEVICE_ACCESSORIES)
                .params("deviceId", deviceId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        ResultInfo info = null;
                        try {
                            info = JsonUtil.jsonStr2Obj(response, ResultInfo.class);
                        } catch (Exception e) {
                            info = null;
                        }

                        if (callback != null) {
                            if (info != null && info.isResponseOk()) {
                                callback.onSuccess(info);
                            } else {
                                callback.onError("");
                            }
                        }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Renames an accessory identified by an int id with the Activity passed to loader().
     * requestCode is echoed on success and on every error path, so the caller can match each
     * answer to the request that caused it.
     */
    public static void accessoriesUpdate(final Activity activity, final int requestCode, int id, String deviceName, final ResultCallback2<ResultInfo> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_ACCESSORIES_UPDATE)
                .loader(activity)
                .params("id", id)
                .params("name", deviceName)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        ResultInfo info = null;
                        try {
                            info = JsonUtil.jsonStr2Obj(response, ResultInfo.class);
                        } catch (Exception e) {
                            info = null;
                        }

                        if (callback != null) {
                            if (info != null && info.isResponseOk()) {
                                callback.onSuccess(requestCode, info);
                            } else {
                                callback.onError(requestCode, "");
                            }
                        }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError(requestCode, "");
                }
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError(requestCode, "");
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Deletes an accessory by its int id; the loader use, the requestCode echo and the result
     * mapping are the same as in accessoriesUpdate.
     */
    public static void accessoriesDel(final Activity activity, final int requestCode, int id, final ResultCallback2<ResultInfo> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_ACCESSORIES_DEL)
                .loader(activity)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        ResultInfo info = null;
                        try {
                            info = JsonUtil.jsonStr2Obj(response, ResultInfo.class);
                        } catch (Exception e) {
                            info = null;
                        }

                        if (callback != null) {
                            if (info != null && info.isResponseOk()) {
                                callback.onSuccess(requestCode, info);
                            } else {
                                callback.onError(requestCode, "");
                            }
                        }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError(requestCode, "");
                }
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError(requestCode, "");
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Lists the users of one device without a loader; only a reply for which isResponseOk() holds
     * reaches onSuccess.
     */
    public static void deviceUserList(final Activity activity, long deviceId, final ResultCallback<ResultInfo> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_DEVICE_USER_LIST)
                .params("deviceId", deviceId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        ResultInfo info = null;
                        try {
                            info = JsonUtil.jsonStr2Obj(response, ResultInfo.class);
                        } catch (Exception e) {
                            info = null;
                        }

                        if (callback != null) {
                            if (info != null && info.isResponseOk()) {
                                callback.onSuccess(info);
                            } else {
                                callback.onError("");
                            }
                        }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Fetches one switch device by id without a loader, with the same result mapping as
     * deviceUserList.
     */
    public static void getSwitchDeviceInfo(final Activity activity, long deviceId, final ResultCallback<ResultInfo> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_DEVICE_GET_SINGLE)
                .params("deviceId", deviceId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        ResultInfo info = null;
                        try {
                            info = JsonUtil.jsonStr2Obj(response, ResultInfo.class);
                        } catch (Exception e) {
                            info = null;
                        }

                        if (callback != null) {
                            if (info != null && info.isResponseOk()) {
                                callback.onSuccess(info);
                            } else {
                                callback.onError("");
                            }
                        }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Posts a type and version pair to the version endpoint with the Activity passed to loader();
     * the parsed ResultInfo is returned only when isResponseOk() holds.
     */
    public static void getSwitchVersion(final Activity activity, String type, String version, final ResultCallback<ResultInfo> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_DEVICE_GET_VERSION)
                .loader(activity)
                .params("type", type)
                .params("version", version)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        ResultInfo info = null;
                        try {
                            info = JsonUtil.jsonStr2Obj(response, ResultInfo.class);
                        } catch (Exception e) {
                            info = null;
                        }

                        if (callback != null) {
                            if (info != null && info.isResponseOk()) {
                                callback.onSuccess(info);
                            } else {
                                callback.onError("");
                            }
                        }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).build().postRaw();
    }

    /**
     * Posts an update request carrying url and mac, with a fixed "update" value of "1" on both
     * paths. oldTcp picks the endpoint: the old-TCP one when true, the MQTT one otherwise.
     */
    public static void sockUpdate(final Activity activity, boolean oldTcp, String url, String mac, final ResultCallback<ResultInfo> callback) {
        String apiUrl;
        // The flag affects only the URL; parameters, loader and result handling are identical for
        // both endpoints.
        if (oldTcp) {
            apiUrl = UrlManager.SWITCH_DEVICE_SOCK_OLD_TCP_UPDATE;
        } else {
            apiUrl = UrlManager.SWITCH_DEVICE_SOCK_MQTT_UPDATE;
        }
        RestClient.builder()
                .url(apiUrl)
                .loader(activity)
                .params("update", "1")
                .params("url", url)
                .params("mac", mac)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {

                        ResultInfo info = null;
                        try {
                            info = JsonUtil.jsonStr2Obj(response, ResultInfo.class);
                        } catch (Exception e) {
                            info = null;
                        }

                        if (callback != null) {
                            if (info != null && info.isResponseOk()) {
                                callback.onSuccess(info);
                            } else {
                                callback.onError("");
                            }
                        }
                        }
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (callback != null) {
                    callback.onError("");
                }
                }
            }
        }).build().postRaw();
    }
}
