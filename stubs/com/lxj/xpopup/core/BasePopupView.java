// Stand-in for the XPopup library, which no registry serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup is a FrameLayout shown as the content of its own Dialog. The content is built on the
 * first show(), after the subclass constructor has run, and onCreate() follows it once.
 */
public abstract class BasePopupView extends FrameLayout {

    private Dialog mDialog;
    private boolean mCreated = false;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    public BasePopupView show() {
        if (!mCreated) {
            mCreated = true;
            initPopupContent();
            onCreate();
        }
        if (mDialog == null) {
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(this);
            mDialog.setCanceledOnTouchOutside(true);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                window.setGravity(getPopupGravity());
                int width = getPopupWidth();
                window.setLayout(width > 0 ? width : getDefaultWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Adds the popup's content to this view; runs once, before onCreate().
     */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    /**
     * Layout of the popup's content; 0 when the subclass adds its content itself.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Width of the popup window in pixels; 0 or less uses getDefaultWidth().
     */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getDefaultWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getPopupGravity() {
        return Gravity.CENTER;
    }
}
