/*
 * Plain holder for a push title and its content text, with public mutable fields.
 */
package com.elderix.shix.push.huawei;

public class HWPushBean {

    public HWPushBean() {
    }

    public HWPushBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String title;//推送标题
    public String content;//内容

}
