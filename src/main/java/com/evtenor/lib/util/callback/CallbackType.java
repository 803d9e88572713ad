/*
 * Keys of CallbackManager's map, one callback per constant.
 */
package com.evtenor.lib.util.callback;

public enum CallbackType {
    ON_SCAN
}
