/*
 * Routes the outcome of a Retrofit call with a String body to optional handlers: a 2xx response
 * goes to the success handler with the body, any other HTTP status goes to the error handler with
 * its code and message, and a transport failure goes to the failure handler. After any of these,
 * the request-end hook runs, and the shared loader is stopped when a loader style was supplied.
 */
package com.evtenor.lib.net.callback;

import com.evtenor.lib.log.ByoneLogger;
import com.evtenor.lib.ui.loader.ByoneLoader;
import com.evtenor.lib.ui.loader.LoaderStyle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestCallbacks implements Callback<String> {


    /**
     * Any handler may be null; each use is checked, so a missing one just skips that outcome.
     */
    private final IRequest REQUEST;
    private final ISuccess SUCCESS;
    private final IFailure FAILURE;
    private final IError ERROR;
    private final LoaderStyle LOADER_STYLE;

    public RequestCallbacks(IRequest request, ISuccess success, IFailure failure, IError error, LoaderStyle style) {
        this.REQUEST = request;
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.ERROR = error;
        this.LOADER_STYLE = style;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (call.isExecuted()) {
                if (SUCCESS != null) {
                    SUCCESS.onSuccess(response.body());
                    ByoneLogger.e("RequestCallbacks SUCCESS", response.body());
                }
            }
        } else {
            if (ERROR != null) {
                ERROR.onError(response.code(), response.message());
                ByoneLogger.e("RequestCallbacks ERROR", response.message());
            }
        }
        if (REQUEST != null){
            REQUEST.onRequestEnd();
        }
        onRequestFinish();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (FAILURE != null) {
            FAILURE.onFailure();
        }
        if (REQUEST != null){
            REQUEST.onRequestEnd();
        }
        onRequestFinish();
    }

    /**
     * Runs on every completion path, so the loader stops after a success, an HTTP error or a
     * failure alike.
     */
    private void onRequestFinish(){
        if (LOADER_STYLE != null){
            ByoneLoader.stopLoading();
        }
    }
}
