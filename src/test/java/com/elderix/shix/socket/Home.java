package com.elderix.shix.socket;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elderix.shix.R;
import com.elderix.shix.constant.Constants;
import com.elderix.shix.database.DeviceRecordsDBHelper;
import com.elderix.shix.ui.main.DeviceMainActivity;
import com.elderix.shix.ui.socket.mqtt.MqttManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

import org.robolectric.shadows.ShadowToast;

import standin.host.AppHost;
import standin.mqtt.Broker;
import standin.rest.Accounts;
import standin.rest.Switches;
import standin.socket.SmartSocket;

/** The phone, its user and their switches, and what the switch tests do as the user. */
final class Home {

    private Home() {
    }

    /** A phone past the guide with no cameras, logged in a minute ago as a new user (a fresh name per call). */
    static Accounts.User loggedIn() {
        for (com.elderix.shix.database.DeviceRecords camera : await(DeviceRecordsDBHelper.queryBell2AllDevice())) {
            await(DeviceRecordsDBHelper.deleteDidRecord(camera.getDid()));
        }
        SPUtils.getInstance("user_info").clear();
        SPUtils.getInstance("app_config").clear();
        SPUtils.getInstance("app_config").put("is_show_already_guide", false);
        Constants.DEVICE_LIST.clear();
        Constants.DELETE_SOCKET_CODE = "";
        ShadowToast.reset();
        String name = "sock" + fresh();
        Accounts.User user = Accounts.add(name, "secret1", null, true);
        SPUtils.getInstance("user_info").put("user_id", user.id);
        SPUtils.getInstance("user_info").put("user_name", user.username);
        SPUtils.getInstance("user_info").put("password", "secret1");
        SPUtils.getInstance("user_info").put("token", Accounts.issueToken(user));
        SPUtils.getInstance("user_info").put("is_login", true);
        SPUtils.getInstance("user_info").put("login_time", System.currentTimeMillis() - 60000L);
        return user;
    }

    /** The first value, delivered on the main thread as the app receives it. */
    private static <T> T await(Observable<T> observable) {
        List<T> values = new ArrayList<>();
        observable.subscribe(values::add);
        long start = System.currentTimeMillis();
        for (int i = 0; values.isEmpty() && (i < 100 || System.currentTimeMillis() - start < 5000); i++) {
            AppHost.run(50);
        }
        return values.get(0);
    }

    static String fresh() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }

    /** A new device of the type ("24" plug, else panel), named and bound to the owner, not plugged in. */
    static SmartSocket device(String type, String version, String name, Accounts.User owner) throws Exception {
        String code = "SW" + fresh().toUpperCase();
        SmartSocket socket = new SmartSocket(Broker.shared().url(), code, "AC:" + code.substring(2), type, version);
        Switches.Switch device = Switches.byCode(code);
        device.name = name;
        Switches.bind(device, owner.id);
        return socket;
    }

    static String code(SmartSocket socket) {
        return socket.code();
    }

    /** Launches the app and runs it until the main screen has the user's and the switches' topics subscribed over MQTT. */
    static Activity mainScreen(SmartSocket... sockets) throws Exception {
        Broker broker = Broker.shared();
        Activity main = until(AppHost.launch(), () -> false, 0);
        String userTopic = "tilvision/app/" + SPUtils.getInstance("user_info").getInt("user_id") + "/sub";
        return until(main, () -> {
            if (!broker.subscribers(userTopic).contains(MqttManager.CLIENT_ID)) {
                return false;
            }
            for (SmartSocket socket : sockets) {
                if (!broker.subscribers("tilvision/device/" + socket.code() + "/pub").contains(MqttManager.CLIENT_ID)) {
                    return false;
                }
            }
            return ((DeviceMainActivity) main).mAdapterNewDeviceList.size() >= sockets.length;
        });
    }

    /** Taps the main screen's row of the switch and runs the app until the screen opens. */
    static Activity open(Activity main, String name, Class<? extends Activity> screen) {
        click(row(mainList(main), name).findViewById(R.id.cl_item_device));
        return screen(main, screen);
    }

    /** Runs the app until it shows the screen (15 s bound). */
    static Activity screen(Activity current, Class<? extends Activity> screen) {
        long start = System.currentTimeMillis();
        Activity shown = current;
        for (int i = 0; !screen.isInstance(shown) && (i < 75 || System.currentTimeMillis() - start < 15000); i++) {
            shown = AppHost.settle(shown, 200);
        }
        return shown;
    }

    /** Runs the app, starting the activities it asks for, until the condition holds (15 s bound). */
    static Activity until(Activity current, BooleanSupplier condition) {
        return until(current, condition, 75);
    }

    /** Gives up only once both the app's clock and the real clock have run for the rounds (a loaded machine gets the same chance). */
    private static Activity until(Activity current, BooleanSupplier condition, int rounds) {
        long start = System.currentTimeMillis();
        current = AppHost.settle(current, 200);
        for (int i = 0; !condition.getAsBoolean() && (i < rounds || System.currentTimeMillis() - start < rounds * 200L); i++) {
            current = AppHost.settle(current, 200);
        }
        return current;
    }

    /** A tap, and a second of the app's time: the app ignores taps within its debounce window. */
    static void click(View view) {
        view.performClick();
        AppHost.run(1000);
    }

    /** The row of the list showing the text (the view the adapter bound for it), scrolled to if need be. */
    static View row(RecyclerView list, String text) {
        View row = shownRow(list, text);
        for (int position = 0; row == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppHost.run(50);
            row = shownRow(list, text);
        }
        return row;
    }

    private static View shownRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains(text)) {
                return child;
            }
        }
        return null;
    }

    /** Whether the main screen's list holds a device of the name (rows being removed may still animate). */
    static boolean listed(Activity main, String name) {
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) mainList(main).getAdapter()).getData()) {
            if (name.equals(((com.elderix.shix.database.DeviceRecords) item).getName())) {
                return true;
            }
        }
        return false;
    }

    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** What another phone does: posts the fields (JSON) to the REST server's path, and returns the reply's code. */
    static int otherPhonePosts(String path, String json) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL(standin.rest.RestServer.shared().url() + "/skeeper/api" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        connection.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String reply = new String(connection.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        return com.google.gson.JsonParser.parseString(reply).getAsJsonObject().get("code").getAsInt();
    }

    static String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    static RecyclerView mainList(Activity main) {
        return main.findViewById(R.id.rcy_device_main);
    }
}
