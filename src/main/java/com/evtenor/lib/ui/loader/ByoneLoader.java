package com.evtenor.lib.ui.loader;

import android.content.Context;

import com.evtenor.lib.R;
import com.evtenor.lib.ui.dialog.CustomDialog;

import java.util.ArrayList;

/**
 * Modal loading dialog with the view_loader layout. stopLoading() closes every loader shown
 * since the last stop.
 */
public final class ByoneLoader {

    private static final ArrayList<CustomDialog> LOADERS = new ArrayList<>();

    public static void showLoading(Context context) {
        showLoading(context, LoaderStyle.BallSpinFadeLoaderIndicator);
    }

    /**
     * The indicator itself is set by the layout; a null context shows nothing.
     */
    public static synchronized void showLoading(Context context, LoaderStyle style) {
        if (context == null) {
            return;
        }
        final CustomDialog dialog = new CustomDialog.Builder(context)
                .setView(R.layout.view_loader)
                .setTouchOutClose(false)
                .build();
        LOADERS.add(dialog);
        dialog.show();
    }

    /**
     * May be called from any thread: Dialog.dismiss posts to the dialog's own thread.
     */
    public static synchronized void stopLoading() {
        for (CustomDialog dialog : LOADERS) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        LOADERS.clear();
    }
}
