/*
 * Collects everything one network call needs through chained setters, each storing its value and
 * returning the same builder. build passes the gathered fields, unchecked, to the RestClient
 * constructor. Its constructor is package-private, so builders are created from within this
 * package. Setters that write the same field overwrite each other, so the last call wins.
 */
package com.evtenor.lib.net;

import android.content.Context;

import com.evtenor.lib.net.callback.IError;
import com.evtenor.lib.net.callback.IFailure;
import com.evtenor.lib.net.callback.IRequest;
import com.evtenor.lib.net.callback.ISuccess;
import com.evtenor.lib.ui.loader.LoaderStyle;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class RestClientBuilder {

    // Each request's own parameters: requests are built on several threads at once.
    private final WeakHashMap<String, Object> mParams = new WeakHashMap<>();
    private String mUrl = null;
    private ISuccess mISuccess = null;
    private IError mIError = null;
    private IRequest mIRequest = null;
    private IFailure mIFailure = null;
    private RequestBody mBody = null;
    private File mFile = null;
    private String mDownloadDir = null;
    private String mExtension = null;
    private String mName = null;
    private LoaderStyle mLoaderStyle = null;
    private Context mContext = null;

    //类的构造方法（无参）
    RestClientBuilder() {
    }
    //网络请求时的url
    public final RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }
    //放入请求的参数,一个map类型
    public final RestClientBuilder params(WeakHashMap<String, Object> params) {
        //将传递进来的参数放入到成员变量中
        mParams.putAll(params);
        // Merges into the existing map, so a duplicate key takes the value passed here; a null map
        // makes putAll throw NullPointerException.
        return this;
    }
    //放入请求的参数,一个单独key-value(键值对)
    public final RestClientBuilder params(String key, Object value) {
        // A null value is skipped instead of stored, so an earlier value under the same key stays
        // in place.
        if(value != null){
            mParams.put(key, value);
        }
        return this;
    }

    public final RestClientBuilder raw(String raw) {
        // Shares mBody with body(), so whichever of raw or body is called last decides the request
        // body; the text is sent as JSON in UTF-8.
        this.mBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), raw);
        return this;
    }

    public final RestClientBuilder success(ISuccess iSuccess) {
        this.mISuccess = iSuccess;
        return this;
    }
    public final RestClientBuilder failure(IFailure iFailure) {
        this.mIFailure = iFailure;
        return this;
    }
    public final RestClientBuilder error(IError iError) {
        this.mIError = iError;
        return this;
    }
    public final RestClientBuilder onRequest(IRequest iRequest) {
        this.mIRequest = iRequest;
        return this;
    }
    public final RestClientBuilder body(RequestBody body) {
        this.mBody = body;
        return this;
    }
    public final RestClientBuilder file(File file) {
        this.mFile = file;
        return this;
    }
    public final RestClientBuilder file(String file) {
        // Wraps the path in a File, which throws NullPointerException for a null path.
        this.mFile = new File(file);
        return this;
    }
    public final RestClientBuilder dir(String dir) {
        this.mDownloadDir = dir;
        return this;
    }
    public final RestClientBuilder name(String name) {
        this.mName = name;
        return this;
    }
    public final RestClientBuilder extension(String ext) {
        this.mExtension = ext;
        return this;
    }

    /**
     * A null context clears both the context and the style, so no loader is shown; any other
     * context gets the BallSpinFadeLoaderIndicator style.
     */
    public final RestClientBuilder loader(Context context) {
        if(context == null){
            this.mContext = null;
            this.mLoaderStyle = null;
        }else{
            this.mContext = context;
            this.mLoaderStyle = LoaderStyle.BallSpinFadeLoaderIndicator;
        }
        return this;
    }
    /**
     * Stores both values as given without checks, so a context can end up paired with a null
     * style.
     */
    public final RestClientBuilder loader(Context context, LoaderStyle loaderStyle) {
        this.mContext = context;
        this.mLoaderStyle = loaderStyle;
        return this;
    }

    public final RestClient build() {
        return new RestClient(mUrl, mParams, mIRequest, mISuccess, mIFailure, mIError, mBody, mFile, mDownloadDir, mExtension,mName, mContext, mLoaderStyle);
    }
}
