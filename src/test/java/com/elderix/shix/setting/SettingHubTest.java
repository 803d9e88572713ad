/*
 * Tests the device settings hub under Robolectric against a `Doorbell` device, checking what the
 * hub shows and what each action changes on the device, on the server side and in the app's own
 * tables. Each test creates devices with `device(...)`, starts the app on them with `launch(...)`
 * and opens the hub with `hub(...)`. It then acts through clicks and dialogs and inspects the
 * `Doorbell`'s stored keys, `bound(did)`, `alexa()`, `BellHelper` and `SPUtils`. Device replies
 * arrive asynchronously, so most checks are wrapped in `waitFor` with a 10000 limit rather than
 * asserted at once. The firmware tests share `FirmwareServer.shared()`, and one of them changes a
 * system property that it puts back in a `finally` block.
 */
package com.elderix.shix.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elderix.shix.Stored;
import com.elderix.shix.R;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.util.BellHelper;
import com.evtenor.lib.ui.TitleBar;

import java.net.ServerSocket;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.device.Doorbell;
import standin.firmware.FirmwareServer;
import standin.host.AppHost;
import standin.rest.DeviceRoutes;

/** The device settings hub, from the live screen, with the stand-in doorbell. */
@RunWith(RobolectricTestRunner.class)
public class SettingHubTest extends SettingCase {

    /**
     * Checks which hub rows and controls appear for two device types and two user roles, and that
     * the dimming switch writes through to the device and reads back when the hub reopens.
     */
    @Test
    public void showsTheDeviceAndItsRowsByTypeAndAdmin() {
        Doorbell doorbell = device("HUB");
        // The second device is set to type 10 and gets `mUser` added as a user with PIN `123456`,
        // so the same account sees it in a different role from the first device.
        Doorbell lock = device("LOCK", "owner");
        lock.set("type", 10).addUser(mUser, "123456");
        launch(doorbell, lock);

        // An admin of a light doorbell (type 2)
        Activity hub = hub(doorbell);
        // The firmware row only shows the device's version once the hub has read it from the
        // device, so waiting for "1.0.0" means the hub has loaded before any row is checked.
        waitFor(() -> "1.0.0".equals(right(hub, R.id.sti_setting_firmware)), 10000);
        assertEquals("Doorbell", ((TitleBar) hub.findViewById(R.id.tb_setting)).mTxtTitle.getText().toString());
        assertEquals(View.VISIBLE, row(hub, R.id.sti_setting_dimming).getVisibility());
        assertFalse(row(hub, R.id.sti_setting_dimming).mSwitchRight.isChecked());
        assertEquals(string(R.string.light_setting), row(hub, R.id.sti_setting_system).mTxtTitle.getText().toString());
        // `assertShown` expects `View.GONE` for hidden rows, so a row left `INVISIBLE` would fail
        // the `false` checks.
        assertShown(hub, true, R.id.sti_setting_alarm, R.id.sti_setting_system, R.id.sti_setting_video, R.id.sti_setting_share);
        assertShown(hub, false, R.id.sti_setting_lock, R.id.sti_setting_cloud);
        assertTrue(hub.findViewById(R.id.et_dev_name).isEnabled());
        assertEquals(View.VISIBLE, ((TitleBar) hub.findViewById(R.id.tb_setting)).mTxtRight.getVisibility());

        // The dimming film switches on the device, and shows so when the settings open again
        row(hub, R.id.sti_setting_dimming).mSwitchRight.performClick();
        // The switch starts unchecked, so one tap is expected to turn `dimmingfilm` to 1 on the
        // device.
        waitFor(() -> doorbell.getInt("dimmingfilm") == 1, 10000);
        back(hub, mMain);
        Activity again = hub(doorbell);
        // A fresh hub instance is checked so that the checked state must come from the device, not
        // from the earlier activity's views.
        waitFor(() -> row(again, R.id.sti_setting_dimming).mSwitchRight.isChecked(), 10000);
        back(again, mMain);

        // A user, not admin, of a lock (type 10): no sharing and no renaming
        Activity lockHub = hub(lock);
        waitFor(() -> "1.0.0".equals(right(lockHub, R.id.sti_setting_firmware)), 10000);
        assertShown(lockHub, true, R.id.sti_setting_lock, R.id.sti_setting_alarm, R.id.sti_setting_video);
        assertShown(lockHub, false, R.id.sti_setting_share, R.id.sti_setting_system, R.id.sti_setting_cloud);
        // Renaming is disabled and the title bar's right action (save) is hidden for this role,
        // the reverse of the admin case above.
        assertFalse(lockHub.findViewById(R.id.et_dev_name).isEnabled());
        assertEquals(View.GONE, ((TitleBar) lockHub.findViewById(R.id.tb_setting)).mTxtRight.getVisibility());
    }

    /**
     * A new name must reach four places: the device's `deviceName`, the bound record's `name`, the
     * `alexa()` map entry keyed by the device's `webrtcSerno`, and the app's `BellHelper` table
     * shown on the main screen.
     */
    @Test
    public void renamesOnTheDeviceTheServerAlexaAndTheTable() {
        Doorbell doorbell = device("NAME");
        String did = doorbell.getDid();
        launch(doorbell);
        Activity hub = hub(doorbell);
        EditText name = hub.findViewById(R.id.et_dev_name);

        // A name of spaces is refused
        name.setText("   ");
        titleRight(hub, R.id.tb_setting);
        toastShows(R.string.input_bell_name);
        // A rejected name leaves the hub open, which is what separates the refusal from a save.
        assertFalse(hub.isFinishing());

        name.setText("Front door");
        titleRight(hub, R.id.tb_setting);
        // All three remote stores are checked in one condition because they update independently;
        // waiting for only one could let the assertions below run before the others change.
        waitFor(() -> "Front door".equals(doorbell.get("deviceName")) && "Front door".equals(bound(did).get("name"))
                && "Front door".equals(alexa().get(doorbell.get("webrtcSerno"))), 10000);
        closed(hub, mMain);
        assertEquals("Front door", BellHelper.getDevice(did).getName());
        assertTrue(AppHost.screen(mMain).contains("Front door"));
    }

    /**
     * Deletion must undo everything set up at launch: the binding, the old push registration, the
     * `alexa()` entry, the user on the device, the device token, the local table and the stored
     * DID list.
     */
    @Test
    public void deletesTheDeviceAsTheMainScreenDoes() {
        Doorbell doorbell = device("DELETE");
        String did = doorbell.getDid();
        String webRtcId = doorbell.get("webrtcSerno");
        launch(doorbell);
        // Waits until launch has registered push for the device, so that the deletion below has
        // these registrations to remove and their absence afterwards is meaningful.
        waitFor(() -> DeviceRoutes.OLD_PUSH.containsKey(did) && "vivo-token".equals(doorbell.get("token"))
                && SPUtils.getInstance("device_push_register").getBoolean(did), 10000);
        Activity hub = hub(doorbell);

        click(hub.findViewById(R.id.btn_setting_del));
        assertTrue(AppHost.screen(hub).contains(string(R.string.del_alert)));
        click(dialog().findViewById(R.id.btn_dialog_confirm));
        // The token is expected to be cleared to an empty string rather than removed, and the user
        // list must no longer contain `mUser`.
        waitFor(() -> bound(did) == null && !DeviceRoutes.OLD_PUSH.containsKey(did) && !alexa().containsKey(webRtcId)
                && !doorbell.users().contains(mUser) && "".equals(doorbell.get("token")), 10000);
        assertNull(BellHelper.getDevice(did));
        assertTrue(Stored.dids().isEmpty());

        // 3 s later the link closes and the main screen comes back
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000);
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(DeviceMainActivity.class.getName(), main.getComponent().getClassName());
        // The link to the device is expected to close after the main screen is started, so the
        // connection count is checked last.
        waitFor(() -> doorbell.connections() == 0, 10000);
    }

    /**
     * Follows a server release through the LAN download and the push to the device, then confirms
     * that a reopened hub reads the new version from the device.
     */
    @Test
    public void upgradesTheFirmwareFromTheServerOverTheLan() throws Exception {
        Doorbell doorbell = device("FIRMWARE");
        launch(doorbell);
        byte[] image = new byte[20000];
        // Seed 7 makes the 20000-byte image the same on every run, so any upload or checksum
        // behaviour can be repeated.
        new Random(7).nextBytes(image);
        // The release is published under model `HC-002` as 2.0.0 before the hub opens, so a tap on
        // the firmware row finds a newer version than the device's 1.0.0.
        FirmwareServer.shared().release("HC-002", "2.0.0", image);
        Activity hub = hub(doorbell);
        waitFor(() -> "1.0.0".equals(right(hub, R.id.sti_setting_firmware)), 10000);

        // Found on the LAN, the server's version offered, downloaded and pushed to the device
        clickRow(hub.findViewById(R.id.sti_setting_firmware));
        waitFor(() -> AppHost.screen(hub).contains("2.0.0"), 10000);
        // The offer dialog shows both the current and the offered version.
        assertTrue(AppHost.screen(hub).contains("1.0.0"));
        click(dialog().findViewById(R.id.btn_dialog_confirm));
        waitFor(() -> "2.0.0".equals(doorbell.get("sysver")), 10000);
        waitFor(() -> AppHost.screen(hub).contains(string(R.string.version_update_wait_info)), 10000);
        // The second dialog, the wait notice, sends the app back to the main activity once it is
        // confirmed.
        click(dialog().findViewById(R.id.btn_dialog_confirm));
        assertEquals(DeviceMainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        back(hub, mMain);

        // The device runs it now
        Activity again = hub(doorbell);
        waitFor(() -> "2.0.0".equals(right(again, R.id.sti_setting_firmware)), 10000);
    }

    /**
     * Covers three firmware outcomes: same version as installed (no upgrade), a server image whose
     * checksum does not match its version file (failure), and a correct image that cannot be sent
     * to the device (failure). In both failure cases the device keeps 1.0.0 and receives no
     * upload.
     */
    @Test
    public void refusesAnImageWhoseMd5DiffersOrThatTheDeviceDidNotTakeAndSaysWhenUpToDate() throws Exception {
        Doorbell doorbell = device("MD5");
        launch(doorbell);
        // Releasing the version the device already runs makes the row tap show the `no_upgrade`
        // toast instead of an offer dialog.
        FirmwareServer.shared().release("HC-002", "1.0.0", new byte[]{1, 2, 3});
        Activity hub = hub(doorbell);
        waitFor(() -> "1.0.0".equals(right(hub, R.id.sti_setting_firmware)), 10000);
        clickRow(hub.findViewById(R.id.sti_setting_firmware));
        toastShows(R.string.no_upgrade);

        // The image on the server is not the one its version file names
        FirmwareServer.shared().release("HC-002", "3.0.0", new byte[]{1, 2, 3});
        // `put` overwrites the image file that `release` just wrote with different bytes, so the
        // version file's checksum describes bytes that are no longer served.
        FirmwareServer.shared().put("/firmware/HC-002/app.3.0.0.bin", new byte[]{4, 5, 6});
        clickRow(hub.findViewById(R.id.sti_setting_firmware));
        waitFor(() -> AppHost.screen(hub).contains("3.0.0"), 10000);
        click(dialog().findViewById(R.id.btn_dialog_confirm));
        toastShows(R.string.failure);
        // Runs the host for 500 before the checks, so an upload started late after the failure
        // would still be counted in `uploads`.
        AppHost.run(500);
        assertEquals(0, doorbell.getInt("uploads"));
        assertEquals("1.0.0", doorbell.get("sysver"));

        // The right image, but the device's port takes no connection: a failure, not a success
        FirmwareServer.shared().release("HC-002", "3.0.0", new byte[]{4, 5, 6});
        int closedPort;
        // Port 0 lets the system pick a free port, and try-with-resources closes the socket at
        // once, so nothing listens on `closedPort` afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // `setProperty` returns the previous value, which is kept so the `finally` block can
        // restore it and later tests upload to the usual port.
        String uploadPort = System.setProperty("shix.bell.upgrade.port", String.valueOf(closedPort));
        try {
            // Clears earlier toasts so the `failure` check below cannot be met by the toast from
            // the checksum case.
            ShadowToast.reset();
            clickRow(hub.findViewById(R.id.sti_setting_firmware));
            waitFor(() -> AppHost.screen(hub).contains("3.0.0"), 10000);
            click(dialog().findViewById(R.id.btn_dialog_confirm));
            toastShows(R.string.failure);
        } finally {
            System.setProperty("shix.bell.upgrade.port", uploadPort);
        }
        assertEquals(0, doorbell.getInt("uploads"));
        assertEquals("1.0.0", doorbell.get("sysver"));
    }

    /**
     * Covers the device pushing an offer itself: an offer that is still valid at the tap succeeds,
     * and one the device has withdrawn is refused.
     */
    @Test
    public void upgradesWhenTheDeviceOffersAVersion() {
        Doorbell doorbell = device("OFFER");
        launch(doorbell);
        Activity hub = hub(doorbell);
        waitFor(() -> "1.0.0".equals(right(hub, R.id.sti_setting_firmware)), 10000);

        doorbell.offerVersion("1.1.0");
        waitFor(() -> AppHost.screen(hub).contains("1.1.0"), 10000);
        click(dialog().findViewById(R.id.btn_dialog_confirm));
        toastShows(R.string.success);
        assertEquals("1.1.0", doorbell.get("sysver"));

        // Offered, then taken back before the tap: the device refuses
        doorbell.offerVersion("1.2.0");
        waitFor(() -> AppHost.screen(hub).contains("1.2.0"), 10000);
        // Setting `newVersion` back to the installed version after the dialog is up makes the
        // device reject the confirm, so `sysver` must stay 1.1.0.
        doorbell.set("newVersion", "1.1.0");
        click(dialog().findViewById(R.id.btn_dialog_confirm));
        toastShows(R.string.failure);
        assertEquals("1.1.0", doorbell.get("sysver"));
    }

    @Test
    public void showsTheDeviceInformation() {
        Doorbell doorbell = device("INFO");
        launch(doorbell);
        // Opens the device information screen from the hub's device row and compares each row with
        // the values the `Doorbell` reports.
        Activity info = open(hub(doorbell), R.id.sti_setting_device);
        waitFor(() -> "Doorbell".equals(right(info, R.id.sti_device_name)), 10000);
        assertEquals(doorbell.getDid(), right(info, R.id.sti_device_id));
        assertEquals("127.0.0.1", right(info, R.id.sti_device_ip));
        assertEquals("02:00:00:00:00:01", right(info, R.id.sti_device_mac));
        assertEquals(string(R.string.wired), right(info, R.id.sti_device_net_type));
        assertEquals(View.VISIBLE, info.findViewById(R.id.sti_device_net_signal).getVisibility());
    }

    /**
     * Reboot drops the link, so the device is brought back online through a main-screen refresh
     * before the reset is tried on the same settings screen.
     */
    @Test
    public void rebootsAndResetsTheDevice() {
        Doorbell doorbell = device("RESET");
        launch(doorbell);
        Activity init = open(hub(doorbell), R.id.sti_setting_default);

        clickRow(init.findViewById(R.id.sti_reboot));
        click(dialog().findViewById(R.id.btn_dialog_confirm));
        // Waits for exactly one command 117 to be received and the connection to close, the two
        // effects expected from confirming the reboot.
        waitFor(() -> doorbell.received(117) == 1 && doorbell.connections() == 0, 10000);

        // Back online after a pull on the main screen, the device is reset to its defaults
        ((SwipeRefreshLayout.OnRefreshListener) mMain).onRefresh();
        waitFor(() -> doorbell.connections() == 1 && BellHelper.getDevice(doorbell.getDid()).getStatus() == 2, 20000);
        // Non-default values are written on the device first so the reset has something visible to
        // revert: name "Doorbell" and `recordTime` 10 afterwards.
        doorbell.set("deviceName", "Porch").set("recordTime", 30);
        clickRow(init.findViewById(R.id.sti_reset_default));
        click(dialog().findViewById(R.id.btn_dialog_confirm));
        waitFor(() -> "Doorbell".equals(doorbell.get("deviceName")), 10000);
        assertEquals(10, doorbell.getInt("recordTime"));
        waitFor(() -> doorbell.connections() == 0, 10000);
    }

    /**
     * Asserts `View.VISIBLE` or `View.GONE` for each row id and uses the row's resource entry name
     * as the failure message, so a failing assertion names the row instead of an integer id.
     */
    private static void assertShown(Activity activity, boolean shown, int... rows) {
        for (int id : rows) {
            assertEquals(activity.getResources().getResourceEntryName(id), shown ? View.VISIBLE : View.GONE,
                    activity.findViewById(id).getVisibility());
        }
    }
}
