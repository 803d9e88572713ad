/*
 * Accessory list for one device: a total, a timestamp, and one InfoBean per accessory with its id,
 * name, code, type, defence area, creation time, owning device id and status. It is a plain data
 * holder with no base class, so it has no code field or isSuccess check of its own.
 */
package com.elderix.shix.bean;

import java.util.List;

public class DeviceAccessory {

    /**
     * total : 12
     * info : [{"id":12,"name":"TwO26fI0TW","code":"TDX","type":"STATUS","defenceArea":"ALLDAY_BURGLAR_PROOF","createTime":1586746219971,"deviceId":10,"status":0},{"id":11,"name":"ckgHAe32pk","code":"3J43","type":"EMERGENCY","defenceArea":"EMERGENCY","createTime":1586746217337,"deviceId":10,"status":0},{"id":10,"name":"uWDbWnEpIE","code":"RVM","type":"EMERGENCY","defenceArea":"EMERGENCY","createTime":1586746216002,"deviceId":10,"status":0},{"id":9,"name":"hhmRcctin8","code":"BN4","type":"EMERGENCY","defenceArea":"EMERGENCY","createTime":1586746213878,"deviceId":10,"status":0},{"id":8,"name":"9SSRFigjDe","code":"MSI","type":"EMERGENCY","defenceArea":"EMERGENCY","createTime":1586746212756,"deviceId":10,"status":0},{"id":7,"name":"pIw5BRpVo9","code":"PC6","type":"EMERGENCY","defenceArea":"EMERGENCY","createTime":1586746211255,"deviceId":10,"status":0},{"id":6,"name":"SJ6wR7UXef","code":"RAVSK","type":"DOORWINDOW","defenceArea":"INSTANT_BURGLAR_PROOF","createTime":1586746209479,"deviceId":10,"status":0},{"id":5,"name":"ExaFrKzoq6","code":"2042KFW","type":"MOTION","defenceArea":"ALLDAY_BURGLAR_PROOF","createTime":1586746207545,"deviceId":10,"status":0},{"id":4,"name":"Vcvw3OeAt2","code":"14VY2","type":"APART","defenceArea":"DEFERRED_BURGLAR_PROOF","createTime":1586746205678,"deviceId":10,"status":0},{"id":3,"name":"SetFa85t6g","code":"YWP","type":"APART","defenceArea":"INSTANT_BURGLAR_PROOF","createTime":1586746204393,"deviceId":10,"status":0},{"id":2,"name":"25acy6DUoi","code":"UF9","type":"REPEATER","defenceArea":"","createTime":1586737079831,"deviceId":10,"status":0},{"id":1,"name":"vCdu6Y353B","code":"1T4","type":"GATEWAY","defenceArea":"","createTime":1586656710133,"deviceId":10,"status":0}]
     * timestamp : 1586746500124
     */

    public int total;
    /**
     * Long because sample values such as 1586746500124 exceed the int maximum of 2147483647.
     */
    public long timestamp;
    /**
     * In the sample, total equals the number of entries here (12); nothing in this class keeps the
     * two in step.
     */
    public List<InfoBean> info;

    public static class InfoBean {
        /**
         * id : 12
         * name : TwO26fI0TW
         * code : TDX
         * type : STATUS
         * defenceArea : ALLDAY_BURGLAR_PROOF
         * createTime : 1586746219971
         * deviceId : 10
         * status : 0
         */

        public int id;
        public String name;
        public String code;
        /**
         * Free text such as GATEWAY, REPEATER, MOTION or EMERGENCY in the sample, not an enum.
         */
        public String type;
        /**
         * Empty for the gateway and repeater entries in the sample.
         */
        public String defenceArea;
        public long createTime;
        public int deviceId;
        public int status;
    }
}
