package com.elderix.shix.listener;

/**
 * 带返回码的回调
 */
public interface ResultCallback2<T> extends DataCallback {

    /**
     * 请求成功返回的数据
     * @param code
     * @param data
     */
    void onSuccess(int code, T data);

    /**
     * 返回获取到的错误信息
     * @param code
     * @param msg
     */
    void onError(int code,String msg);


}
