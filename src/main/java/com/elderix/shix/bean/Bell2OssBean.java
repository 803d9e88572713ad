/*
 * Device reply carrying an object-storage host, access key pair and bucket name.
 */
package com.elderix.shix.bean;

public class Bell2OssBean extends Bell2BaseBean {

    public String oss_host_name;
    public String access_key_id;
    public String access_key_secret;
    public String bucketName;
}
