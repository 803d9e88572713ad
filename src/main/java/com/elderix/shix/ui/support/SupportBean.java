package com.elderix.shix.ui.support;

import com.elderix.shix.base.BaseBean;

import java.util.List;

/**
 * Reply of the feedback query: the feedback the user has sent.
 */
public class SupportBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        /** 反馈内容 */
        public String content;

        /** 反馈图片 */
        public String imgUrl;
    }
}
