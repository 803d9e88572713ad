/*
 * Date heading row in a recordings list, item type 22, holding only the date string it was built
 * with.
 */
package com.elderix.shix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecordDateBean extends Bell2BaseBean implements MultiItemEntity {

    public String date;

    public RecordDateBean(String date) {
        this.date = date;
    }

    @Override
    public int getItemType() {
        return 22;
    }
}
