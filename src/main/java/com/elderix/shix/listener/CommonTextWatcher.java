/*
 * Watches an EditText: on each change it records whether the trimmed text is empty and notifies an
 * optional listener, and after the change it deletes every regex match and cuts input past a
 * maximum length. Android calls onTextChanged before afterTextChanged for one edit, so the
 * listener fires before any filtering. A maximum of -1 turns the length check off. The
 * listener-only constructor leaves the maximum at -1 and the regex unset.
 */
package com.elderix.shix.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonTextWatcher implements TextWatcher
{

    private EditText mEditText;
    private int mMaxLength = -1;//最大允许的长度
    private int mEditStart;
    private int mEditEnd;
    private String mErrorMsg = null;//不输入该有的字幕内容的Toast提示内容
    private String mRegex = null;//正则表达式
    private String mEditTextString = null;//过滤后的String

    /**
     * Starts true and is reset on each onTextChanged; text of only spaces counts as empty because
     * it is trimmed first.
     */
    public boolean isTextEmpty  = true;//editText的内容是否为空
    /**
     * 输入即改变
     */
    private OnTextChangeListener mOnTextChangeListener;

    /**
     * @param editText
     * @param maxLength 输入的字符串内容的最大长度
     * @param errorMsg  当超过输入长度时的Toast提示内容
     */
    public CommonTextWatcher(EditText editText, int maxLength, String errorMsg)
    {
        this.mEditText = editText;
        this.mMaxLength = maxLength;
        this.mErrorMsg = errorMsg;
    }
    public CommonTextWatcher(EditText editText, int maxLength, String errorMsg,OnTextChangeListener onTextChangeListener)
    {
        this.mEditText = editText;
        this.mMaxLength = maxLength;
        this.mErrorMsg = errorMsg;
        this.mOnTextChangeListener = onTextChangeListener;
    }

    /**
     * @param editText
     * @param maxLength 输入的字符串内容的最大长度
     * @param errorMsg  当超过输入长度时的Toast提示内容
     * @param regex 正则表达式
     */
    public CommonTextWatcher(EditText editText, int maxLength, String errorMsg, String regex)
    {
        this.mEditText = editText;
        this.mMaxLength = maxLength;
        this.mErrorMsg = errorMsg;
        this.mRegex = regex;
    }
    public CommonTextWatcher(EditText editText, int maxLength, String errorMsg, String regex,OnTextChangeListener onTextChangeListener)
    {
        this.mEditText = editText;
        this.mMaxLength = maxLength;
        this.mErrorMsg = errorMsg;
        this.mRegex = regex;
        this.mOnTextChangeListener = onTextChangeListener;
    }

    public CommonTextWatcher(EditText editText,OnTextChangeListener onTextChangeListener)
    {
        this.mEditText = editText;
        this.mOnTextChangeListener = onTextChangeListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener)
    {
        mOnTextChangeListener = onTextChangeListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        final String editTextString = mEditText.getText().toString().trim();
        isTextEmpty = editTextString.length() < 1;

        if(mOnTextChangeListener != null)
        {
            mOnTextChangeListener.onTextChange();
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {

        //获取光标位置
        mEditStart = mEditText.getSelectionStart();
        mEditEnd = mEditText.getSelectionEnd();

        //获取editText中的字幕
        mEditTextString = s.toString();

        //对输入内容进行过滤
        if (!TextUtils.isEmpty(mRegex))
        {
            // The pattern is compiled on every edit and each match is deleted, so the regex names
            // what to reject, e.g. "[^0-9]" turns "a1b2" into "12".
            Matcher matcher = Pattern.compile(mRegex).matcher(s);
            mEditTextString = matcher.replaceAll("");
            // && binds tighter than ||, so the filtered text is written back only when it differs
            // and either no limit is set or it fits the limit; otherwise the text stays as typed
            // and the length check below uses the filtered length.
            if (!s.toString().equals(mEditTextString) && mMaxLength == -1 || !s.toString().equals(mEditTextString) && mEditTextString.length() <= mMaxLength)
            {
                mEditText.setText(mEditTextString);
                mEditText.setSelection(mEditTextString.length());
            }
        }
        // Example with limit 5: typing a sixth character at the end leaves the cursor at 6, so
        // delete(5, 6) removes that character; with a selection, everything from one before its
        // start to its end goes.
        if (mMaxLength != -1 && mEditTextString.length() > mMaxLength)
        {
            // A cursor at 0 is skipped because start - 1 would be negative; an out-of-range delete
            // is caught and the text left as is.
            if (mEditStart > 0 && mEditEnd > 0)
            {
                if (!TextUtils.isEmpty(mErrorMsg)) ToastUtils.showShort(mErrorMsg);
                try
                {
                    s.delete(mEditStart - 1, mEditEnd);
                    mEditText.setText(s);
                    mEditText.setSelection(mEditText.getText().toString().length());
                }
                catch (IndexOutOfBoundsException e)
                {
                }
            }
        }
    }

    /**
     * Called from onTextChanged on every change with no arguments; read isTextEmpty for the state.
     */
    public interface OnTextChangeListener
    {
        void onTextChange();
    }
}
