/*
 * Holds the four OSS credential fields plus a code that defaults to 1, with a toString that prints
 * the four credential fields.
 */
package com.elderix.shix.oss;

public class OssAuthToken
{
    public int    code = 1;
    @Override
    public String toString()
    {
        return "OssAuthToken{" +
                "accessKeyId='" + accessKeyId + '\'' +
                ", securityToken='" + securityToken + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", expiration='" + expiration + '\'' +
                '}';
    }

    public String accessKeyId;
    public String securityToken;
    public String accessKeySecret;
    public String expiration;
}
