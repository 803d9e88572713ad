package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.elderix.shix.ui.socket.mqtt.SmartMqtt;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowView;

import standin.chat.ChatServer;
import standin.device.DeviceNetwork;
import standin.firmware.FirmwareServer;
import standin.mqtt.Broker;
import standin.oss.OssServer;
import standin.rest.AccountRoutes;
import standin.rest.AlexaRoutes;
import standin.rest.DeviceRoutes;
import standin.rest.RestServer;
import standin.rest.SwitchRoutes;
import standin.support.SupportRoutes;

/**
 * The host's part, which Robolectric plays here: it starts the stand-in servers on loopback and
 * points the app's host settings at them, starts the app's launcher activity through the manifest
 * as the phone's launcher does, starts each activity and service the app asks for, answers its
 * requests for a result as the started app does (see answer), and reads the screen. It
 * plays the user only where the phone would ask one: runtime permissions are allowed and location
 * is on. Run alone (the README's start command) it prints the screen the app rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private static final List<ActivityController<? extends Activity>> sControllers = new ArrayList<>();
    private static Application sSetUpApp;
    private static Service sMqttService;
    private static int sStartId;
    /** Activities started for a result, with the intent that started them. */
    private static final Map<Activity, Intent> sResultTo = new HashMap<>();

    /** Starts the stand-ins once and sets the app's host settings to them. */
    public static void startStandIns() throws Exception {
        System.setProperty("shix.api.host", RestServer.shared().url());
        AccountRoutes.register(RestServer.shared());
        DeviceRoutes.register(RestServer.shared());
        AlexaRoutes.register(RestServer.shared());
        System.setProperty("alexa.api.host", RestServer.shared().url());
        System.setProperty("shix.search.address", "127.0.0.1");
        System.setProperty("shix.search.port", String.valueOf(DeviceNetwork.shared().searchPort()));
        System.setProperty("shix.mqtt.server", Broker.shared().url());
        SwitchRoutes.register(RestServer.shared(), Broker.shared().url());
        System.setProperty("shix.ws.server", ChatServer.shared().url());
        System.setProperty("shix.support.host", RestServer.shared().url());
        SupportRoutes.register(RestServer.shared());
        System.setProperty("shix.oss.endpoint", OssServer.shared().url());
        System.setProperty("shix.bell.firmware.host", FirmwareServer.shared().url());
        System.setProperty("shix.bell.upgrade.port", String.valueOf(DeviceNetwork.shared().firmwarePort()));
    }

    /**
     * Starts the app as the launcher does and runs it until it rests. Activities left from an
     * earlier start end first, as they do when the app's process ends.
     */
    public static Activity launch() {
        endAll();
        Application app = RuntimeEnvironment.getApplication();
        setUpSystem(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return settle(start(launcher));
    }

    /**
     * The app's process ends: every activity the host started that is not destroyed yet is taken
     * through to its end; the next start is a new process.
     */
    public static void endAll() {
        endProcess();
        sSetUpApp = null;
        for (ActivityController<? extends Activity> controller : sControllers) {
            Activity activity = controller.get();
            // A plain activity (AndPermission's) has no lifecycle to read; the host ends a finishing one
            // it sees whole, so one not destroyed, finishing or not, may still be shown
            Lifecycle.State state = activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle().getCurrentState()
                    : activity.isDestroyed() ? Lifecycle.State.DESTROYED : Lifecycle.State.RESUMED;
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                controller.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                controller.stop();
            }
            if (state != Lifecycle.State.DESTROYED) {
                controller.destroy();
            }
        }
        boolean ended = !sControllers.isEmpty();
        sControllers.clear();
        sResultTo.clear();
        // The ended app's last work (e.g. closing its connections) before anything else runs.
        long start = System.currentTimeMillis();
        for (long done = 0; ended && (done < 1000 || System.currentTimeMillis() - start < 500); done += 100) {
            run(100);
        }
    }

    /** Starts one activity for the given intent, as the system does for startActivity. */
    public static Activity start(Intent intent) {
        setUpSystem(RuntimeEnvironment.getApplication());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            sControllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What the system does and Robolectric does only when told, once per app: it creates a service
     * the app binds (the MQTT client's) and hands back its binder, it plays media files (each
     * lasting 3 s here), its shared storage is mounted, and it runs view animations frame by frame
     * as it draws them (Robolectric's own runner plays a long one through at once, moving the app's
     * clock on by its length).
     */
    private static void setUpSystem(Application app) {
        if (sSetUpApp == app) {
            return;
        }
        sSetUpApp = app;
        endProcess();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowView.setUseRealViewAnimations(true);
        sMqttService = bindable(app, MqttService.class);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * The app's process ends (at endAll, or as a new test's app starts: Robolectric keeps the app's
     * statics): its MQTT service ends with it and its links close (onDestroy leaves one that is
     * connecting or reconnecting open, so the host closes each), and the app's MQTT client, bound
     * to that service, goes too, so the next process makes its own. So does its event bus, whose
     * poster to the main thread would otherwise wait forever for a message the ended test's looper
     * dropped.
     */
    private static void endProcess() {
        try {
            if (sMqttService != null) {
                sMqttService.onDestroy();
                for (Object connection : ((Map<?, ?>) field(sMqttService, "connections")).values()) {
                    MqttAsyncClient link = (MqttAsyncClient) field(connection, "myClient");
                    if (link != null) {
                        close(link);
                    }
                }
                sMqttService = null;
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            MqttAndroidClient client = SmartMqtt.getInstance().getClient();
            if (client != null) {
                client.unregisterResources();
                Field field = SmartMqtt.class.getDeclaredField("client");
                field.setAccessible(true);
                field.set(SmartMqtt.getInstance(), null);
            }
        } catch (ReflectiveOperationException | MqttException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes the link, once a connect in progress has ended (on loopback, in moments). */
    private static void close(MqttAsyncClient link) throws MqttException, InterruptedException {
        for (int i = 0; ; i++) {
            try {
                link.disconnectForcibly(0, 100);
            } catch (MqttException e) {
                // not connected
            }
            try {
                link.close(true);
                return;
            } catch (MqttException e) {
                if (e.getReasonCode() != MqttException.REASON_CODE_CONNECT_IN_PROGRESS || i == 250) {
                    throw e;
                }
                Thread.sleep(20);
            }
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Creates the service, as the system does for bindService, and hands its binder to binders. */
    public static Service bindable(Application app, Class<? extends Service> type) {
        ComponentName name = new ComponentName(app, type);
        Intent intent = new Intent().setComponent(name);
        Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent));
        return service;
    }

    /** The controller of an activity the host started, to take it through the lifecycle as the system does. */
    public static ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> controller : sControllers) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalArgumentException("not started by the host: " + activity);
    }

    /** Creates and starts the service the intent names, as the system does for startService. */
    public static Service startService(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildService(type, intent).create().startCommand(0, ++sStartId).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What the phone's FCM service does for the app (it is not rebuilt here): it creates the app's
     * messaging service, found through the manifest by its action, and hands it a new token.
     */
    public static void fcmToken(String token) {
        messagingService().onNewToken(token);
    }

    /** The same for a message FCM delivers. */
    public static void fcmMessage(RemoteMessage message) {
        messagingService().onMessageReceived(message);
    }

    private static FirebaseMessagingService messagingService() {
        Application app = RuntimeEnvironment.getApplication();
        setUpSystem(app);
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo service = app.getPackageManager().resolveService(intent, 0);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends FirebaseMessagingService> type = (Class<? extends FirebaseMessagingService>) Class.forName(service.serviceInfo.name);
            return Robolectric.buildService(type, intent.setClassName(app, service.serviceInfo.name)).create().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends a broadcast as the system or a push service does, to the receivers of the manifest and
     * those the app registered, and runs them.
     */
    public static void broadcast(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        setUpSystem(app);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the activity's last request for a result as the app it started does: the camera
     * writes the picture (jpeg) to the request's output, a gallery hands back the picked picture
     * (data), and the result comes back to the activity.
     */
    public static void answer(Activity activity, int resultCode, Intent data, byte[] jpeg) throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (jpeg != null && output != null) {
            try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                out.write(jpeg);
            }
        }
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
    }

    /**
     * Runs the main looper, with time for the app's background work, and starts each activity the
     * app asks for (as the system does: the one before it pauses, the new one starts and resumes,
     * then the one before stops, and is destroyed if it finished) and each service it starts, and
     * brings back the one below when the top one finishes, until no new one comes for the given
     * span of app time.
     */
    public static Activity settle(Activity current, long quietMillis) {
        Application app = RuntimeEnvironment.getApplication();
        long quiet = 0;
        while (quiet < quietMillis) {
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                startService(service);
                continue;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                ActivityController<? extends Activity> before = null;
                for (ActivityController<? extends Activity> controller : sControllers) {
                    if (controller.get() == current) {
                        before = controller.pause();
                    }
                }
                ShadowActivity.IntentForResult forResult = shadowOf(app).peekNextStartedActivityForResult();
                boolean wantsResult = forResult != null && forResult.intent == next;
                if (wantsResult) {
                    shadowOf(app).getNextStartedActivityForResult();
                }
                Activity started = start(next);
                if (before != null) {
                    before.stop();
                    if (current.isFinishing()) {
                        before.destroy();
                    }
                }
                current = started;
                if (wantsResult) {
                    sResultTo.put(current, next);
                }
                quiet = 0;
                continue;
            }
            Activity below = current.isFinishing() ? back(current) : null;
            if (below != null) {
                current = below;
                quiet = 0;
                continue;
            }
            run(100);
            quiet += 100;
        }
        return current;
    }

    /**
     * Ends the finishing top activity and brings back the one below it (the last one started
     * before it that is still there), with the result it asked for; or, if the top one has ended
     * already, gives the one on top now. Null when there is none.
     */
    private static Activity back(Activity top) {
        ActivityController<? extends Activity> ending = null;
        ActivityController<? extends Activity> below = null;
        for (ActivityController<? extends Activity> controller : sControllers) {
            if (controller.get() == top) {
                ending = controller;
            } else if (!controller.get().isFinishing() && !controller.get().isDestroyed()) {
                below = controller;
            }
        }
        if (ending == null || below == null || top.isDestroyed()) {
            return below == null ? null : below.get();
        }
        ending.pause();
        Intent request = sResultTo.remove(top);
        if (request != null) {
            shadowOf(below.get()).receiveResult(request, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        }
        below.restart().resume();
        ending.stop().destroy();
        return below.get();
    }

    public static Activity settle(Activity current) {
        return settle(current, 5000);
    }

    /** Lets the given span of app time pass, with real time for background threads. */
    public static void run(long millis) {
        for (long done = 0; done < millis; done += 50) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * What the phone does once the activity's window is drawn, which Robolectric never does: the
     * surface of each SurfaceView in it is created, at the view's size, and the view's holder
     * callbacks are told.
     */
    public static void createSurfaces(Activity activity) {
        createSurfaces(activity.getWindow().getDecorView());
    }

    private static void createSurfaces(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                createSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The activity's name and the texts it shows, with those of a dialog open over it. */
    public static String screen(Activity activity) {
        StringBuilder screen = new StringBuilder(activity.getClass().getSimpleName());
        collectTexts(activity.getWindow().getDecorView(), screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.append("\n dialog:");
            collectTexts(dialog.getWindow().getDecorView(), screen);
        }
        return screen.toString();
    }

    private static void collectTexts(View view, StringBuilder screen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), screen);
            }
        }
    }

    @Test
    public void start() throws Exception {
        startStandIns();
        System.out.println("The app rests on: " + screen(launch()));
    }
}
