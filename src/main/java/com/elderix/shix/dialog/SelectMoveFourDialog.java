/*
 * Builds a bottom dialog of direction and speed controls and forwards each tap to one callback.
 * Left, right, up and down are plain taps. Each axis also has its own flip toggle, whose state
 * this class keeps, shows in the icon and passes on. The three speed labels and two per-axis reset
 * labels only report the tap and keep no state here. Callers get an instance through create(),
 * then call show() and dismiss().
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.elderix.shix.R;
import com.evtenor.lib.ui.dialog.CustomDialog;

/**
 * Describe: 选择设置翻转对话框
 */
public class SelectMoveFourDialog implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private CustomDialog mDialog;
    private IMoveClickCallback mCallback;
    private ImageView mImgLeft;
    private ImageView mImgRight;
    private ImageView mImgDown;
    private ImageView mImgUp;
    /**
     * Left-right flip button, found by the plain rotate id; the up-down flip button uses its own
     * id.
     */
    private ImageView mImgLRotate;
    private ImageView mImgURotate;
    private TextView mTxtLeftReset;
    private TextView mTxtUpReset;
    private TextView mTxt1x;
    private TextView mTxt2x;
    private TextView mTxt3x;
    /**
     * Per-axis flip flags, independent of each other and starting false for each new instance.
     */
    private boolean mIsLeftRotate = false;
    private boolean mIsUpRotate = false;

    private SelectMoveFourDialog(Context context, IMoveClickCallback listener) {
        this.mContext = context;
        this.mCallback = listener;
        initDialog();
    }

    public static SelectMoveFourDialog create(Context context, IMoveClickCallback listener) {
        return new SelectMoveFourDialog(context, listener);
    }

    private void initDialog() {
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(false)
                .setSize(Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()), 0.0)
                .setLocation(Gravity.BOTTOM)
                .setTouchOutClose(true)
                .style(R.style.down_up_dialog_white)
                .setView(R.layout.dialog_set_move_four)
                .build();

        mImgLeft = mDialog.getView(R.id.img_doorbell_left);//向左移动
        mImgRight = mDialog.getView(R.id.img_doorbell_right);//向右移动
        mImgLRotate = mDialog.getView(R.id.img_doorbell_rotate);//倒置

        mImgUp = mDialog.getView(R.id.img_doorbell_up);//向上移动
        mImgDown = mDialog.getView(R.id.img_doorbell_down);//向下移动
        mImgURotate = mDialog.getView(R.id.img_doorbell_up_down_rotate);//倒置

        // Both icons are set from the flags before any click, so each toggle starts in step with
        // its state.
        mImgLRotate.setImageResource(mIsLeftRotate ? R.drawable.icon_menu_move_rotate_close : R.drawable.icon_menu_move_rotate);
        mImgURotate.setImageResource(mIsUpRotate ? R.drawable.icon_menu_move_rotate_close : R.drawable.icon_menu_move_rotate);

        mTxtLeftReset = mDialog.getView(R.id.txt_left_right_reset);
        mTxtUpReset = mDialog.getView(R.id.txt_up_down_reset);
        mTxt1x = mDialog.getView(R.id.txt_speed_1x);
        mTxt2x = mDialog.getView(R.id.txt_speed_2x);
        mTxt3x = mDialog.getView(R.id.txt_speed_3x);

        // All eleven controls share this class as their listener, so onClick tells them apart by
        // view id.
        mImgLeft.setOnClickListener(this);
        mImgRight.setOnClickListener(this);
        mImgDown.setOnClickListener(this);
        mImgUp.setOnClickListener(this);
        mImgLRotate.setOnClickListener(this);
        mImgURotate.setOnClickListener(this);

        mTxt1x.setOnClickListener(this);
        mTxt2x.setOnClickListener(this);
        mTxt3x.setOnClickListener(this);
        mTxtLeftReset.setOnClickListener(this);
        mTxtUpReset.setOnClickListener(this);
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
                // The flag is flipped, then the icon redrawn and the change reported, so the
                // callback gets the new state. Only the left-right flag is touched.
                mIsLeftRotate = !mIsLeftRotate;
                mImgLRotate.setImageResource(mIsLeftRotate ? R.drawable.icon_menu_move_rotate_close : R.drawable.icon_menu_move_rotate);
                if (mCallback != null) {
                    mCallback.onClickMoveLeftRightRotate(mIsLeftRotate);
                }
                break;

            case R.id.img_doorbell_up:
                if (mCallback != null) {
                    mCallback.onClickMoveUp();
                }
                break;

            case R.id.img_doorbell_down:
                if (mCallback != null) {
                    mCallback.onClickMoveDown();
                }
                break;

            case R.id.img_doorbell_up_down_rotate:
                // The same toggle for the up-down axis, independent of the left-right flag.
                mIsUpRotate = !mIsUpRotate;
                mImgURotate.setImageResource(mIsUpRotate ? R.drawable.icon_menu_move_rotate_close : R.drawable.icon_menu_move_rotate);
                if (mCallback != null) {
                    mCallback.onClickMoveUpDownRotate(mIsUpRotate);
                }
                break;

            // Speed taps only notify; this class neither stores nor highlights a chosen speed.
            case R.id.txt_speed_1x:
                if (mCallback != null) {
                    mCallback.onClickSpeed1x();
                }
                break;

            case R.id.txt_speed_2x:
                if (mCallback != null) {
                    mCallback.onClickSpeed2x();
                }
                break;

            case R.id.txt_speed_3x:
                if (mCallback != null) {
                    mCallback.onClickSpeed3x();
                }
                break;

            // Reset only notifies; mIsLeftRotate and its icon stay unchanged.
            case R.id.txt_left_right_reset:
                if (mCallback != null) {
                    mCallback.onClickLeftRightReset();
                }
                break;

            // Likewise, mIsUpRotate and its icon stay unchanged.
            case R.id.txt_up_down_reset:
                if (mCallback != null) {
                    mCallback.onClickUpDownReset();
                }
                break;
        }
    }

    public void show() {
        // Guarded by isShowing, so a second show() while the dialog is open does nothing.
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    /**
     * Each method runs on the click that triggers it, and only when a callback was passed to
     * create(). The two rotate methods receive the flag after it has been toggled.
     */
    public interface IMoveClickCallback {
        void onClickMoveUp();

        void onClickMoveDown();

        void onClickMoveLeft();

        void onClickMoveRight();

        void onClickMoveLeftRightRotate(boolean isRotate);

        void onClickMoveUpDownRotate(boolean isRotate);

        void onClickSpeed1x();

        void onClickSpeed2x();

        void onClickSpeed3x();

        void onClickLeftRightReset();

        void onClickUpDownReset();
    }

}
