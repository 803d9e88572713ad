/*
 * Renders chat messages in a RecyclerView and picks one of two row layouts from each item's type:
 * 33 for messages from the other side, 32 for messages sent by the logged-in user. Each row shows
 * the message time and the message body parsed as HTML. MyImageGetter loads inline images and
 * MyTagHandler makes them tappable. Items must be ChatMessageBean instances, because convert casts
 * them without a check.
 */
package com.elderix.shix.ui.chat;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elderix.shix.R;
import com.elderix.shix.util.DateUtil;

import java.util.List;

public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private RequestOptions mOptions = new RequestOptions()
            .error(R.drawable.img_default);

    /**
     * The activity is the Context used for loading images and for opening the photo viewer when an
     * image is tapped.
     */
    private ChatMessageActivity mChatActivity;

    public ChatMessageAdapter(ChatMessageActivity activity, List<MultiItemEntity> data) {
        super(data);
        mChatActivity = activity;
        init();
    }

    private void init() {
        // 33: customer message, 32: user message
        addItemType(33,  R.layout.item_support_customer);
        // These numbers must match ChatMessageBean.getItemType, which returns 32 for the logged-in
        // user's messages and 33 otherwise. Any other type falls to the default branch and binds
        // nothing.
        addItemType(32,  R.layout.item_support_user);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 33:
                ChatMessageBean bean = (ChatMessageBean) item;
                // bean.ts is a long timestamp; DateUtil turns it into the displayed date and time.
                holder.setText(R.id.txt_item_customer_msg_time, DateUtil.longTime2yearMonthDayTimeString(bean.ts));

                TextView textView = holder.getView(R.id.txt_item_customer_msg);
                ImageView customerArrow = holder.getView(R.id.img_item_customer_arrow);
                ImageView customerUpload = holder.getView(R.id.img_item_customer_upload);

                // API 24 and later use the compact mode; older versions only offer the overload
                // without flags. A new image getter is built on each bind because it keeps this
                // row's TextView and refreshes it when an image finishes loading.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView.setText(Html.fromHtml(bean.msg, Html.FROM_HTML_MODE_COMPACT, new MyImageGetter(mChatActivity, textView), new MyTagHandler(mChatActivity)));
                }else {
                    textView.setText(Html.fromHtml(bean.msg, new MyImageGetter(mChatActivity, textView), new MyTagHandler(mChatActivity)));
                }

                // LinkMovementMethod lets the TextView deliver taps to ClickableSpans. This is how
                // a tap on an image opens the photo viewer.
                textView.setMovementMethod(LinkMovementMethod.getInstance());

                // Visibility is set on every bind, so a reused holder always shows the text and
                // arrow and hides the upload image, whatever state it had before.
                textView.setVisibility(View.VISIBLE);
                customerArrow.setVisibility(View.VISIBLE);
                customerUpload.setVisibility(View.GONE);

                break;

            // Same steps as the customer case, using the user layout's view ids.
            case 32:
                ChatMessageBean bean2 = (ChatMessageBean) item;
                holder.setText(R.id.txt_item_user_msg_time, DateUtil.longTime2yearMonthDayTimeString(bean2.ts));

                TextView textView2= holder.getView(R.id.txt_item_user_msg);
                ImageView userArrow = holder.getView(R.id.img_item_user_msg_arrow);
                ImageView userUpload = holder.getView(R.id.img_item_user_upload);

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView2.setText(Html.fromHtml(bean2.msg, Html.FROM_HTML_MODE_COMPACT, new MyImageGetter(mChatActivity, textView2), new MyTagHandler(mChatActivity)));
                }else {
                    textView2.setText(Html.fromHtml(bean2.msg, new MyImageGetter(mChatActivity, textView2), new MyTagHandler(mChatActivity)));
                }

                textView2.setMovementMethod(LinkMovementMethod.getInstance());

                textView2.setVisibility(View.VISIBLE);
                userArrow.setVisibility(View.VISIBLE);
                userUpload.setVisibility(View.GONE);

                break;

            default:
                break;
        }
    }
}
