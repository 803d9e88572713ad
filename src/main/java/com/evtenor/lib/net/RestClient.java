/*
 * A request built from the values RestClientBuilder collects. post, postRaw and upload each choose
 * one RestService call for URL and pass it to request. request shows the loader when a style is
 * set and enqueues the call with the callbacks.
 */
package com.evtenor.lib.net;

import android.content.Context;

import com.evtenor.lib.net.callback.IError;
import com.evtenor.lib.net.callback.IFailure;
import com.evtenor.lib.net.callback.IRequest;
import com.evtenor.lib.net.callback.ISuccess;
import com.evtenor.lib.net.callback.RequestCallbacks;
import com.evtenor.lib.ui.loader.ByoneLoader;
import com.evtenor.lib.ui.loader.LoaderStyle;
import com.google.gson.Gson;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * One request built by RestClientBuilder. The loader, when a style is set, shows before the call
 * and RequestCallbacks stops it.
 */
public final class RestClient {

    private final String URL;
    /**
     * post sends this map as form fields, and postRaw serialises it to JSON when no body was
     * given.
     */
    private final WeakHashMap<String, Object> PARAMS;
    private final IRequest REQUEST;
    private final ISuccess SUCCESS;
    private final IFailure FAILURE;
    private final IError ERROR;
    private final RequestBody BODY;
    private final File FILE;
    private final String DOWNLOAD_DIR;
    private final String EXTENSION;
    private final String NAME;
    private final Context CONTEXT;
    private final LoaderStyle LOADER_STYLE;

    public RestClient(String url, WeakHashMap<String, Object> params, IRequest request, ISuccess success,
                      IFailure failure, IError error, RequestBody body, File file, String downloadDir,
                      String extension, String name, Context context, LoaderStyle loaderStyle) {
        this.URL = url;
        this.PARAMS = params;
        this.REQUEST = request;
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.ERROR = error;
        this.BODY = body;
        this.FILE = file;
        this.DOWNLOAD_DIR = downloadDir;
        this.EXTENSION = extension;
        this.NAME = name;
        this.CONTEXT = context;
        this.LOADER_STYLE = loaderStyle;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    /**
     * Sends the params as a form.
     */
    public final void post() {
        request(RestCreator.getRestService().post(URL, PARAMS));
    }

    /**
     * Sends the raw body; without one, the params go as a JSON object.
     */
    public final void postRaw() {
        // With params {"a":1} and no body set, the request carries {"a":1} with a JSON content
        // type.
        final RequestBody body = BODY != null ? BODY
                : RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(PARAMS));
        request(RestCreator.getRestService().postRaw(URL, body));
    }

    /**
     * Sends the file as the multipart part "file".
     */
    public final void upload() {
        // FILE supplies both the part's content and its file name, so upload needs a file set on
        // the builder.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), FILE);
        final MultipartBody.Part part = MultipartBody.Part.createFormData("file", FILE.getName(), requestBody);
        request(RestCreator.getRestService().upload(URL, part));
    }

    private void request(Call<String> call) {
        if (LOADER_STYLE != null) {
            // The loader appears before the call is enqueued, so it stays visible for the whole
            // request.
            ByoneLoader.showLoading(CONTEXT, LOADER_STYLE);
        }
        // enqueue returns at once. The callbacks run later through the callback executor set in
        // RestCreator, which posts them to the configured Handler.
        call.enqueue(new RequestCallbacks(REQUEST, SUCCESS, FAILURE, ERROR, LOADER_STYLE));
    }
}
