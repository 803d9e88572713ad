// Stand-in for the Android-PickerView library, which no registry serves: only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the inflated custom layout of a picker, to wire up its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
