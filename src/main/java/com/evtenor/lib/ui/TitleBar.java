/*
 * Custom title bar view that reads styled XML attributes into fields first, then inflates a fixed
 * layout into itself and configures each part from those fields, which is why the constructor
 * calls initAttrs before initView. The left and right text and icon appear only when their
 * attribute is set. A tap on either the text or the icon of one side goes to the same listener
 * method, so the two controls of a side behave as one button.
 */
package com.evtenor.lib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evtenor.lib.R;

public class TitleBar extends RelativeLayout implements View.OnClickListener {

    private int mRootViewBg;
    private String mTitleText;
    private int mTitleColor;
    private float mTitleSize;
    private String mRightText;
    private int mRightColor;
    private int mRightTextBg;
    private float mRightSize;
    /**
     * Resource ids for the optional icons and the right-text background; -1 marks the attribute as
     * absent, which hides or skips that part.
     */
    private int mRightIcon;
    private String mLeftText;
    private int mLeftColor;
    private float mLeftSize;
    private int mLeftIcon;
    private boolean mShowBottomLine;
    private int mBottomLineColor;


    /**
     * Public so callers can adjust the inflated children directly after construction; all of them
     * are assigned in initView.
     */
    public View mParentView;
    public TextView mTxtTitle;
    public TextView mTxtLeft;
    public TextView mTxtRight;
    public ImageView mImgLeft;
    public ImageView mImgRight;
    public View mLineView;

    private ITitleBarClickListener mListener;

    public void setClickListener(ITitleBarClickListener clickListener){
        mListener = clickListener;
    }


    public interface ITitleBarClickListener{
        void leftTitleBarClick();
        void rightTitleBarClick();
    }

    public TitleBar(Context context) {
        this(context,null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
        initView(context);
    }

    private void initAttrs(Context context,AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // Each color and size falls back to a default when its attribute is missing: the theme
        // color for the background, white text, 18sp for the title and 14sp for the side text.
        mRootViewBg = typedArray.getColor(R.styleable.TitleBar_titleBarBg,getResources().getColor(R.color.app_theme_color));
        mTitleText = typedArray.getString(R.styleable.TitleBar_titleText);
        mTitleColor = typedArray.getColor(R.styleable.TitleBar_titleColor,getResources().getColor(R.color.white));
        // getDimension returns pixels and the sp default is converted with sp2px, so the value is
        // later applied with COMPLEX_UNIT_PX; for example, 18sp at a scale of 2 becomes 36 px and
        // is shown as 36 px, not scaled again.
        mTitleSize = typedArray.getDimension(R.styleable.TitleBar_titleTextSize, ConvertUtils.sp2px(18));
        mLeftText = typedArray.getString(R.styleable.TitleBar_leftBtnText);
        mLeftColor = typedArray.getColor(R.styleable.TitleBar_leftBtnTextColor,getResources().getColor(R.color.white));
        mLeftSize = typedArray.getDimension(R.styleable.TitleBar_leftBtnTextSize, ConvertUtils.sp2px(14));
        mLeftIcon = typedArray.getResourceId(R.styleable.TitleBar_leftIcon,-1);
        mRightText = typedArray.getString(R.styleable.TitleBar_rightBtnText);
        mRightColor = typedArray.getColor(R.styleable.TitleBar_rightBtnTextColor,getResources().getColor(R.color.white));
        mRightTextBg = typedArray.getResourceId(R.styleable.TitleBar_rightBtnBg,-1);
        mRightSize = typedArray.getDimension(R.styleable.TitleBar_rightBtnTextSize,ConvertUtils.sp2px(14));
        mRightIcon = typedArray.getResourceId(R.styleable.TitleBar_rightIcon,-1);
        mShowBottomLine = typedArray.getBoolean(R.styleable.TitleBar_showBottomLine,false);
        mBottomLineColor = typedArray.getColor(R.styleable.TitleBar_bottomLineColor,getResources().getColor(R.color.line_white_color));

        // The TypedArray must be recycled after the last read; no attribute is read after this
        // point.
        typedArray.recycle();
    }

    private void initView(Context context){
        // Inflating with this view as root attaches the layout's children here and returns the
        // root, so mParentView is the TitleBar itself.
        mParentView = LayoutInflater.from(context).inflate(R.layout.title_bar_layout,this);
        mTxtTitle = findViewById(R.id.tv_title_bar_center);
        mTxtLeft = findViewById(R.id.tv_title_bar_left);
        mTxtRight = findViewById(R.id.tv_title_bar_right);
        mImgLeft = findViewById(R.id.iv_title_bar_left);
        mImgRight = findViewById(R.id.iv_title_bar_right);
        mLineView = findViewById(R.id.view_title_bar_line);

        mTxtLeft.setOnClickListener(this);
        mTxtRight.setOnClickListener(this);
        mImgLeft.setOnClickListener(this);
        mImgRight.setOnClickListener(this);

        mParentView.setBackgroundColor(mRootViewBg);

        mTxtTitle.setText(mTitleText);

        mTxtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTitleSize);

        mTxtTitle.setTextColor(mTitleColor);

        mLineView.setBackgroundColor(mBottomLineColor);
        mLineView.setVisibility(mShowBottomLine?VISIBLE:GONE);

        // Empty or missing text hides the left label entirely, and its color and size are applied
        // only when it is shown.
        if (!TextUtils.isEmpty(mLeftText)) {
            mTxtLeft.setText(mLeftText);
            mTxtLeft.setVisibility(VISIBLE);
            mTxtLeft.setTextColor(mLeftColor);
            mTxtLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,mLeftSize);
        } else {
            mTxtLeft.setVisibility(GONE);
        }

        // The -1 sentinel from initAttrs decides visibility, so any real drawable id shows the
        // icon.
        if (mLeftIcon != -1) {
            mImgLeft.setVisibility(VISIBLE);
            mImgLeft.setImageResource(mLeftIcon);
        } else {
            mImgLeft.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(mRightText)) {
            mTxtRight.setText(mRightText);
            mTxtRight.setVisibility(VISIBLE);
            mTxtRight.setTextColor(mRightColor);
            mTxtRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,mRightSize);
            // The background resource applies only to visible right text and only when one was
            // given; otherwise the layout's own background stays.
            if (mRightTextBg!=-1){
                mTxtRight.setBackgroundResource(mRightTextBg);
            }
        } else {
            mTxtRight.setVisibility(GONE);
        }

        if (mRightIcon != -1) {
            mImgRight.setVisibility(VISIBLE);
            mImgRight.setImageResource(mRightIcon);
        } else {
            mImgRight.setVisibility(GONE);
        }
    }

    /**
     * Because mParentView is this view, this overrides the titleBarBg color chosen at inflation.
     */
    public void setParentBackgroundColor(int color){
        if (mParentView !=null){
            mParentView.setBackgroundColor(color);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Either control of a side maps to one callback; with no listener set, the tap does
        // nothing.
        if (id == R.id.iv_title_bar_left || id == R.id.tv_title_bar_left) {
            if (mListener != null) {
                mListener.leftTitleBarClick();
            }

        } else if (id == R.id.iv_title_bar_right || id == R.id.tv_title_bar_right) {
            if (mListener != null) {
                mListener.rightTitleBarClick();
            }
        }
    }
}
