// Stand-in for the WlMedia player library, which no registry serves: only the members this app calls.
package com.ywl5320.wlmedia.surface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A plain TextureView; the app only places it in layouts.
 */
public class WlTextureView extends TextureView {

    public WlTextureView(Context context) {
        this(context, null);
    }

    public WlTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WlTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
