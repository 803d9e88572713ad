package com.elderix.shix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.elderix.shix.R;
import com.elderix.shix.databinding.SettingItemViewBinding;

/**
 * One row of a settings list (layout setting_item_view): left icon, title, state text on the
 * right and either an arrow or a switch. The layout gives the title (app:titleText) and, with
 * app:showSwitch, the switch in place of the arrow; setting a switch listener shows it too.
 */
public class SettingItemView extends FrameLayout {

    public interface IClickListener {
        /** Called with the SettingItemView itself, so getId() tells the rows apart. */
        void onItemClick(View view);
    }

    public TextView mTxtTitle;
    public TextView mTxtRight;
    public ImageView mImgRightIcon;
    public SwitchCompat mSwitchRight;

    private IClickListener mClickListener;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SettingItemViewBinding binding = SettingItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        mTxtTitle = binding.txtSettingItemTitle;
        mTxtRight = binding.txtSettingItemState;
        mImgRightIcon = binding.imgSettingItemArrow;
        mSwitchRight = binding.switchSettingItem;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        mTxtTitle.setText(typedArray.getString(R.styleable.SettingItemView_titleText));
        boolean showSwitch = typedArray.getBoolean(R.styleable.SettingItemView_showSwitch, false);
        typedArray.recycle();

        mSwitchRight.setVisibility(showSwitch ? VISIBLE : GONE);
        mImgRightIcon.setVisibility(showSwitch ? GONE : VISIBLE);
        binding.getRoot().setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onItemClick(this);
            }
        });
    }

    public void setClickListener(IClickListener clickListener) {
        mClickListener = clickListener;
    }

    /** Shows the switch in place of the arrow and reports its changes. */
    public void setSwitchChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitchRight.setOnCheckedChangeListener(listener);
        mSwitchRight.setVisibility(VISIBLE);
        mImgRightIcon.setVisibility(GONE);
    }
}
