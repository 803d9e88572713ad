/*
 * List heading row holding a name, with item type 65 to set it apart from the other row types.
 */
package com.elderix.shix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Bell2TitleBean implements MultiItemEntity {

    public String name;

    public Bell2TitleBean() {
    }

    public Bell2TitleBean(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return 65;
    }
}
