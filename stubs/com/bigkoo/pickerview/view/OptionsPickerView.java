// Stand-in for the Android-PickerView library, which no registry serves: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Up to three wheels from the builder's layout, shown in a dialog at the bottom of the screen.
 * returnData() reports the current positions to the builder's listener.
 */
public class OptionsPickerView {

    private final OptionsPickerBuilder mBuilder;
    private final View mRootView;
    private final WheelView[] mWheels = new WheelView[3];
    private final Dialog mDialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        mRootView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null, false);
        findWheels(mRootView);
        String[] labels = {builder.label1, builder.label2, builder.label3};
        for (int i = 0; i < mWheels.length; i++) {
            if (mWheels[i] == null) {
                continue;
            }
            if (builder.dividerColor != null) {
                mWheels[i].setDividerColor(builder.dividerColor);
            }
            mWheels[i].setLabel(labels[i], builder.centerLabel);
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(mRootView);
        }

        // This stub always shows the picker in its own Dialog at the bottom of the screen. The
        // library instead adds the picker's view to the activity's decor view by default and uses
        // a dialog only when asked to.
        mDialog = new Dialog(builder.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRootView);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Finds the wheels by their id names options1..options3.
     */
    private void findWheels(View view) {
        if (view instanceof WheelView && view.getId() != View.NO_ID) {
            try {
                String name = view.getResources().getResourceEntryName(view.getId());
                for (int i = 0; i < mWheels.length; i++) {
                    if (name.equals("options" + (i + 1))) {
                        mWheels[i] = (WheelView) view;
                    }
                }
            } catch (Resources.NotFoundException ignored) {
                // An id made without a resource name is not one of the wheels.
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i));
            }
        }
    }

    /**
     * A null list hides its wheel.
     */
    public void setNPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < mWheels.length; i++) {
            if (mWheels[i] != null) {
                mWheels[i].setItems(lists[i]);
                mWheels[i].setVisibility(lists[i] == null ? View.GONE : View.VISIBLE);
            }
        }
    }

    public void setSelectOptions(int option1, int option2) {
        if (mWheels[0] != null) {
            mWheels[0].setCurrentItem(option1);
        }
        if (mWheels[1] != null) {
            mWheels[1].setCurrentItem(option2);
        }
    }

    public void returnData() {
        if (mBuilder.optionsSelectListener != null) {
            mBuilder.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), mRootView);
        }
    }

    private int current(int index) {
        return mWheels[index] == null ? 0 : mWheels[index].getCurrentItem();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
