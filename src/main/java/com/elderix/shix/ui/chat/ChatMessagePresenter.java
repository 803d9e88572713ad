/*
 * Loads chat history pages and uploads chat images for the chat screen, and reports the results to
 * the attached ChatMessageActivityView. A history request posts the login user, a page size and a
 * nested parameter map. On success, error or failure it ends the view's loading state before doing
 * anything else. An uploaded image is not shown directly. On success, its returned address is sent
 * through the websocket service as an img tag.
 */
package com.elderix.shix.ui.chat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.shix.R;
import com.elderix.shix.base.mvp.BasePresenter;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.net.RestClient;
import com.evtenor.lib.net.UrlManager;
import com.evtenor.lib.net.callback.IError;
import com.evtenor.lib.net.callback.IFailure;
import com.evtenor.lib.net.callback.ISuccess;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class ChatMessagePresenter extends BasePresenter<ChatMessageActivityView> {

    public void getChatRecordData(int pageSize) {
        // -1 fails the id > 0 test below, so no id key is put into the nested map.
        getChatRecordData(pageSize, -1);
    }

    public void getChatRecordData(int pageSize, int id) {

        // With no network the method shows a toast and returns before any request, so none of the
        // view callbacks run.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.please_open_network);
            return;
        }
Map<String,Object> params = new LinkedHashMap<>();
        params.put("sendUser", BellHelper.getLoginUser());
            params.put("sendUserType","2");
            // Only positive ids are sent. For example, id 0 or -1 leaves the map with just
            // sendUser and sendUserType.
            if (id>0){
                params.put("id",id);
            }
        RestClient.builder()
                .url(UrlManager.CHAT_RECORDS)
                .params("sendUser", BellHelper.getLoginUser())
                .params("pageSize",pageSize)
     .params("params",params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                 // The loading state ends before parsing, so the refresh indicator stops even when
                 // the body cannot be parsed. The attach checks cover a screen that was closed
                 // while the request was running.
                 if (isViewAttached()){
                     getView().loadChatRecordDataComplete();
                 }
                        try {
                            ChatMessageRecordsBean msgRecordsBean = GsonUtils.fromJson(response, ChatMessageRecordsBean.class);
                            // A null result, or one that parses but reports failure, is dropped
                            // and the user gets no toast.
                            if (msgRecordsBean != null && msgRecordsBean.isSuccess()) {
                                if (isViewAttached()){
                                    getView().loadChatRecordDataSuccess(msgRecordsBean);
                                }
                            }
                        }catch (Exception e) {
                            ByoneLogger.e("getChatRecordData", "parse chat records failed: " + e);
                            ToastUtils.showShort(R.string.failure);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                 if (isViewAttached()){
                     getView().loadChatRecordDataComplete();
                 }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                if (isViewAttached()){
                    getView().loadChatRecordDataComplete();
                }
                    }
                })
                .build()
                .postRaw();
    }

    public void uploadImageFile(File file) {

        // A missing file ends the call with no request and no toast.
        if (!FileUtils.isFileExists(file)) {
            return;
        }

        RestClient.builder()
                .file(file)
                .loader(ActivityUtils.getTopActivity())
                .url(UrlManager.CHAT_IMG_UPLOAD)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ByoneLogger.e("uploadImageFile", "上传文件成功************");
                        ChatUploadResultBean bean = null;
                        try {
                            bean = GsonUtils.fromJson(response, ChatUploadResultBean.class);
                        }catch (Exception e) {
                        }

                        // All three checks must pass before bean.data.src is read. The sent text
                        // is an img tag with that src, which the adapter renders as an image.
                        // sendMsg drops it when the socket is not open.
                        if (bean != null && bean.isSuccess() && bean.data != null) {
                            try {
                                // A failure to delete is only printed, so it never stops the image
                                // message from being sent.
                                if (FileUtils.isFileExists(Constants.SUPPORT_IMAGE_FILE_PATH)) {
                                    FileUtils.delete(Constants.SUPPORT_IMAGE_FILE_PATH);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // 发送图片
                            JWebSocketClientService.sendMsg(String.format(Locale.ENGLISH, "<img src=%s>", bean.data.src));
                        }else {
                            ToastUtils.showShort(R.string.failure);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showShort(R.string.failure);
                        ByoneLogger.e("uploadImageFile", "上传文件onError************");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        ToastUtils.showShort(R.string.failure);
                        ByoneLogger.e("uploadImageFile", "上传文件onFailure************");
                    }
                })
                .build()
                .upload();
    }

}
