/*
 * Maps an image upload response; its data carries the stored image's src.
 */
package com.elderix.shix.ui.chat;

import com.elderix.shix.base.BaseBean;

public class ChatUploadResultBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String src;
    }

}
