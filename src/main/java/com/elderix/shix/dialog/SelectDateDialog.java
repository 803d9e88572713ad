/*
 * Wraps a two-wheel picker for choosing an hour and a minute, both shown as two-digit strings. The
 * constructor fills the wheel lists and builds the picker. show() sets the wheels from an
 * "HH:mm"-style string and opens the picker. The custom confirm button pulls the wheel positions
 * back through onOptionsSelect and passes the chosen hour and minute strings to the listener,
 * while cancel closes the picker without reporting.
 */
package com.elderix.shix.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elderix.shix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 选择时间
 */
public class SelectDateDialog implements OnOptionsSelectListener, CustomListener {
    private final Context mContext;
    /**
     * These wheel indices change only in show(), not when the user picks. An empty time therefore
     * reuses the last parsed position, or 0 on first use.
     */
    private int mSelectHourPosition = 0;
    private int mSelectMinPosition = 0;
    private OptionsPickerView mOptionsPickerView = null;
    private ISelectListener mListener = null;
    private List<String> mHourItems = new ArrayList<>();
    private List<String> mMinItems = new ArrayList<>();

    private SelectDateDialog(Context context) {
        mContext = context;
        initData();
        initDialog();
    }

    private void initData() {
        // One loop fills both lists: minutes get all 60 values 00-59 and hours only the first 24,
        // 00-23. In both lists the index equals the numeric value.
        for (int i = 0; i < 60; i++) {
            String numItem = String.valueOf(i);

            if (i < 10) {
                numItem = String.format("0%d", i);
            }

            mMinItems.add(numItem);

            if (i <= 23) {
                mHourItems.add(numItem);
            }
        }
    }

    public static SelectDateDialog init(Context context) {
        return new SelectDateDialog(context);
    }

    public SelectDateDialog listener(ISelectListener listener) {
        this.mListener = listener;
        return this;
    }

    private void initDialog() {
        mOptionsPickerView = new OptionsPickerBuilder(mContext, this)
                .setLayoutRes(R.layout.dialog_select_date, this)
                .setDividerColor(mContext.getResources().getColor(R.color.app_theme_color))
                .setLabels(mContext.getString(R.string.hours), mContext.getString(R.string.minute), "")
                .isCenterLabel(true)
                .build();

        // A null third list leaves only two wheels, matching the empty third label.
        mOptionsPickerView.setNPicker(mHourItems, mMinItems, null);
        mOptionsPickerView.setSelectOptions(mSelectHourPosition, mSelectMinPosition);
    }

    @Override
    public void onOptionsSelect(int i1, int i2, int i3, View v) {
        if (mListener != null) {
            // Indices map straight back to the padded strings, so positions 8 and 5 give "08" and
            // "05".
            mListener.onSelect(mHourItems.get(i1), mMinItems.get(i2));
        }
    }

    @Override
    public void customLayout(View v) {
        v.findViewById(R.id.txt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // returnData delivers the current wheel positions to onOptionsSelect before the
                // picker is dismissed.
                mOptionsPickerView.returnData();
                mOptionsPickerView.dismiss();
            }
        });

        v.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOptionsPickerView.dismiss();
            }
        });
    }

    public void show(String time) {
        if (mOptionsPickerView != null) {
            if (!TextUtils.isEmpty(time) && time.contains(":")) {
                String[] split = time.split(":");
                // Because index equals value, the parsed number is the wheel position: "08:30"
                // selects hour index 8 and minute index 30.
                mSelectHourPosition = Integer.parseInt(split[0].trim());
                mSelectMinPosition = Integer.parseInt(split[1].trim());
            }

            mOptionsPickerView.setSelectOptions(mSelectHourPosition, mSelectMinPosition);
            mOptionsPickerView.show();
        }
    }

    public interface ISelectListener {
        void onSelect(String hour, String minute);
    }
}
