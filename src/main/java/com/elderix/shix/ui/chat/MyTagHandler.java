/*
 * Makes images in chat HTML tappable. For an img tag it finds the ImageSpans on the last character
 * of the text built so far. Over that character it adds a ClickableSpan that opens
 * CheckPhotoActivity with the image's source.
 */
package com.elderix.shix.ui.chat;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.elderix.shix.ui.support.CheckPhotoActivity;

import org.xml.sax.XMLReader;

public class MyTagHandler implements Html.TagHandler {

    private Context mContext;

    public MyTagHandler(Context context) {
        mContext = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        if (tag.equalsIgnoreCase("img")) {
            int len = output.length();
            int last = len - 1;

            // The image's placeholder character is the last one appended, so only that final
            // character is searched.
            ImageSpan[] spans = output.getSpans(last, len, ImageSpan.class);

            for(ImageSpan span : spans) {

                output.setSpan(new ClickableImage(mContext, span.getSource()), last, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }

    /**
     * Keeps the image's source url; a tap passes it to CheckPhotoActivity to show the full image.
     */
    private static class ClickableImage extends ClickableSpan {

        private String url;
        private Context context;

        public ClickableImage(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // 点击：查看原图
            CheckPhotoActivity.startActivity(context, url);
        }

    }

}
