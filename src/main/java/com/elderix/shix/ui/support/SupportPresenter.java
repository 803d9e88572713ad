/*
 * Drives the support screen's network work: it fetches the user's support data, uploads an image
 * and posts a message. Each request is a RestClient call that carries the username saved in the
 * "user_info" preferences. Results reach the SupportActivityView only when the JSON response
 * parses and reports success, and only while a view is attached. An accepted image upload deletes
 * the local image at the support path. It then chains into sendMessage with empty text and the
 * returned URL, so the view learns the outcome through the same send callbacks as a typed message.
 */
package com.elderix.shix.ui.support;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.base.BaseBean;
import com.elderix.shix.base.mvp.BasePresenter;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.util.SystemUtil;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.net.RestClient;
import com.evtenor.lib.net.UrlManager;
import com.evtenor.lib.net.callback.IError;
import com.evtenor.lib.net.callback.IFailure;
import com.evtenor.lib.net.callback.ISuccess;

import java.io.File;
import java.util.Locale;

public class SupportPresenter extends BasePresenter<SupportActivityView> {

    /**
     * Loads the user's support data; showLoader decides whether the top activity shows a loading
     * indicator during the request. Without a connection it only shows a toast and sends nothing.
     */
    public void getSupportData(boolean showLoader) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.please_open_network);
            return;
        }
        // The username is read from the "user_info" preferences at call time rather than passed
        // in, so the request carries whatever name is stored there.
        RestClient.builder()
                .url(UrlManager.SUPPORT_GET)
                .params("username", SPUtils.getInstance("user_info").getString("user_name"))
                .loader(showLoader ? ActivityUtils.getTopActivity() : null)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        SupportBean data = null;
                        // Any parse exception is swallowed and leaves data null, so malformed,
                        // empty and unsuccessful responses are all dropped without telling the
                        // view.
                        try {
                            data = GsonUtils.fromJson(response, SupportBean.class);
                        }catch (Exception ignore){}
                        if (data == null || !data.isSuccess()) {
                            return;
                        }

                        // The response can arrive after the view has detached, so it is delivered
                        // only when one is still attached.
                        if(isViewAttached()){
                            getView().loadSupportDataSuccess(data);
                        }
                    }
                })
                .error(new IError() {
                    // Server errors and transport failures are left unhandled here, so on those
                    // paths the view gets no callback and no toast is shown.
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build()
                .postRaw();
    }

    /**
     * Uploads an image file and, when the server accepts it, sends it as a support message. A file
     * that does not exist ends the call silently, with no toast.
     */
    public void uploadImageFile(File file) {
        if (!FileUtils.isFileExists(file)) {
            return;
        }
        RestClient.builder()
                .file(file)
                .loader(ActivityUtils.getTopActivity())
                .url(UrlManager.SUPPORT_UPLOAD)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ByoneLogger.e("uploadImageFile","上传文件成功************");
                        UploadImageBean data = null;
                        try {
                            data = GsonUtils.fromJson(response, UploadImageBean.class);
                        } catch (Exception ignore) {}
                        // A body that fails to parse or reports failure shows the generic failure
                        // toast and stops before any message is sent.
                        if (data == null || !data.isSuccess()) {
                            ToastUtils.showShort(R.string.failure);
                            return;
                        }
                        // The local image at the support path is deleted before the message goes
                        // out. A failure to delete is only printed, so sending still proceeds.
                        try {
                            if (FileUtils.isFileExists(Constants.SUPPORT_IMAGE_FILE_PATH)) {
                                FileUtils.delete(Constants.SUPPORT_IMAGE_FILE_PATH);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Chains into sendMessage with empty text and the image URL returned by
                        // the server, so the view hears the result through onSendChatSuccess or
                        // onSendChatFailure.
                        sendMessage("",data.data);
                    }
                })
                .error(new IError() {
                    // Error and failure both show the same failure toast and log a line; the view
                    // is not notified and sendMessage is not reached.
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(R.string.failure);
                        ByoneLogger.e("uploadImageFile","上传文件onError************");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort(R.string.failure);
                        ByoneLogger.e("uploadImageFile","上传文件onFailure************");
                    }
                })
                .build()
                .upload();

    }

    /**
     * Posts one support message with the text and an image URL. It also sends the stored username,
     * app version, system version, device brand and the default locale's country code. The title,
     * status, appType and customerId values are fixed strings sent on every call.
     */
    public void sendMessage(String message, String imageUrl) {
        RestClient.builder()
                .url(UrlManager.SUPPORT_SEND)
                .params("username", SPUtils.getInstance("user_info").getString("user_name"))
                .params("title", "unknown")
                .params("status", "0")
                .params("appType", "1")
                .params("appVersion", AppUtils.getAppVersionName())
                .params("sysVersion", SystemUtil.getSystemVersion())
                .params("clientModel", SystemUtil.getDeviceBrand())
                .params("countryCode", Locale.getDefault().getCountry())
                .params("customerId", "3")
                .params("imgUrl", imageUrl)
                .params("content",message)
                .loader(ActivityUtils.getTopActivity())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        BaseBean data = null;
                        try {
                            data = GsonUtils.fromJson(response, BaseBean.class);
                        }catch (Exception ignore){}
                        // A parse failure, a null body and a false success flag all count as a
                        // failed send.
                        if (data == null || !data.isSuccess()) {
                            if(isViewAttached()){
                                getView().onSendChatFailure();
                            }
                            return;
                        }

                        if(isViewAttached()){
                            getView().onSendChatSuccess();
                        }
                    }
                })
                .error(new IError() {
                    // Error and failure are reported the same way as an unsuccessful body, so the
                    // view does not need to tell the three cases apart.
                    @Override
                    public void onError(int code, String msg) {
                        if(isViewAttached()){
                            getView().onSendChatFailure();
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if(isViewAttached()){
                            getView().onSendChatFailure();
                        }
                    }
                })
                .build()
                .postRaw();
    }
}
