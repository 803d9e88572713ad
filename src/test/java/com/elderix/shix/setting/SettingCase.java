package com.elderix.shix.setting;

import static com.elderix.shix.Views.toast;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.Stored;
import com.elderix.shix.Waits;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecords;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.setting.Bell2SettingActivity;
import com.elderix.shix.util.BellHelper;
import com.elderix.shix.widget.SettingItemView;
import com.evtenor.lib.ui.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.device.Doorbell;
import standin.host.AppHost;
import standin.rest.Accounts;
import standin.rest.AlexaRoutes;

/**
 * What the settings tests do as the user: a logged-in phone with its cameras on the main screen,
 * the settings opened as the live screen opens them, taps, and waits for the app.
 */
abstract class SettingCase {

    private static int sCount;
    protected String mUser;
    protected Activity mMain;
    private final List<Doorbell> mDevices = new ArrayList<>();

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppHost.startStandIns();
    }

    /** A logged-in user (logged in just now, so no new login runs) with the push token known. */
    @Before
    public void logIn() {
        sCount++;
        mUser = "setting" + sCount;
        Stored.loggedIn(mUser, "secret" + sCount, Accounts.add(mUser, "secret" + sCount, null, true).id);
        SPUtils.getInstance("app_config").put("is_show_already_guide", false);
        SPUtils.getInstance("app_config").put("push_vivo_token", "vivo-token");
        Constants.DEVICE_LIST.clear();
        Constants.SELECTED_DEVICE = null;
        DeviceMainActivity.mSwitchDeviceList.clear();
        for (String did : Stored.dids()) {
            DeviceRecordsDBHelper.deleteDidRecord(did).subscribe();
        }
        waitFor(() -> Stored.dids().isEmpty(), 5000);
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // started by an earlier test
        }
        ShadowToast.reset();
    }

    /** The system destroys the screens when the process ends; the test's devices leave the network. */
    @After
    public void exit() {
        AppHost.endAll();
        for (Doorbell doorbell : mDevices) {
            doorbell.setOnline(false);
        }
    }

    protected String did(String tag) {
        return String.format("SETT-%06d-%s", sCount, tag);
    }

    /** A camera stored in the app's table as the add screens store it, and its device (this user is its admin). */
    protected Doorbell device(String tag) {
        return device(tag, mUser);
    }

    protected Doorbell device(String tag, String admin) {
        DeviceRecords records = new DeviceRecords();
        records.setDid(did(tag));
        records.setName("Camera " + tag);
        records.setUser(mUser);
        records.setPassword("123456");
        boolean[] done = {false};
        DeviceRecordsDBHelper.insert(records).subscribe(isNew -> done[0] = true);
        waitFor(() -> done[0], 5000);
        Doorbell doorbell = Doorbell.create(did(tag), admin, "123456");
        mDevices.add(doorbell);
        return doorbell;
    }

    /** Starts the app; it rests on the main screen once each device is online and bound on the server. */
    protected void launch(Doorbell... devices) {
        mMain = AppHost.launch();
        assertTrue(mMain instanceof DeviceMainActivity);
        for (Doorbell doorbell : devices) {
            String did = doorbell.getDid();
            waitFor(() -> BellHelper.getDevice(did) != null && BellHelper.getDevice(did).getStatus() == 2
                    && doorbell.received(1001) > 0 && bound(did) != null
                    && !SPUtils.getInstance("server_cameraId").getString(did).isEmpty(), 30000);
        }
        AppHost.run(300);
    }

    /** The device's settings, opened from the live screen with the extras it passes (the camera's table row). */
    protected Activity hub(Doorbell doorbell) {
        DeviceRecords records = BellHelper.getDevice(doorbell.getDid());
        Intent intent = new Intent(app(), Bell2SettingActivity.class);
        intent.putExtra("device_did", records.getDid());
        intent.putExtra("device_name", records.getName());
        intent.putExtra("camera_user", records.getUser());
        intent.putExtra("camera_pwd", records.getPassword());
        intent.putExtra("device_type", records.getDeviceType());
        return started(AppHost.start(intent));
    }

    /** Taps a settings row and goes to the screen it opens. */
    protected Activity open(Activity from, int rowId) {
        clickRow(from.findViewById(rowId));
        return next(from);
    }

    /** The screen the app asked for comes up over this one, as the system starts it. */
    protected Activity next(Activity from) {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        AppHost.controller(from).pause();
        Activity next = started(AppHost.start(intent));
        AppHost.controller(from).stop();
        return next;
    }

    /** The screen closed itself; the one under it comes back. */
    protected void closed(Activity screen, Activity under) {
        waitFor(screen::isFinishing, 10000);
        AppHost.controller(screen).pause();
        AppHost.controller(under).restart().resume();
        AppHost.controller(screen).stop().destroy();
        AppHost.run(200);
    }

    /** The user leaves the screen with the back button. */
    protected void back(Activity screen, Activity under) {
        screen.onBackPressed();
        closed(screen, under);
    }

    private Activity started(Activity activity) {
        AppHost.run(200);
        return activity;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A tap; the app takes the next tap once its looper has run. */
    protected static void click(View view) {
        view.performClick();
        AppHost.run(100);
    }

    /** A settings row takes the tap on its inner layout. */
    protected static void clickRow(View row) {
        assertTrue("row not shown", row.getVisibility() == View.VISIBLE);
        if (row.hasOnClickListeners()) {
            click(row);
        } else {
            click(((ViewGroup) row).getChildAt(0));
        }
    }

    /** Taps the title bar's right button (save, add...). */
    protected static void titleRight(Activity activity, int titleBarId) {
        TextView right = ((TitleBar) activity.findViewById(titleBarId)).mTxtRight;
        assertTrue("no title bar button", right.getVisibility() == View.VISIBLE && right.getText().length() > 0);
        click(right);
    }

    protected static SettingItemView row(Activity activity, int id) {
        return activity.findViewById(id);
    }

    protected static String right(Activity activity, int rowId) {
        return row(activity, rowId).mTxtRight.getText().toString();
    }

    /** The dialog on top, showing. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps the view showing exactly this text in the dialog on top. */
    protected static void clickText(Dialog dialog, String text) {
        View view = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        click(view);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list at this position, scrolled into view. */
    protected static View listRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected static void waitFor(BooleanSupplier condition, long maxMillis) {
        Waits.until(condition, maxMillis);
    }

    /** The app shows this toast (within 5 s). */
    protected static void toastShows(int textId) {
        waitFor(() -> string(textId).equals(toast()), 5000);
    }

    protected static String string(int id) {
        return app().getString(id);
    }

    /** The camera bound on the server to this user. */
    protected Map<String, String> bound(String did) {
        return Stored.boundCamera(did, mUser);
    }

    protected Map<String, String> alexa() {
        Map<String, String> devices = AlexaRoutes.DEVICES.get(mUser);
        return devices == null ? new HashMap<>() : devices;
    }
}
