package com.elderix.shix.bean;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;

import java.util.List;

/**
 * Server reply {code, msg, data}; data is kept as JSON and converted by the caller, who knows its
 * type.
 */
public class ResultInfo {

    /**
     * 1: success, as in BaseBean
     */
    public int code;
    public String msg = "";
    public JsonElement data;

    public boolean isResponseOk() {
        return code == 1;
    }

    public <T> T convertData2Bean(Class<T> clazz) {
        return GsonUtils.getGson().fromJson(data, clazz);
    }

    public <T> List<T> convertData2List(Class<T> clazz) {
        return GsonUtils.getGson().fromJson(data, GsonUtils.getListType(clazz));
    }

    @Override
    public String toString() {
        return "ResultInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
