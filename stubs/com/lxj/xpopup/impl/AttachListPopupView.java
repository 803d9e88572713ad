// Stand-in for the XPopup library, which no registry serves: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * List shown in a PopupWindow just below the view it is attached to (in the middle of the screen
 * when there is none). A tap closes it and reports the item.
 */
public class AttachListPopupView extends BasePopupView {

    private final View mAttachView;
    private PopupWindow mWindow;

    public AttachListPopupView(@NonNull Context context, View attachView, String[] data, int[] iconIds,
                               OnSelectListener listener) {
        super(context);
        mAttachView = attachView;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        PopupListItems.fill(list, data, iconIds, listener, this::dismiss);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public BasePopupView show() {
        if (mAttachView == null) {
            return super.show();
        }
        if (mWindow == null) {
            mWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            mWindow.setOutsideTouchable(true);
            mWindow.setElevation(8 * getResources().getDisplayMetrics().density);
        }
        mWindow.showAsDropDown(mAttachView, 0, 0, Gravity.END);
        return this;
    }

    @Override
    public void dismiss() {
        if (mWindow != null) {
            mWindow.dismiss();
        }
        super.dismiss();
    }
}
