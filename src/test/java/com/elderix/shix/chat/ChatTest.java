/*
 * Drives the support chat screen end to end under Robolectric. Each test logs a fresh user in
 * through shared preferences, launches the app through AppHost and opens the chat from the main
 * screen's drawer. It then checks what the screen shows and what the shared ChatServer recorded
 * for that user. One server instance serves every test, so tests stay apart only because the user
 * name is new each time and loggedInPhone resets the storage limit. Waits poll a condition through
 * Waits.until, and a short AppHost.run is used only where a test checks that something does not
 * happen.
 */
package com.elderix.shix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elderix.shix.Waits;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.ui.chat.ChatMessageActivity;
import com.elderix.shix.ui.chat.ChatMessageAdapter;
import com.elderix.shix.ui.chat.ChatMessageBean;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.support.CheckPhotoActivity;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.chat.ChatServer;
import standin.host.AppHost;

/** Chat with support: history, text, pictures, support's messages, the socket's upkeep, e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Fetched once in standIns after AppHost.startStandIns() and static, so every test talks to
     * the same server and keeps its data apart only by mUser.
     */
    private static ChatServer sServer;
    /**
     * Login name for the current test, "chat" plus System.nanoTime(), so sServer.messages(mUser)
     * holds only this test's traffic even though the server is shared.
     */
    private String mUser;

    @BeforeClass
    public static void standIns() throws Exception {
        AppHost.startStandIns();
        sServer = ChatServer.shared();
    }

    @Before
    public void loggedInPhone() {
        // Both preference files are wiped before anything is written, so no login or guide flag
        // from an earlier test survives. DEVICE_LIST is static and is cleared for the same reason.
        SPUtils.getInstance("app_config").clear();
        SPUtils.getInstance("user_info").clear();
        Constants.DEVICE_LIST.clear();
        mUser = "chat" + System.nanoTime();
        // With the guide flag off, is_login true and a current login_time, launching is expected
        // to land on DeviceMainActivity as this user; openChat(Activity) asserts that.
        SPUtils.getInstance("app_config").put("is_show_already_guide", false);
        SPUtils.getInstance("user_info").put("is_login", true);
        SPUtils.getInstance("user_info").put("login_time", System.currentTimeMillis());
        SPUtils.getInstance("user_info").put("user_name", mUser);
        // Reset on every test because blankTextIsNotSentAndARefusedUploadSendsNothing sets it to 0
        // on the shared server, and later uploads would otherwise be refused.
        sServer.setStorageLeft(Long.MAX_VALUE);
        // The phone's storage is mounted. Robolectric gives each test new app folders while
        // Constants keeps the first one's; shared storage is put there so the FileProvider
        // (whose roots are kept too) reaches the camera's picture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constants.FILE_DIR_PATH));
    }

    @Test
    public void historyShowsTheNewestPageAndOlderOnesOnPull() {
        // Sixty messages are more than one page: the first load is expected to hold the newest 50,
        // and the pull adds the remaining 10.
        for (int i = 0; i < 60; i++) {
            sServer.sendAsSupport(mUser, "Note " + i);
        }
        ChatMessageActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.rcy_chat_message);
        await(() -> messages(chat).size() == 50);
        // The adapter's data is ordered newest first, so index 0 holds the last message sent,
        // "Note 59".
        assertEquals("Note 59", ((ChatMessageBean) messages(chat).get(0)).msg);
        assertTrue(AppHost.screen(chat).contains("Note 59"));

        // Scrolling to position 49, the last of the 50 loaded items, is what triggers the older
        // page. Afterwards the oldest message, "Note 0", sits at index 59.
        list.smoothScrollToPosition(49);
        await(() -> messages(chat).size() == 60);
        assertEquals("Note 0", ((ChatMessageBean) messages(chat).get(59)).msg);
    }

    @Test
    public void sentTextReachesTheServerAndShows() {
        ChatMessageActivity chat = openChat();
        EditText input = chat.findViewById(R.id.ed_chat_message);
        input.setText("My bell is silent");
        chat.findViewById(R.id.txt_chat_message_send).performClick();

        // The user is new, so the list starts empty and a size of 1 means the sent text was added.
        await(() -> messages(chat).size() == 1);
        assertTrue(AppHost.screen(chat).contains("My bell is silent"));
        ChatServer.Message sent = sServer.messages(mUser).get(0);
        assertEquals("My bell is silent", sent.msg);
        assertEquals(mUser, sent.from);
        // The input is expected to clear after a send that reached the server. In the
        // dropped-socket test the text stays instead.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void picturesFromCameraAndGalleryAreUploadedSentShownAndOpen() throws Exception {
        ChatMessageActivity chat = openChat();

        // The camera path answers with no Intent but with picture bytes. The gallery path below
        // answers with a file Uri and no bytes.
        chat.findViewById(R.id.img_chat_message_camera).performClick();
        AppHost.answer(chat, Activity.RESULT_OK, null, jpeg(64, 48));
        // images() counts only server messages beginning "<img src=", so the count rises by one
        // for each uploaded and sent picture.
        await(() -> images().size() == 1);

        // Written under shared Pictures, which loggedInPhone pointed at Constants.FILE_DIR_PATH,
        // so the app can read the picked file through its Uri.
        File picked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "door.jpg");
        picked.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(jpeg(80, 40));
        }
        chat.findViewById(R.id.img_chat_message_picture).performClick();
        AppHost.answer(chat, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)), null);
        await(() -> images().size() == 2);

        // The newest message shows the server's picture once loaded (MyImageGetter).
        await(() -> imageSpan(chat) != null && imageSpan(chat).getDrawable().getBounds().width() == 80);
        // Strips the tag wrapper, for example "<img src=X>" becomes "X". The second picture sent
        // is the 80-wide gallery one, and its address must equal the ImageSpan's source.
        String src = images().get(1).msg.replaceAll("<img src=(.*)>", "$1");
        assertEquals(src, imageSpan(chat).getSource());

        // A tap on it opens the picture (MyTagHandler).
        TextView text = newestText(chat);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        // The tap must lead to CheckPhotoActivity, with the same address as its "path" extra.
        Activity photo = AppHost.settle(chat);
        assertEquals(CheckPhotoActivity.class, photo.getClass());
        assertEquals(src, photo.getIntent().getStringExtra("path"));
    }

    @Test
    public void supportMessagesComeAsNotificationOrIntoTheOpenChatAndTheSocketReconnects() {
        Activity main = AppHost.launch();
        // Waits for the app's socket before support writes, so the message has a connection to
        // arrive on.
        await(() -> sServer.isConnected(mUser));
        sServer.sendAsSupport(mUser, "We have an answer");
        // Only the main screen is open, so support's message is expected as a notification rather
        // than in a chat list.
        await(() -> notificationTexts().contains("We have an answer"));

        ChatMessageActivity chat = openChat(main);
        sServer.sendAsSupport(mUser, "Is the bell online?");
        await(() -> AppHost.screen(chat).contains("Is the bell online?"));

        // The server drops the socket: a send reaches nothing and the text stays, until the
        // 10 s heartbeat has reconnected.
        sServer.drop(mUser);
        // Gives the app 500 ms to notice the dropped socket before the user tries to send.
        AppHost.run(500);
        EditText input = chat.findViewById(R.id.ed_chat_message);
        input.setText("Yes it is");
        chat.findViewById(R.id.txt_chat_message_send).performClick();
        AppHost.run(500);
        // Still only the two support messages, so the user's send did not reach the server.
        // Because it failed, the text is left in the input.
        assertEquals(2, sServer.messages(mUser).size());
        assertEquals("Yes it is", input.getText().toString());

        // Reconnecting relies on the heartbeat, so this wait can take up to the 30 s bound of
        // await.
        await(() -> sServer.isConnected(mUser));
        sServer.sendAsSupport(mUser, "Back online");
        await(() -> AppHost.screen(chat).contains("Back online"));
        // The text left in the input is sent again by a second click. It becomes the fourth
        // message, at index 3, after the three from support.
        chat.findViewById(R.id.txt_chat_message_send).performClick();
        await(() -> input.length() == 0);
        assertEquals("Yes it is", sServer.messages(mUser).get(3).msg);
        assertTrue(AppHost.screen(chat).contains("Yes it is"));
    }

    @Test
    public void titleButtonMailsSupportWithThePhonesDetails() {
        ChatMessageActivity chat = openChat();
        ((TitleBar) chat.findViewById(R.id.tb_chat_message)).mTxtRight.performClick();

        // The title's right button is expected to start a chooser that wraps a SENDTO mailto
        // Intent with one recipient, a fixed subject and a body naming the Android release and the
        // account.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertEquals("Contact us", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Android version: " + Build.VERSION.RELEASE) && body.contains("Account: " + mUser));
    }

    @Test
    public void blankTextIsNotSentAndARefusedUploadSendsNothing() throws Exception {
        ChatMessageActivity chat = openChat();
        EditText input = chat.findViewById(R.id.ed_chat_message);
        input.setText("   ");
        // The send button is disabled for whitespace-only text and enabled once there are visible
        // characters, even with surrounding spaces.
        assertFalse(chat.findViewById(R.id.txt_chat_message_send).isEnabled());
        input.setText(" ok ");
        assertTrue(chat.findViewById(R.id.txt_chat_message_send).isEnabled());

        // With no storage left the server refuses the upload. The app must show the failure toast
        // and send no picture message.
        sServer.setStorageLeft(0);
        chat.findViewById(R.id.img_chat_message_camera).performClick();
        AppHost.answer(chat, Activity.RESULT_OK, null, jpeg(64, 48));
        String failure = chat.getString(R.string.failure);
        await(() -> failure.equals(toast()));
        // An extra 500 ms lets a send that comes after the toast still show up in the isEmpty
        // check.
        AppHost.run(500);
        assertTrue(sServer.messages(mUser).isEmpty());
    }

    /** Starts the app, and the chat from the main screen's drawer. */
    private ChatMessageActivity openChat() {
        // Launches the app and waits for the socket before opening the chat, so every test starts
        // with a live connection.
        Activity main = AppHost.launch();
        await(() -> sServer.isConnected(mUser));
        return openChat(main);
    }

    private static ChatMessageActivity openChat(Activity main) {
        assertEquals(DeviceMainActivity.class, main.getClass());
        ((SettingItemView) main.findViewById(R.id.sti_menu_support)).getChildAt(0).performClick();
        Activity chat = AppHost.settle(main);
        assertEquals(ChatMessageActivity.class, chat.getClass());
        return (ChatMessageActivity) chat;
    }

    private static List<MultiItemEntity> messages(ChatMessageActivity chat) {
        RecyclerView list = chat.findViewById(R.id.rcy_chat_message);
        // Returns the adapter's own data list, so repeated polling sees items as they are added.
        return ((ChatMessageAdapter) list.getAdapter()).getData();
    }

    private static TextView newestText(ChatMessageActivity chat) {
        RecyclerView list = chat.findViewById(R.id.rcy_chat_message);
        // Position 0 is the newest message. The holder is null while that row is not bound, and
        // callers treat that as "not yet".
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView.findViewById(R.id.txt_item_user_msg);
    }

    /** The picture of the newest message, or null while it is not laid out. */
    private static ImageSpan imageSpan(ChatMessageActivity chat) {
        TextView text = newestText(chat);
        // The text is not Spanned until the message's HTML has been turned into spans, so the
        // method returns null until then.
        if (text == null || !(text.getText() instanceof Spanned)) {
            return null;
        }
        ImageSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class);
        return spans.length == 0 ? null : spans[0];
    }

    private List<ChatServer.Message> images() {
        List<ChatServer.Message> all = sServer.messages(mUser);
        // Keeps only picture messages, those beginning "<img src=", and drops text messages.
        all.removeIf(message -> !message.msg.startsWith("<img src="));
        return all;
    }

    private static String notificationTexts() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        StringBuilder texts = new StringBuilder();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // Puts each notification's EXTRA_TEXT on its own line, so contains() can find one
            // message text among several notifications. A notification without text adds "null".
            texts.append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return texts.toString();
    }

    /** The text of the latest toast (the app's toasts carry it in their own view), or "". */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        // The text is read from the android.R.id.message view inside the toast's own view.
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid colour is enough for a valid JPEG. Only the size matters to the tests, for
        // example a width of 80 tells the gallery picture from the 64-wide camera one.
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Lets app time pass until the condition holds, within a bound. */
    private static void await(BooleanSupplier condition) {
        // The 30-second bound applies to every wait in this class.
        Waits.until(condition, 30000);
    }
}
