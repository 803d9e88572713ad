package com.elderix.shix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.ui.main.DeviceMainAdapter;
import com.elderix.shix.util.MediaPlayHelper;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the app shows and plays, read and tapped as the tests need it. */
public final class Views {

    private Views() {
    }

    /** The text of the latest toast (the app's toasts carry it in their own view), or "". */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The dialog on top, or null when none shows. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A setting or drawer row takes the click on its inner layout. */
    public static void clickItem(View item) {
        if (item.hasOnClickListeners()) {
            item.performClick();
        } else {
            ((ViewGroup) item).getChildAt(0).performClick();
        }
    }

    /** The main screen's row of a device, scrolled into view. */
    public static View deviceRow(Activity main, String did) {
        RecyclerView list = main.findViewById(R.id.rcy_device_main);
        List<DeviceRecords> rows = ((DeviceMainAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (did.equals(rows.get(i).getDid())) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    /** The sound MediaPlayHelper plays now, or null. */
    public static MediaPlayer ringtone() {
        return (MediaPlayer) field(MediaPlayHelper.getInstance(), "mMediaPlayer");
    }

    /** What an object holds but does not show. */
    public static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
