package com.elderix.shix.util;

import com.google.gson.Gson;

/**
 * Gson parsing that lets a malformed response throw (JsonSyntaxException); callers catch it.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T jsonStr2Obj(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T jsonStr2Object(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
