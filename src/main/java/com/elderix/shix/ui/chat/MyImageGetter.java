/*
 * Supplies drawables for img tags while chat HTML is parsed. It returns a placeholder at once and
 * swaps in the downloaded bitmap when Glide delivers it. The text keeps the returned wrapper.
 * BitmapTarget later replaces the wrapper's inner drawable and bounds, then resets the TextView's
 * text so the image slot takes the real size.
 */
package com.elderix.shix.ui.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elderix.shix.R;
import com.evtenor.lib.app.EvteNor;

class MyImageGetter implements Html.ImageGetter {

    private TextView mTextView;
    private Context mContext;

    public MyImageGetter(Context context, TextView textView) {
        this.mTextView = textView;
        mContext = context;
    }

    @Override
    public Drawable getDrawable(String url) {
        final MyDrawableWrapper myDrawable = new MyDrawableWrapper();

        // 显示默认占位图
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.img_default);
        drawable.setBounds(0, 0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        myDrawable.setDrawable(drawable);
        myDrawable.setBounds(0, 0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());

        // 请求网络
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .into(new BitmapTarget(myDrawable, mTextView));

        return myDrawable;
    }

    /**
     * Draws whatever drawable it currently holds. The span keeps the same object while its content
     * changes from placeholder to bitmap.
     */
    static class MyDrawableWrapper extends BitmapDrawable {

        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    static class BitmapTarget extends SimpleTarget<Bitmap> {

        private final MyDrawableWrapper myDrawable;

        private TextView mTextView;

        public BitmapTarget(MyDrawableWrapper myDrawable, TextView textView) {
            this.myDrawable = myDrawable;
            mTextView = textView;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            // Images whose larger side is under 50 are doubled and those over 500 are divided by
            // 3. At most one step applies, since a doubled image stays below 100. For example,
            // 40x30 becomes 80x60, 600x450 becomes 200x150, and 300x200 stays as it is.
            Drawable drawable = new BitmapDrawable(EvteNor.getApplicationContext().getResources(), resource);

            int resourceWidth = drawable.getIntrinsicWidth();
            int resourceHeight = drawable.getIntrinsicHeight();
            int max = Math.max(resourceWidth, resourceHeight);
            if (max < 50) {
                resourceWidth *= 2;
                resourceHeight *= 2;
            }

            max = Math.max(resourceWidth, resourceHeight);
            if (max > 500) {
                resourceWidth /= 3;
                resourceHeight /= 3;
            }

            drawable.setBounds(0, 0, resourceWidth, resourceHeight);
            myDrawable.setBounds(0, 0, resourceWidth, resourceHeight);
            myDrawable.setDrawable(drawable);

            // Setting the same text again makes the TextView lay out its spans anew and pick up
            // the wrapper's new bounds.
            mTextView.setText(mTextView.getText());
            mTextView.invalidate();
        }

    }

}
