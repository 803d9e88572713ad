/*
 * Squeezes pages horizontally as they slide away. A page at position -0.25 is pinned at its left
 * edge and scaled to 0.75 width.
 */
package com.elderix.shix.ui.banner;

import android.view.View;

public class AccordionTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
