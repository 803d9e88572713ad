/*
 * Carries one guide page's background drawable id, title and description. The empty constructor
 * leaves the id at -1 and both texts empty.
 */
package com.elderix.shix.ui.banner;

class BannerPagerBean {

    public int bgResId = -1;

    public String title = "";

    public String desc = "";

    public BannerPagerBean() {

    }

    public BannerPagerBean(int bgResId, String title, String desc) {
        this.bgResId = bgResId;
        this.title = title;
        this.desc = desc;
    }
}
