/*
 * Wraps the socket device's server endpoints as static calls. Each call builds one RestClient
 * request, posts it as a raw body with a loading indicator tied to the given activity, and parses
 * the JSON reply with Gson. Every success handler first returns early if the activity is finishing
 * or destroyed, so no callback reaches a screen that is gone. Results return through
 * ResultCallback, which may be null; in that case the reply is dropped. Only deleteUserDevice
 * registers error and failure handlers, and those show a generic failure toast instead of calling
 * back.
 */
package com.elderix.shix.ui.socket;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.base.BaseBean;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.listener.ResultCallback;
import com.elderix.shix.ui.socket.bean.SocketConnectStateBean;
import com.elderix.shix.ui.socket.bean.SocketInfoBean;
import com.elderix.shix.ui.socket.bean.SocketUserBean;
import com.evtenor.lib.net.RestClient;
import com.evtenor.lib.net.UrlManager;
import com.evtenor.lib.net.callback.IError;
import com.evtenor.lib.net.callback.IFailure;
import com.evtenor.lib.net.callback.ISuccess;

public class SocketApi {

    /**
     * Fetches the users bound to a device. A reply that fails to parse, or that reports no
     * success, reaches the callback as onError with an empty message. No error or failure handler
     * is set, so transport problems produce no callback here.
     */
    public static void getUserList(final Activity activity, long deviceId,
                                   ResultCallback<SocketUserBean> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_DEVICE_USER_LIST)
                .params("deviceId", deviceId)
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Stops before parsing, so neither Gson nor the callback runs once the
                        // screen is closing.
                        if (activity.isFinishing() || activity.isDestroyed()) return;

                        SocketUserBean userBean = GsonUtils.fromJson(response, SocketUserBean.class);
                        if (callback != null) {
                            if (userBean != null && userBean.isSuccess()) {
                                callback.onSuccess(userBean);
                            } else {
                                callback.onError("");
                            }
                        }
                    }
                })
                .build()
                .postRaw();
    }

    /**
     * Unbinds a device code from a user. The callback gets true only when the reply parses and
     * reports success, and false for any other reply.
     */
    public static void deleteUserDevice(final Activity activity, long userId, final String deviceCode,
                                        final ResultCallback<Boolean> callback) {
        RestClient.builder()
                .url(UrlManager.SWITCH_UNBOUND_USER_DEVICE)
                .params("userId", userId)
                .params("deviceCode", deviceCode)
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (activity.isFinishing() || activity.isDestroyed()) return;

                        BaseBean baseBean = GsonUtils.fromJson(response, BaseBean.class);
                        if (callback != null) {
                            // The code is recorded in shared state whenever a callback was
                            // supplied, before and regardless of the success flag. Readers of
                            // DELETE_SOCKET_CODE therefore see this code even when the reply
                            // reports failure.
                            Constants.DELETE_SOCKET_CODE = deviceCode;
                            callback.onSuccess(baseBean != null && baseBean.isSuccess());
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (activity.isFinishing() || activity.isDestroyed()) return;

                        ToastUtils.showShort(R.string.failure);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (activity.isFinishing() || activity.isDestroyed()) return;

                        ToastUtils.showShort(R.string.failure);
                    }
                })
                .build()
                .postRaw();
    }

    /**
     * Loads the socket's stored configuration by device number. A reply that cannot be parsed
     * gives no callback at all. A parsed reply is passed on without checking its success flag.
     */
    public static void getSocketConfigInfo(final Activity activity, String deviceCode,
                                           final ResultCallback<SocketInfoBean> callback) {
        RestClient.builder()
                .url(UrlManager.SOCKET_CONFIG_GET)
                .params("deviceNo", deviceCode)
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (activity.isFinishing() || activity.isDestroyed()) return;

                        if (callback != null) {
                            SocketInfoBean socketInfoBean = GsonUtils.fromJson(response, SocketInfoBean.class);
                            if (socketInfoBean != null) {
                                callback.onSuccess(socketInfoBean);
                            }
                        }
                    }
                })
                .build()
                .postRaw();
    }

    /**
     * Saves a configuration content object for the device and tags it with the user name stored in
     * the user_info preferences. The callback receives true only for a parsed reply whose success
     * flag is set.
     */
    public static void addOrUpdateSocketConfigInfo(final Activity activity, String deviceCode,
                                                   SocketInfoBean.DataBean.ContentBean bean,
                                                   final ResultCallback<Boolean> callback) {
        RestClient.builder()
                .url(UrlManager.SOCKET_CONFIG_ADD_UPDATE)
                .params("deviceNo", deviceCode)
                .params("content", bean)
                .params("created_by", SPUtils.getInstance("user_info").getString("user_name"))
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (activity.isFinishing() || activity.isDestroyed()) return;

                        if (callback != null) {
                            BaseBean baseBean = GsonUtils.fromJson(response, BaseBean.class);
                            callback.onSuccess(baseBean != null && baseBean.isSuccess());
                        }
                    }
                })
                .build()
                .postRaw();
    }

    /**
     * Reads the socket's connection state. Unlike the config fetch, the parsed bean is passed on
     * even when it is null, so the callback must handle a null state.
     */
    public static void getSocketConnectState(final Activity activity, String deviceCode,
                                             final ResultCallback<SocketConnectStateBean> callback) {
        RestClient.builder()
                .url(UrlManager.SOCKET_STATE_GET)
                .params("deviceNo", deviceCode)
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (activity.isFinishing() || activity.isDestroyed()) return;

                        if (callback != null) {
                            SocketConnectStateBean stateBean = GsonUtils.fromJson(response, SocketConnectStateBean.class);
                            callback.onSuccess(stateBean);
                        }
                    }
                })
                .build()
                .postRaw();
    }
}
