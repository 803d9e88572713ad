package com.elderix.shix.ui.support;

import com.elderix.shix.base.BaseBean;

/**
 * Reply of the feedback file upload; data is the address of the uploaded picture.
 */
public class UploadImageBean extends BaseBean {

    public String data;
}
