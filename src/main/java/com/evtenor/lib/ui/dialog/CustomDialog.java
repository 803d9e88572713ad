/*
 * Dialog configured through a nested Builder: the builder inflates the content view eagerly and
 * records size, gravity, theme and cancel flags, and build() hands them to the constructor. The
 * layout settings reach the window only in onCreate, which the platform runs when the dialog is
 * first shown. getView works right after build because the view already exists. show() refuses to
 * display when the owning activity is finishing or destroyed, and logs instead.
 */
package com.evtenor.lib.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.evtenor.lib.R;
import com.evtenor.lib.log.ByoneLogger;

public class CustomDialog extends Dialog {

    public View view;
    public Context context;
    public double widthScale;
    public double heightScale;
    public int location = Gravity.CENTER;

    /**
     * isBackClose is read by the key listener on every key press, so changing it later still takes
     * effect; isTouchOutClose is applied once in onCreate.
     */
    public boolean isTouchOutClose = true;
    public boolean isBackClose = true;

    /**
     * Uses the platform's default dialog theme; build() always goes through the two-argument
     * constructor with the builder's style instead.
     */
    public CustomDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.heightScale = builder.heightScale;
        this.widthScale = builder.widthScale;
        this.location = builder.location;
        this.view = builder.view;
        this.isBackClose = builder.isClickBackClose;
        this.isTouchOutClose = builder.isTouchOutClose;
    }

    public CustomDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        this.context = builder.context;
        this.heightScale = builder.heightScale;
        this.widthScale = builder.widthScale;
        this.location = builder.location;
        this.view = builder.view;
        this.isBackClose = builder.isClickBackClose;
        this.isTouchOutClose = builder.isTouchOutClose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setView must have been called on the builder, since this view is the whole dialog
        // content.
        setContentView(view);
        setCanceledOnTouchOutside(isTouchOutClose);
        setOnKeyListener(mListener);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = location;
        // values above 1 are absolute pixels, 0 means wrap content, otherwise a fraction of the screen
        if (heightScale > 1) {
            params.height = (int) heightScale;
        } else {
            if (heightScale == 0) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // For example, a heightScale of 0.5 on a 1920 px screen gives 960 px; exactly 1
                // counts as a fraction and gives the full screen height.
                double height = ScreenUtils.getScreenHeight();
                params.height = (int) (height * heightScale);
            }
        }
        if (widthScale > 1) {
            params.width = (int) widthScale;
        } else {
            if (widthScale == 0) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                double width = ScreenUtils.getScreenWidth();
                // Same rule as height: a widthScale of 0.8 on a 1080 px screen gives 864 px.
                params.width = (int) (width * widthScale);
            }
        }
        window.setAttributes(params);
    }

    DialogInterface.OnKeyListener mListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Returning true consumes the back key so the dialog stays; returning false lets
                // the default handling cancel it.
                return !isBackClose;
            }
            return false;
        }
    };

    public static class Builder {
        /**
         * Both scales default to 0, so a dialog built without setSize wraps its content in both
         * directions.
         */
        private double heightScale = 0;
        private double widthScale = 0;
        private int location = Gravity.CENTER;

        private Context context;
        private View view = null;
        private int resStyle = R.style.common_dialog;
        private boolean isTouchOutClose = true;
        public boolean isClickBackClose = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutId) {
            // Inflated with no parent, so the returned view is the layout root itself and is ready
            // for getView before the dialog is shown.
            view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder setLocation(int location) {
            this.location = location;
            return this;
        }

        public Builder setSize(double widthScale, double heightScale) {
            this.widthScale = widthScale;
            this.heightScale = heightScale;
            return this;
        }

        public Builder style(int resStyle) {
            // -1 means keep the current style, which starts as common_dialog; the wrapper dialogs
            // pass -1 when no style was given.
            if (resStyle != -1) {
                this.resStyle = resStyle;
            }
            return this;
        }

        public Builder setTouchOutClose(boolean isTouchOutClose) {
            this.isTouchOutClose = isTouchOutClose;
            return this;
        }

        public Builder setClickBackClose(boolean flag){
            this.isClickBackClose = flag;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this, resStyle);
        }
    }

    public <T extends View> T getView(int viewId){
        return view.findViewById(viewId);
    }

    @Override
    public void show() {
        // The context is cast to Activity, so the dialog expects to be built from an Activity.
        if (context!=null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()){
            super.show();
        }else {
            ByoneLogger.e("OneBtnDialog","activity正在销毁---dialog 无法显示");
        }
    }
}
