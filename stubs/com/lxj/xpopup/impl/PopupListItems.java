// Stand-in for the XPopup library, which no registry serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Fills a vertical LinearLayout with one TextView per item; a tap runs onTap and then the listener.
 */
final class PopupListItems {

    private PopupListItems() {
    }

    static void fill(LinearLayout list, String[] data, int[] iconIds, OnSelectListener listener, Runnable onTap) {
        Context context = list.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int padH = (int) (16 * density);
        int padV = (int) (12 * density);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padH, padV, padH, padV);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(padV);
            }
            // A tap always closes the popup first and reports the item afterwards. XPopup reports
            // the item first and closes the popup only when autoDismiss is set.
            item.setOnClickListener(v -> {
                onTap.run();
                if (listener != null) {
                    listener.onSelect(position, data[position]);
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
