// Stand-in for the XPopup library, which no registry serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Titled list in the middle of the screen. A tap closes it and reports the item.
 */
public class CenterListPopupView extends CenterPopupView {

    private final String mTitle;
    private final String[] mData;
    private final OnSelectListener mListener;

    public CenterListPopupView(@NonNull Context context, String title, String[] data, OnSelectListener listener) {
        super(context);
        mTitle = title;
        mData = data;
        mListener = listener;
    }

    @Override
    protected void addInnerContent() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = new TextView(context);
            title.setText(mTitle);
            title.setTextColor(Color.parseColor("#222222"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            int pad = (int) (16 * density);
            title.setPadding(pad, pad, pad, pad / 2);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Every row is built at once and placed in a ScrollView, whereas XPopup fills a
        // RecyclerView that it inflates from its own layout resource.
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        PopupListItems.fill(list, mData, null, mListener, this::dismiss);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = root;
        centerPopupContainer.addView(contentView);
    }

    @Override
    protected int getPopupWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.8f);
    }
}
