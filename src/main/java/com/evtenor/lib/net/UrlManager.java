/*
 * Holds the server hosts, relative API paths, MQTT connection settings and page addresses used by
 * the network code. The paths start with a slash and carry no host, so a caller joins one to a
 * base. For example, BASE_URL_RELEASE followed by LOGIN gives that host followed by
 * /skeeper/api/user/verify. Only the host constants and SUPPORT_URL are final. Each other field is
 * a public static that any code can reassign at runtime.
 */
package com.evtenor.lib.net;

public class UrlManager {
    /**
     * Both release constants hold the same host, and either can be joined with the /skeeper paths
     * below.
     */
    public static final String BASE_URL_RELEASE = "http://api.brand.example:8080";
    public static final String SWITCH_URL_RELEASE = "http://api.brand.example:8080";

    /**
     * Bare IP strings with no scheme or port, unlike the URL constants around them.
     */
    public static final String SWITCH_SERVER_IP = "203.0.113.10";

    public static final String SWITCH_SOCKET_IP = "192.168.4.1";
    //  交换执行
    public static final String SWITCH_EXEC = "http://api.brand.example:8080";

    /**
     * The /doorbell chat paths further down are relative, like the /skeeper ones.
     */
    public static final String CHAT_MESSAGE_URL = "http://api.brand.example:8080";


    /**
     * Not final, so these push-token paths, like the groups below, can be replaced while the app
     * runs.
     */
    public static String PUSH_TOKEN_ADD            = "/skeeper/api/msg/token/add";//  添加token
    public static String PUSH_TOKEN_DELETE         = "/skeeper/api/msg/token/del";//  删除Token
    public static String PUSH_TOKEN_DELETE_DEVICE  = "/skeeper/api/user/deleteTokenByDeviceId ";//  删除Token  根据设备Id


    public static String SWITCH_QR_BOUND_USER_DEVICE        = "/skeeper/api/user/device/bound"; //  用户绑定设备
    public static String SWITCH_SEARCH_BOUND_USER_DEVICE    = "/skeeper/api/user/device/searchBound"; //  用户绑定设备查询
    public static String SWITCH_UNBOUND_USER_DEVICE         = "/skeeper/api/user/device/unbound"; //  用户解绑设备
    public static String SWITCH_DEVICE_LIST                 = "/skeeper/api/user/device/queryList"; //  设备列表
    public static String SWITCH_CHANGE_NAME                 = "/skeeper/api/device/update"; //  更改名称
    public static String SWITCH_COMMAND_URL                 = "/skeeper/api/sock/exec"; //  Switch 命令行
    public static String SWITCH_DEVICE_USER_LIST            = "/skeeper/api/user/device/deviceUserList"; //  根据设备Id  查询设备的所属


    public static String SWITCH_DEVICE_SOCK_OLD_TCP_UPDATE  = "/skeeper/api/sock/update"; //   设备软件升级
    public static String SWITCH_DEVICE_SOCK_MQTT_UPDATE     = "/skeeper/api/device/version/upgrade"; //  设备固件升级
    /**
     * Holds the same path as QUERY_APP_VERSION, so changing one does not change the other.
     */
    public static String SWITCH_DEVICE_GET_VERSION          = "/skeeper/api/version/queryList"; //  设备所有的app升级版本
    public static String SWITCH_DEVICE_GET_SINGLE           = "/skeeper/api/device/get"; //  Switch 设备获取单个数据

    public static String SWITCH_ADD_DEVICE_ACCESSORIES      = "/skeeper/api/device/accessories/searchList"; //  搜索要添加的配件
    public static String SWITCH_BEFORE_SEARCH               = "/skeeper/api/device/accessories/update/before/search"; //  更新配件前搜索
    public static String SWITCH_ACCESSORIES_DEL             = "/skeeper/api/device/accessories/delete";  //  删除配件
    public static String SWITCH_ACCESSORIES_UPDATE          = "/skeeper/api/device/accessories/update";  //  修改配件
    public static String SWITCH_REFRESH_DEVICEPART          = "/skeeper/api/device/accessories/getList"; //  获取配件列表


    public static String REGISTER           = "/skeeper/api/user/register";  //  注册
    public static String REGISTER_EMAIL     = "/skeeper/api/user/preRegister";  //  邮箱注册
    public static String TERMINATE          = "/skeeper/api/user/delete";   //  销户
    public static String LOGIN              = "/skeeper/api/user/verify";   //  登录
    public static String QUERY_INFO         = "/skeeper/api/user/queryByUsername";  //  查询信息
    public static String QUERY_APP_VERSION  = "/skeeper/api/version/queryList"; //  请求最新版本信息
    public static String CHANGE_PHONE_OR_EMAIL = "/skeeper/api/user/update";//  更改电话或邮箱
    public static String MODIFY_PASSWORD    = "/skeeper/api/user/updatePwd";//  修改密码
    public static String RESET_PASSWORD     = "/skeeper/api/user/toResetPwd";//  重置密码


    /**
     * Device configuration is read and written through two separate paths under
     * /skeeper/api/device/attribute.
     */
    public static String SOCKET_CONFIG_GET  =  "/skeeper/api/device/attribute/getByDeviceNo"; //  获取设备配置
    public static String SOCKET_CONFIG_ADD_UPDATE = "/skeeper/api/device/attribute/addOrUpdate"; //  添加或更新设备配置


    public static String SOCKET_STATE_GET   =  "/skeeper/api/device/getDeviceStatus";  //  Mqtt 设备状态


    //  #####和聊天有关的
    public static String CHAT_RECORDS   = "/doorbell/api/chat/getChatMsgPageList";  //  获取聊天记录
    public static String CHAT_IMG_UPLOAD = "/doorbell/api/chat/uploadImage";  //  上传聊天图片

    /**
     * A full WebSocket address ending in a slash, so whatever is appended to it needs no leading
     * slash.
     */
    public static String WEB_SOCKET_SERVER ="ws://ws.brand.example:8089/doorbell/websocket/";   //    websocket服务器


    /**
     * A complete tcp URI with its own port, used as is rather than joined to a base.
     */
    public static String MQTT_HOST = "tcp://mqtt.brand.example:1883";
    public static String MQTT_USERNAME = "MQTT_USERNAME_PLACEHOLDER";
    public static String MQTT_PASSWORD = "MQTT_PASSWORD_PLACEHOLDER";

    public static String OSS_TOKEN = "/skeeper/oss/sts/getToken";  //  获取OSSToken


    /**
     * Ends with an open lang= query, so a language code must be appended to finish the address.
     */
    public static String FAQ = "https://www.brand.example/brand/FAQ/index.html?lang=";  //  FAQ

    /**
     * A complete page address, not a path to join with a base.
     */
    public static String ALEXA_URL = "http://help.vendor.example/help/brand.html";   //  帮助信息

    public static String PUSH_ENABLE_SET = "/skeeper/api/user/camera/updatePushEnable";//  用户 多个设备的推送设置
    public static String PUSH_ENABLE_GET = "/skeeper/api/user/camera/queryPushEnable";//  获取用户多个设备的推送信息

    public static String DEVICE_BOUND_USER_ADD  = "/skeeper/api/user/camera/addAndBound";//  用户绑定摄像头设备
    public static String DEVICE_BOUND_USER_DELETE  = "/skeeper/api/user/camera/unbound";//  用户解绑摄像头设备
    public static String DEVICE_BOUND_USER_UPDATE  = "/skeeper/api/user/camera/updateCamera";//  修改摄像头设备

    public static String DEVICE_OLD_PUSH_ADD  = "/skeeper/api/tooton/addDevice";//  添加老设备
    public static String DEVICE_OLD_PUSH_DELETE  = "/skeeper/api/tooton/deleteDevice";//  删除老设备


    public static String SUPPORT_GET        = "/doorbell/api/getFeedbackInfo"; //  查询反馈信息
    public static String SUPPORT_SEND       = "/doorbell/api/uploadFeedbackInfo"; //  发送反馈信息
    public static String SUPPORT_UPLOAD     = "/doorbell/file/upload";//  反馈上传文件
    public static String SUPPORT_DOWNLOAD   = "/doorbell/file/download";  //  反馈下载文件
    public static String SUPPORT_TIP        = "/doorbell/tips.html"; //  反馈标签
    /**
     * Final and given as a bare IP with a port; the SUPPORT_* paths above start with /doorbell and
     * are appended to it.
     */
    public static final String SUPPORT_URL  = "http://203.0.113.20:8089";  //  反馈 url
}
