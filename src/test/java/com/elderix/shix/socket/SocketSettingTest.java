/*
 * Four tests reach a socket's settings as a user would and check what each setting does both on
 * screen and in the server's records. Renaming refuses an empty name, then stores the new one.
 * Sharing shows a QR code, which is decoded with ZXing, and the device's MAC. The users screen
 * lets the admin remove a guest. A plug's firmware upgrade is offered in a dialog and carried out.
 * An old panel's row opens its settings directly and the upgrade is offered at once. Deleting
 * unbinds the user and drops the row from the main list. Each test logs in a new user with new
 * devices, so no test depends on another's state.
 */
package com.elderix.shix.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elderix.shix.R;
import com.elderix.shix.Views;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.socket.SocketDetailActivity;
import com.elderix.shix.ui.socket.SocketSettingActivity;
import com.elderix.shix.ui.socket.SocketShareActivity;
import com.elderix.shix.ui.socket.SocketUserManagerActivity;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppHost;
import standin.rest.Accounts;
import standin.rest.Releases;
import standin.rest.RestServer;
import standin.rest.SwitchRoutes;
import standin.rest.Switches;
import standin.socket.SmartSocket;

/** A socket's settings: rename, share as a QR code, its users, its firmware, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class SocketSettingTest {

    @BeforeClass
    public static void standIns() throws Exception {
        AppHost.startStandIns();
    }

    @Test
    public void socketIsRenamedSharedAndItsOtherUserRemoved() throws Exception {
        Accounts.User user = Home.loggedIn();
        // A second account is bound to the same switch below, so the users screen has a row the
        // admin can delete.
        Accounts.User guest = Accounts.add("sockguest" + Home.fresh(), "secret1", null, true);
        SmartSocket socket = Home.device(Switches.TYPE_PLUG, "3.2", "Lamp", user).plugIn();
        Switches.bind(Switches.byCode(socket.code()), guest.id);
        Activity settings = settings(socket, "Lamp");

        // Rename: an empty name is refused.
        rename(settings, "");
        // The refusal is checked only by its toast; the name is left as it was.
        assertEquals(Home.string(R.string.please_enter_the_device_name), Views.toast());
        rename(settings, "Bedroom");
        // The server's name is polled because renaming is confirmed asynchronously.
        Home.until(settings, () -> "Bedroom".equals(Switches.byCode(socket.code()).name));
        assertEquals("Bedroom", Switches.byCode(socket.code()).name);
        // The settings row's right-hand text must follow the rename as well.
        assertEquals("Bedroom", ((SettingItemView) settings.findViewById(R.id.sti_setting_name)).mTxtRight.getText().toString());

        // Share: the QR code names the socket's code (the list's name, read when it opened).
        Home.click(row(settings, R.id.sti_setting_share));
        Activity share = Home.screen(settings, SocketShareActivity.class);
        // For a code such as SW1A2B3C4D the expected text is evtenor_Lamp_SW1A2B3C4D.
        assertEquals("evtenor_Lamp_" + socket.code(), decode(share.findViewById(R.id.img_socket_share_qr)));
        // Home.device builds the MAC as "AC:" plus the code without its leading "SW", so
        // SW1A2B3C4D gives AC:1A2B3C4D.
        assertEquals("AC:" + socket.code().substring(2), ((TextView) share.findViewById(R.id.txt_share_mac)).getText().toString());
        // The title bar's left image goes back; waiting for the settings screen makes the next row
        // tap land on it.
        Home.click(((TitleBar) share.findViewById(R.id.tb_switch_share)).mImgLeft);
        Home.screen(share, SocketSettingActivity.class);

        // Users: the admin removes the guest.
        Home.click(row(settings, R.id.sti_setting_user));
        Activity users = Home.screen(settings, SocketUserManagerActivity.class);
        RecyclerView rows = users.findViewById(R.id.rcy_common);
        // Home.row scrolls through the list, so the guest's row is found even when it is off
        // screen.
        Home.until(users, () -> Home.row(rows, guest.username) != null);
        assertNotNull(Home.row(rows, user.username));
        // The admin's own row has no delete.
        assertNotEquals(View.VISIBLE, Home.row(rows, user.username).findViewById(R.id.txt_item_user_delete).getVisibility());
        Home.click(Home.row(rows, guest.username).findViewById(R.id.txt_item_user_delete));
        Home.until(users, () -> Home.row(rows, guest.username) == null);
        // The guest's binding must be gone on the server, not just from the list.
        assertFalse(Switches.usersOf(Switches.byCode(socket.code())).containsKey(guest.id));
        // Only the admin's own row remains after the delete.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void firmwareIsUpgradedOverMqtt() throws Exception {
        Accounts.User user = Home.loggedIn();
        SmartSocket socket = Home.device(Switches.TYPE_PLUG, "3.2", "Kettle", user).plugIn();
        // A newer release is published under the key "12" with a download URL on the same server,
        // and the next line serves a file at that path.
        Releases.publish("12", "3.3", "Plug firmware", RestServer.shared().url() + "/download/firmware/plug/3.3.bin");
        SwitchRoutes.serveFirmware(RestServer.shared(), "/download/firmware/plug/3.3.bin", "3.3");
        Activity settings = settings(socket, "Kettle");

        Home.click(row(settings, R.id.sti_setting_firmware));
        // The dialog is read straight after the tap, since Home.click already ran a second of the
        // app's time.
        View offer = Views.dialog().getWindow().getDecorView();
        // The dialog's text is the failure message, and it must name both the current and the
        // offered version.
        assertTrue(Home.texts(offer), Home.texts(offer).contains("3.2") && Home.texts(offer).contains("3.3"));
        Home.click(offer.findViewById(R.id.btn_dialog_confirm));
        Home.until(settings, () -> Home.string(R.string.update_ok).equals(Views.toast()));
        assertEquals(Home.string(R.string.update_ok), Views.toast());
        // Both the device and the server record must report the new version.
        assertEquals("3.3", socket.version());
        assertEquals("3.3", Switches.byCode(socket.code()).version);
    }

    @Test
    public void oldTcpPanelOpensItsSettingsAndIsUpgraded() throws Exception {
        Accounts.User user = Home.loggedIn();
        // The panel starts on 2.5, and a 3.1 release is published for it under the key "11".
        SmartSocket panel = Home.device(Switches.TYPE_PANEL, "2.5", "Old panel", user).plugIn();
        Releases.publish("11", "3.1", "Panel firmware", RestServer.shared().url() + "/download/firmware/panel/3.1.bin");
        SwitchRoutes.serveFirmware(RestServer.shared(), "/download/firmware/panel/3.1.bin", "3.1");

        // Its row opens the settings, which look for a newer firmware at once.
        Activity main = Home.mainScreen(panel);
        // The panel's row leads straight to SocketSettingActivity, where a plug's row leads to the
        // detail screen.
        Activity settings = Home.open(main, "Old panel", SocketSettingActivity.class);
        // The offer appears on its own once the settings open, so it is awaited rather than tapped
        // for.
        Home.until(settings, () -> Views.dialog() != null);
        View offer = Views.dialog().getWindow().getDecorView();
        assertTrue(Home.texts(offer), Home.texts(offer).contains("2.5") && Home.texts(offer).contains("3.1"));
        Home.click(offer.findViewById(R.id.btn_dialog_confirm));
        Activity back = Home.screen(settings, DeviceMainActivity.class);
        // The screen shown is the same main activity as before, so the app went back to it rather
        // than starting a new one.
        assertEquals(main, back);
        // The toast is read without a wait, since Home.screen already ran the app until the main
        // screen showed.
        assertEquals(Home.string(R.string.update_ok), Views.toast());
        assertEquals("3.1", panel.version());
    }

    @Test
    public void socketIsDeletedFromItsSettings() throws Exception {
        Accounts.User user = Home.loggedIn();
        SmartSocket socket = Home.device(Switches.TYPE_PLUG, "3.2", "Toaster", user).plugIn();
        Activity settings = settings(socket, "Toaster");

        Home.click(settings.findViewById(R.id.btn_setting_del));
        // Deleting needs two taps: the delete button, then the dialog's confirm.
        Home.click(Views.dialog().getWindow().getDecorView().findViewById(R.id.btn_dialog_confirm));
        Activity main = Home.screen(settings, DeviceMainActivity.class);
        assertTrue(settings.isFinishing());
        // The user's binding must be gone from the server's record of the switch.
        assertFalse(Switches.usersOf(Switches.byCode(socket.code())).containsKey(user.id));
        // Home.listed reads the adapter's data, so a row still animating out does not count as
        // listed.
        Home.until(main, () -> !Home.listed(main, "Toaster"));
        assertFalse(Home.listed(main, "Toaster"));
    }

    /** The socket's settings, as the user reaches them: its row, then the detail's title bar. */
    private static Activity settings(SmartSocket socket, String name) throws Exception {
        Activity detail = Home.open(Home.mainScreen(socket), name, SocketDetailActivity.class);
        // The detail screen's title bar text on the right is the way into the settings.
        Home.click(((TitleBar) detail.findViewById(R.id.tb_socket_detail)).mTxtRight);
        return Home.screen(detail, SocketSettingActivity.class);
    }

    /** A settings row: the view inside it that takes the tap. */
    static View row(Activity settings, int id) {
        // Every settings-row tap in this class goes through here, including those made by rename
        // and the firmware tests.
        return ((android.view.ViewGroup) settings.findViewById(id)).getChildAt(0);
    }

    private static void rename(Activity settings, String name) {
        Home.click(row(settings, R.id.sti_setting_name));
        // The dialog is taken from Views.dialog() right after the tap; the name typed into its
        // field is the one confirmed below, empty included.
        View input = Views.dialog().getWindow().getDecorView();
        ((EditText) input.findViewById(R.id.et_dialog_message)).setText(name);
        Home.click(input.findViewById(R.id.btn_dialog_confirm));
    }

    private static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One int per pixel, so a 300 by 300 code needs 90000 entries; getPixels fills them row by
        // row with a stride of the width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The picture holds nothing but the code, so the reader need not search for it.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
