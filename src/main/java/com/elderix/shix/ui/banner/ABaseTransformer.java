package com.elderix.shix.ui.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base of the guide pages' transformers: ViewPager2 calls transformPage for every attached page,
 * with position 0 for the centred page, -1 one page to the left and 1 one page to the right.
 */
public abstract class ABaseTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        onTransform(page, position);
    }

    protected abstract void onTransform(View page, float position);
}
