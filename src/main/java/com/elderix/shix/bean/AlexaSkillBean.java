package com.elderix.shix.bean;

import com.elderix.shix.base.BaseBean;

/**
 * Links that enable the Alexa skill: in the Alexa app, or on the web.
 */
public class AlexaSkillBean extends BaseBean {

    public String alexa_app_url;
    public String lwa_fallback_url;
}
