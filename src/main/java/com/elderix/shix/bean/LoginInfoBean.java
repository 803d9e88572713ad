/*
 * Login reply data with a token and a user id nested in result; there are no setters, so only
 * deserialization fills the private fields.
 */
package com.elderix.shix.bean;

/**
 * data of the login reply.
 */
public class LoginInfoBean {

    private String token;
    private ResultBean result;

    public String getToken() {
        return token;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int userId;

        public int getUserId() {
            return userId;
        }
    }
}
