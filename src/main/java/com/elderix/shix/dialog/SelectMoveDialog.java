/*
 * Builds a bottom dialog with three image buttons that move left, move right or flip the
 * orientation, and forwards each tap to a callback. The flip button is a toggle: this class keeps
 * its on/off state, swaps the icon to match and passes the new state on, while the move buttons
 * carry no state. Callers get an instance through create(), then call show() and dismiss() as
 * needed.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.elderix.shix.R;
import com.evtenor.lib.ui.dialog.CustomDialog;

/**
 * Describe: 选择设置翻转对话框
 */
public class SelectMoveDialog implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private CustomDialog mDialog;
    private IMoveClickCallback mCallback;
    private ImageView mImgLeft;
    private ImageView mImgRight;
    private ImageView mImgRotate;
    /**
     * The flip state lives only in this instance and starts false, so each newly created dialog
     * opens with the unflipped icon.
     */
    private boolean mIsRotate = false;


    private SelectMoveDialog(Context context, IMoveClickCallback listener) {
        this.mContext = context;
        this.mCallback = listener;
        initDialog();
    }

    public static SelectMoveDialog create(Context context, IMoveClickCallback listener) {
        return new SelectMoveDialog(context, listener);
    }

    private void initDialog() {
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(false)
                .setSize(Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()), 0.0)
                .setLocation(Gravity.BOTTOM)
                .setTouchOutClose(true)
                .style(R.style.down_up_dialog_white)
                .setView(R.layout.dialog_set_move)
                .build();

        mImgLeft = mDialog.getView(R.id.img_doorbell_left);//向左移动
        mImgRight = mDialog.getView(R.id.img_doorbell_right);//向右移动
        mImgRotate = mDialog.getView(R.id.img_doorbell_rotate);//倒置

        // The icon is set from the flag before any click, so the first frame matches mIsRotate.
        mImgRotate.setImageResource(mIsRotate ? R.drawable.icon_menu_move_rotate_close : R.drawable.icon_menu_move_rotate);
        mImgLeft.setOnClickListener(this);
        mImgRight.setOnClickListener(this);
        mImgRotate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_doorbell_left:
                if (mCallback != null) {
                    mCallback.onClickMoveLeft();
                }
                break;
            case R.id.img_doorbell_right:
                if (mCallback != null) {
                    mCallback.onClickMoveRight();
                }
                break;
            case R.id.img_doorbell_rotate:
                // The flag is flipped first, then the icon is updated and the change reported, so
                // the callback receives the new state. Two taps return the flag to false.
                mIsRotate = !mIsRotate;
                mImgRotate.setImageResource(mIsRotate ? R.drawable.icon_menu_move_rotate_close : R.drawable.icon_menu_move_rotate);
                if (mCallback != null) {
                    mCallback.onClickMoveRotate(mIsRotate);
                }
                break;
        }
    }

    public void show() {
        // The isShowing check makes a repeated show() while the dialog is open do nothing.
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    public interface IMoveClickCallback {
        void onClickMoveLeft();

        void onClickMoveRight();

        void onClickMoveRotate(boolean isRotate);

    }

}
