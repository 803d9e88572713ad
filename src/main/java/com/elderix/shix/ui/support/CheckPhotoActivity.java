/*
 * Shows one picture, from a local path or a URL, full screen. The static starter puts the path in
 * the "path" extra, initData reads it back and initView hands it to Glide, which shows the default
 * image when loading fails. A tap on the picture closes the screen.
 */
package com.elderix.shix.ui.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elderix.shix.R;
import com.elderix.shix.databinding.ActivityCheckPhotoBinding;
import com.evtenor.lib.base.activities.BaseActivity;

/**
 * 查看图片
 * Shows one picture, from a local path or a URL, full screen. A tap closes it.
 */
public class CheckPhotoActivity extends BaseActivity {

    private ActivityCheckPhotoBinding mViewBinding;
    private String mPath;

    public static void startActivity(Context context, String path) {
        // A null or empty path opens nothing.
        if (TextUtils.isEmpty(path)) return;
        Intent intent = new Intent(context, CheckPhotoActivity.class);
        // This key must match the one read in initData; a mismatch would load a null path and show
        // only the error image.
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public Object setLayout() {
        if (mViewBinding == null) {
            mViewBinding = ActivityCheckPhotoBinding.inflate(getLayoutInflater());
        }
        return mViewBinding.getRoot();
    }

    @Override
    protected void initData() {
        mPath = getIntent().getStringExtra("path");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Glide.with(this)
                .load(mPath)
                .apply(new RequestOptions().error(R.drawable.img_default))
                .into(mViewBinding.photoView);
    }

    @Override
    protected void initListener() {
        // The whole picture acts as a close button.
        mViewBinding.photoView.setOnClickListener(v -> finish());
    }
}
