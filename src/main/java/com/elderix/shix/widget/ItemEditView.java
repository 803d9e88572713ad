/*
 * A RelativeLayout row that inflates a left icon, a title, an edit field and a bottom line, then
 * styles them from XML attributes. Every constructor chains to the three-argument one. That
 * constructor reads the attributes into fields before inflating, because initView applies those
 * fields to the child views. Styling happens once, at construction; after that, callers read or
 * change content through the public child views.
 */
package com.elderix.shix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.elderix.shix.R;

/**
 * 基于RelativeLayout的自定义编辑控件
 */
public class ItemEditView extends RelativeLayout implements View.OnClickListener {

    private final int DEFAULT_HEIGHT_SIZE = ConvertUtils.dp2px(50);

    /**
     * Set only by initAttrs and read only by initView, so changing these fields later does not
     * restyle the views.
     */
    private String mTitleText;
    private String mEditText;
    private String mEditHint;
    private int mLeftIcon,mBottomLineColor,mTitleColor, mEditTextColor,mEditHintColor,mEditTextBgResId;
    private float mTitleSize,mEditTextSize;
    private boolean mShowBottomLine;


    /**
     * Public so callers can read the entered text or set content on these views directly.
     */
    public ImageView mImgLeftIcon;
    public TextView mTxtTitle;
    public EditText mEdRightText;

    private View mViewLine;



    public ItemEditView(Context context) {
        this(context, null);
    }

    public ItemEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView reads the fields that initAttrs sets, so swapping these calls would style the views
     * with null and zero values.
     */
    public ItemEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The indices passed to the getters below are positions in the generated
        // R.styleable.ItemEditView array. Adding or renaming an attribute can shift these
        // positions, so each index is taken from the generated R.styleable constants.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.ItemEditView);

        // getString returns null for an attribute missing from the XML; initView then skips it,
        // and the layout's own text stays.
        mTitleText = typedArray.getString(R.styleable.ItemEditView_titleText);
        mEditText = typedArray.getString(R.styleable.ItemEditView_editText);
        mEditHint = typedArray.getString(R.styleable.ItemEditView_editHint);

        //颜色
        mTitleColor = typedArray.getColor(R.styleable.ItemEditView_titleColor, getResources().getColor(R.color.black));
        mEditTextColor = typedArray.getColor(R.styleable.ItemEditView_editTextFontColor, getResources().getColor(R.color.black));
        mEditHintColor = typedArray.getColor(R.styleable.ItemEditView_editHintColor, getResources().getColor(R.color.text_gray_cb));

        //大小
        mTitleSize = typedArray.getDimension(R.styleable.ItemEditView_titleTextSize, ConvertUtils.sp2px(14));
        // getDimension returns pixels; the default is 14sp converted to pixels.
        mEditTextSize = typedArray.getDimension(R.styleable.ItemEditView_editTextSize, ConvertUtils.sp2px(14));

        //编辑框背景，默认为edit_text_selector
        mEditTextBgResId = typedArray.getResourceId(R.styleable.ItemEditView_editTextbg, R.drawable.edit_text_selector);
        //编辑框左边的图标
        mLeftIcon = typedArray.getResourceId(R.styleable.ItemEditView_leftIcon, -1);

        //是否显示底部的划线条
        mShowBottomLine = typedArray.getBoolean(R.styleable.ItemEditView_showBottomLine, true);
        //底部划线颜色
        mBottomLineColor = typedArray.getColor(R.styleable.ItemEditView_bottomLineColor, getResources().getColor(R.color.gray_line));
        typedArray.recycle();




    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_edit_view,this);

        mImgLeftIcon = findViewById(R.id.img_item_edit_left_icon);
        mTxtTitle = findViewById(R.id.txt_item_edit_title);
        mEdRightText = findViewById(R.id.edit_item_edit_right);
        mViewLine = findViewById(R.id.view_item_edit_line);

        //设置属性
        if (!TextUtils.isEmpty(mTitleText)){
            mTxtTitle.setText(mTitleText);
        }
        if (!TextUtils.isEmpty(mEditText)){
            mEdRightText.setText(mEditText);
        }
        if(!TextUtils.isEmpty(mEditHint)){
            mEdRightText.setHint(mEditHint);
        }

        //大小
        mTxtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
        // The sizes are already in pixels, so the unit is set to pixels; the default scaled-pixel
        // unit would scale them a second time.
        mEdRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEditTextSize);
        //颜色
        mTxtTitle.setTextColor(mTitleColor);
        mEdRightText.setTextColor(mEditTextColor);
        mEdRightText.setHintTextColor(mEditHintColor);
        //背景
        mEdRightText.setBackgroundResource(mEditTextBgResId);
        mViewLine.setBackgroundColor(mBottomLineColor);
        mViewLine.setVisibility(mShowBottomLine ? VISIBLE : GONE);
        //左边的图标
        if (mLeftIcon != -1) {
            // The icon is shown only when leftIcon was given; the -1 default from initAttrs marks
            // it as absent, and the view is then set to GONE so it takes no room.
            mImgLeftIcon.setVisibility(VISIBLE);
            mImgLeftIcon.setImageResource(mLeftIcon);
        } else {
            mImgLeftIcon.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
