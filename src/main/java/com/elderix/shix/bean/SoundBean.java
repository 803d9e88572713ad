/*
 * Pairs a display name with the raw resource id of a sound; toString shows both fields.
 */
package com.elderix.shix.bean;

public class SoundBean {

    public String name;
    public int rawId;

    public SoundBean(String name, int rawId) {
        this.name = name;
        this.rawId = rawId;
    }

    @Override
    public String toString() {
        return "SoundBean{" +
                "name='" + name + '\'' +
                ", rawId=" + rawId +
                '}';
    }
}
