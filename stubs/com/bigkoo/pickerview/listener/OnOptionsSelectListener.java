// Stand-in for the Android-PickerView library, which no registry serves: only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the positions of the three wheels when the picker returns its data.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
