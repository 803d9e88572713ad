// Stand-in for the XPopup library, which no registry serves: only the members this app calls.
package com.lxj.xpopup.interfaces;

/**
 * Called when an item of a list popup is tapped.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
