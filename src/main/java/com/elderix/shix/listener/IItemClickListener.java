/*
 * Receives a clicked item together with the clicked view and the item's position.
 */
package com.elderix.shix.listener;

import android.view.View;

public interface IItemClickListener<T> {

    void onItemClickListener(T item, View view, int position);
}
