/*
 * Builds the JSON command strings for socket devices. Each public method fills a LinkedHashMap
 * with device fields and passes it to buildPubJson. buildPubJson wraps the map as api, clientId
 * and data and serialises it with Gson. The clientId is the logged-in user id, read from the
 * "user_info" preferences. Nothing here sends the text.
 */
package com.elderix.shix.ui.socket.mqtt;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class MqttSocketPubJsonHelper {
    public static final String API_POWER_STATE_SET = "powerState";
    public static final String API_WIFI_LIST_GET = "getWifiList";
    public static final String API_WIFI_SET = "setWifi";
    public static final String API_UPDATE = "update";
    public static final String API_PARTS_ADD = "addAccessoriesReq";
    public static final String API_PARTS_REMOVE = "removeAccessoriesReq";
    public static final String API_PARTS_CLEAR = "clearAccessoriesReq";

    /**
     * A missing user id falls back to 0, so clientId becomes "0"; user 42 gives "42".
     */
    private static String buildPubJson(String api, Map<String, Object> data) {
        int userId = SPUtils.getInstance("user_info").getInt("user_id", 0);
        return buildPubJson(api, String.valueOf(userId), data);
    }

    private static String buildPubJson(String api, String clientId, Map<String, Object> data) {
        // LinkedHashMap keeps insertion order, so Gson writes api, clientId and data in that
        // order. For user 42, setSocketState("A1", 1) yields
        // {"api":"powerState","clientId":"42","data":{"deviceNo":"A1","status":1}}.
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("api", api);
        result.put("clientId", clientId);
        result.put("data", data);
        return GsonUtils.toJson(result);
    }

    // 设置插座电源状态
    public static String setSocketState(String deviceNo, int status) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceNo", deviceNo);
        data.put("status", status);

        return buildPubJson(API_POWER_STATE_SET, data);
    }

    // 获取wifi列表
    public static String getSocketWifiList(String deviceNo, int userId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceNo", deviceNo);
        // The user id goes into data as a number, besides appearing in clientId as a string.
        data.put("userId", userId);

        return buildPubJson(API_WIFI_LIST_GET, data);
    }

    // 配置wifi
    public static String setSocketWifi(String deviceNo, String ssid, String pwd) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceNo", deviceNo);
        data.put("ssid", ssid);
        data.put("pwd", pwd);

        return buildPubJson(API_WIFI_SET, data);
    }

    // 升级
    public static String setSocketUpdate(String deviceNo, String url) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceNo", deviceNo);
        data.put("url", url);

        return buildPubJson(API_UPDATE, data);
    }

    // 添加配件
    public static String socketPartsAdd(String deviceNo) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceNo", deviceNo);

        return buildPubJson(API_PARTS_ADD, data);
    }

    // 删除配件
    public static String socketPartsRemove(String deviceNo, String partsNo) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceNo", deviceNo);
        // The accessory number is sent under the key "accId".
        data.put("accId", partsNo);

        return buildPubJson(API_PARTS_REMOVE, data);
    }

    // 清空配件
    public static String socketPartsClear(String deviceNo) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceNo", deviceNo);

        return buildPubJson(API_PARTS_CLEAR, data);
    }

}
