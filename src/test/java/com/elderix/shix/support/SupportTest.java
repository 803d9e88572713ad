/*
 * Exercises the support feedback screen. It sends a text and a picture, then reopens the screen to
 * see both loaded again from the server. Before each test the user_info store is cleared and a
 * user name based on System.nanoTime is stored, so each test files its feedback under its own
 * name. External storage is also reported mounted and pointed at Constants.FILE_DIR_PATH. The
 * helpers open the screen, find its list and the picture in the second row, build a small JPEG,
 * and wait through Waits.until.
 */
package com.elderix.shix.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.Waits;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.ui.support.CheckPhotoActivity;
import com.elderix.shix.ui.support.SupportActivity;

import java.io.ByteArrayOutputStream;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import standin.host.AppHost;
import standin.support.SupportRoutes;

/** The support feedback screen, which SupportPresenter serves: load, send text, send a picture. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    /**
     * Name the current test's feedback is filed under, read back through SupportRoutes.feedback.
     */
    private String mUser;

    @BeforeClass
    public static void standIns() throws Exception {
        AppHost.startStandIns();
    }

    @Before
    public void loggedInPhone() {
        // Clearing first ensures no value from an earlier test remains in user_info.
        SPUtils.getInstance("user_info").clear();
        mUser = "feedback" + System.nanoTime();
        SPUtils.getInstance("user_info").put("user_name", mUser);
        // As in ChatTest: storage mounted, shared storage where Constants keeps the app's folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constants.FILE_DIR_PATH));
    }

    @Test
    public void feedbackIsSentWithAPictureAndLoadedAgain() throws Exception {
        Activity support = open();
        EditText input = support.findViewById(R.id.ed_support);
        View send = support.findViewById(R.id.txt_support_send);
        // Whitespace alone leaves the send button disabled.
        input.setText("  ");
        assertFalse(send.isEnabled());
        input.setText("The chime is quiet");
        send.performClick();
        // The sent text becomes the first list item, and the input is emptied afterwards.
        await(() -> list(support).getAdapter().getItemCount() == 1);
        assertEquals("The chime is quiet", SupportRoutes.feedback(mUser).get(0).get("content"));
        assertEquals("", input.getText().toString());
        assertTrue(AppHost.screen(support).contains("The chime is quiet"));

        support.findViewById(R.id.img_support_camera).performClick();
        // Answers the camera request with RESULT_OK and the bytes from jpeg().
        AppHost.answer(support, Activity.RESULT_OK, null, jpeg());
        await(() -> list(support).getAdapter().getItemCount() == 2);
        List<Map<String, String>> feedback = SupportRoutes.feedback(mUser);
        String imgUrl = feedback.get(1).get("imgUrl");
        // The stored URL must start with the download path on the host given by the
        // shix.support.host system property.
        assertTrue(imgUrl, imgUrl.startsWith(System.getProperty("shix.support.host") + "/doorbell/file/download"));

        // The picture shows from the server; a tap opens it.
        await(() -> picture(support) != null && picture(support).getDrawable() != null);
        picture(support).performClick();
        // settle returns the screen now in front, which must be CheckPhotoActivity with the image
        // URL as its path extra.
        Activity photo = AppHost.settle(support);
        assertEquals(CheckPhotoActivity.class, photo.getClass());
        assertEquals(imgUrl, photo.getIntent().getStringExtra("path"));

        // A new screen instance must load both entries back from the server.
        Activity again = open();
        await(() -> list(again).getAdapter().getItemCount() == 2);
    }

    private static Activity open() {
        Activity support = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class));
        // Lets the app run before the screen is returned to the test.
        AppHost.run(200);
        return support;
    }

    private static RecyclerView list(Activity support) {
        return support.findViewById(R.id.rcy_support);
    }

    /** The picture of the newest feedback, or null while it is not laid out. */
    private static ImageView picture(Activity support) {
        // Position 1 is the second feedback, the picture; the holder is null until that row is
        // laid out.
        RecyclerView.ViewHolder holder = list(support).findViewHolderForAdapterPosition(1);
        return holder == null ? null : holder.itemView.findViewById(R.id.img_item_user_upload);
    }

    private static byte[] jpeg() {
        // A 60 by 40 bitmap filled with one colour and compressed to JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff88aa33);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Lets app time pass until the condition holds, within a bound. */
    private static void await(BooleanSupplier condition) {
        Waits.until(condition, 30000);
    }
}
