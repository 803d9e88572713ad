package com.elderix.shix.record;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.constant.Constants;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.host.AppHost;

/** What the record tests do as the user and see on the screens, and the phone's record folders. */
final class Screens {

    private Screens() {
    }

    /**
     * A phone with its storage mounted and no records yet. As in ChatTest, shared storage is put
     * where Constants keeps the app's folder (Robolectric gives each test new folders).
     */
    static void emptyPhone() {
        SPUtils.getInstance("user_info").clear();
        SPUtils.getInstance("oss_info").clear();
        SPUtils.getInstance("app_config").clear();
        SPUtils.getInstance("app_config").put("is_show_already_guide", false);
        Constants.DEVICE_LIST.clear();
        ShadowToast.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constants.FILE_DIR_PATH));
        for (String folder : new String[]{"takePicture", "video", "remoteVideo"}) {
            FileUtils.delete(Constants.FILE_DIR_PATH + "/" + folder);
        }
    }

    /** A file under the app's folder holding a picture (a 160x120 JPEG), e.g. "takePicture/2024-05-01/x.jpg". */
    static File file(String path) throws IOException {
        File file = new File(Constants.FILE_DIR_PATH, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), jpeg());
        return file;
    }

    static byte[] jpeg() throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 160; x++) {
                image.setRGB(x, y, x << 16 | y << 8);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** The view shows a picture of the test's (4:3, unlike the app's square placeholder). */
    static boolean showsPicture(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable != null && drawable.getIntrinsicWidth() * 3 == drawable.getIntrinsicHeight() * 4;
    }

    /**
     * As Waits.until, with app time passing at the pace of real time: for the app's timeouts on what a
     * device sends in real time (a stream).
     */
    static void waitInRealTime(BooleanSupplier condition, long maxMillis) {
        for (long t = 0; t < maxMillis && !condition.getAsBoolean(); t += 100) {
            AppHost.run(100);
            try {
                Thread.sleep(80);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("not reached in " + maxMillis + " ms", condition.getAsBoolean());
    }

    /** The rows of a list, each as the texts it shows (joined by "|"). */
    static List<String> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collectTexts(row(list, i), texts);
            rows.add(texts.toString());
        }
        return rows;
    }

    /** The view of one row, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " of " + list.getAdapter().getItemCount() + " not laid out");
        }
        return holder.itemView;
    }

    /** A tap; the app ignores a second tap until its looper has run once. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row; id names the view inside it that takes the tap (0: the row). */
    static void tap(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = row(list, position);
        click(id == 0 ? row : row.findViewById(id));
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(texts.length() == 0 ? "" : "|").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
