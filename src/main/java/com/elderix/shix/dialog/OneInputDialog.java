/*
 * Wraps a CustomDialog holding one text field, an optional title and two buttons, and forwards
 * button clicks to an IClickListener. The create factories build it through the private
 * constructor, set the hint, title visibility and button labels, and attach the listener. The
 * public style constructor builds the same view without a listener. show clears the field, focuses
 * it and raises the keyboard, while dismiss drops focus and hides the keyboard before closing.
 * Confirm never closes the dialog itself, so the listener must call dismiss.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.elderix.shix.R;
import com.evtenor.lib.ui.dialog.CustomDialog;

public class OneInputDialog implements View.OnClickListener {
    private Context mContext;
    private CustomDialog mDialog;
    private IClickListener mListener = null;
    private EditText mEditText;
    private Button mBtnOK;
    private Button mBtnNo;
    /**
     * -1 is the value given to the builder's style call when no style constructor argument is
     * supplied.
     */
    private int mStyle = -1;
    private TextView mTxtTitle;

    private OneInputDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    /**
     * Leaves mListener null, so the two buttons do nothing until handlers are set through
     * setLeftClickListener or setRightClickListener.
     */
    public OneInputDialog(Context context, int style) {
        this.mContext = context;
        this.mStyle = style;
        initDialog();
    }

    public TextView getTxtTitle() {
        return mTxtTitle;
    }

    /**
     * Title-less variant: the title view is hidden and only the hint is shown.
     */
    public static OneInputDialog create(Context context, String hint, IClickListener listener) {
        OneInputDialog dialog = new OneInputDialog(context);
        dialog.mListener = listener;
        dialog.setHint(hint);
        dialog.mTxtTitle.setVisibility(View.GONE);
        return dialog;
    }

    public static OneInputDialog create(Context context, String title, String hint, IClickListener listener) {
        OneInputDialog dialog = new OneInputDialog(context);
        dialog.mListener = listener;
        dialog.setHint(hint);
        dialog.mTxtTitle.setVisibility(View.VISIBLE);
        dialog.mTxtTitle.setText(title);
        return dialog;
    }

    public static OneInputDialog create(Context context, String hint, String left, String right, IClickListener listener) {
        OneInputDialog dialog = new OneInputDialog(context);
        dialog.mListener = listener;
        dialog.mTxtTitle.setVisibility(View.GONE);
        dialog.setHint(hint);
        dialog.mBtnNo.setText(left);
        dialog.mBtnOK.setText(right);
        return dialog;
    }

    public static OneInputDialog create(Context context, String title, String hint, String left, String right, IClickListener listener) {
        OneInputDialog dialog = new OneInputDialog(context);
        dialog.mListener = listener;
        dialog.setTitle(title);
        dialog.mTxtTitle.setVisibility(View.VISIBLE);
        dialog.setHint(hint);
        dialog.mBtnNo.setText(left);
        dialog.mBtnOK.setText(right);
        return dialog;
    }

    /**
     * Outside touches do not close the dialog by default; setTouchOutClose can change that later.
     * The setters below null-check the views looked up here.
     */
    private void initDialog() {
        mDialog = new CustomDialog.Builder(mContext)
                .setTouchOutClose(false)
                .setSize(0.86, 0)
                .setView(R.layout.dialog_input_one)
                .style(mStyle)
                .build();
        mTxtTitle = mDialog.getView(R.id.txt_dialog_title);
        mEditText = mDialog.getView(R.id.et_dialog_message);
        mBtnOK = mDialog.getView(R.id.btn_dialog_confirm);
        mBtnNo = mDialog.getView(R.id.btn_dialog_cancel);
        mBtnNo.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
    }

    public OneInputDialog setTitle(String title) {
        if (mTxtTitle != null) {
            mTxtTitle.setText(title);
        }
        return this;
    }

    public OneInputDialog setHint(String hint) {
        if (mEditText != null) {
            mEditText.setHint(hint);
        }
        return this;
    }

    /**
     * Replaces every existing input filter with a single length filter, so setEditMaxLength(8)
     * blocks a ninth character.
     */
    public OneInputDialog setEditMaxLength(int length) {
        if (mEditText != null) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
        return this;
    }

    public OneInputDialog setLeftBtnText(String text) {
        if (mBtnNo != null) {
            mBtnNo.setText(text);
        }
        return this;
    }

    public OneInputDialog setRightBtnText(String text) {
        if (mBtnOK != null) {
            mBtnOK.setText(text);
        }
        return this;
    }

    public OneInputDialog setTouchOutClose(boolean close) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(close);
        }
        return this;
    }

    public OneInputDialog setClickBackClose(boolean close) {
        if (mDialog != null) {
            mDialog.isBackClose = close;
        }
        return this;
    }

    /**
     * Replaces this object as the button's click handler, so onLeftBtnClick is no longer called
     * for that button.
     */
    public OneInputDialog setLeftClickListener(View.OnClickListener listener) {
        mBtnNo.setOnClickListener(listener);
        return this;
    }

    /**
     * Replaces this object as the confirm handler, so onRightBtnClick is no longer called once
     * this is set.
     */
    public OneInputDialog setRightClickListener(View.OnClickListener listener) {
        mBtnOK.setOnClickListener(listener);
        return this;
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Runs only when the dialog is not already showing, so a repeated show call keeps the typed
     * text. The keyboard request comes before the dialog is shown.
     */
    public OneInputDialog show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mEditText.setText("");
            mEditText.requestFocus();
            KeyboardUtils.showSoftInput(mEditText);//自动弹出键盘
            mDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mEditText.clearFocus();//隐藏键盘之前，失去焦点，否则每次下次打开输入法光标会直接在输入框
            KeyboardUtils.hideSoftInput(mEditText);
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_dialog_confirm) {
            if (mListener != null) {
                // Passes the field itself rather than its text, leaving reading, validation and
                // dismissal to the listener.
                mListener.onRightBtnClick(this, mEditText);
            }
        } else if (id == R.id.btn_dialog_cancel) {
            if (mListener != null) {
                mListener.onLeftBtnClick(this);
            }
        }
    }

    /**
     * Supplies the common cancel behaviour of dismissing, so subclasses only implement
     * onRightBtnClick.
     */
    public abstract static class SimpleClickListener implements IClickListener {
        @Override
        public void onLeftBtnClick(OneInputDialog inputDialog) {
            if (inputDialog != null) {
                inputDialog.dismiss();
            }
        }
    }

    public interface IClickListener {
        void onLeftBtnClick(OneInputDialog inputDialog);

        void onRightBtnClick(OneInputDialog inputDialog, EditText editText);
    }
}
