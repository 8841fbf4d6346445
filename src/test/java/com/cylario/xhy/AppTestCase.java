package com.cylario.xhy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.mylibrary.utils.OkHttpClientManager;
import com.cylario.xhy.login.activity.LoginActivity;
import com.cylario.xhy.welcome.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.XhyServer;

/**
 * Runs the app under Robolectric against the replacement server, started once in-process on a free
 * loopback port that the app's ApiConfig and the GIS stand-in are pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final XhyServer server;

    static {
        try {
            server = XhyServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("xhy.server", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("xhy.gis", "127.0.0.1:" + server.port());
    }

    protected Application app;

    @Before
    public void startApplication() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // a device installs the manifest's content providers; Picasso.get() takes its context from its own
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // MyApplication does its setup one second after start
        idleFor(1000);
    }

    /**
     * Each test's app gets its own event bus, as a new process would: the one an earlier test used may hold
     * a delivery to the main thread that the looper's reset between tests dropped, after which it delivers
     * nothing posted from other threads.
     */
    @Before
    public void freshEventBus() throws Exception {
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Ends the upload services a test started: their worker threads share the app's upload flags and store. */
    @org.junit.After
    public void endUploads() throws InterruptedException {
        for (Thread worker : Thread.getAllStackTraces().keySet()) {
            if ("UploadService".equals(worker.getName())) {
                worker.interrupt();
                worker.join(2000);
            }
        }
        com.cylario.xhy.network.ApiService.isuploading = false;
        Const.isUploadingEve = false;
    }

    /** Lets the main looper's clock run on by the time given. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (the server answers on worker threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The device's connection drops (true) or comes back (false): every HTTP call of the app fails meanwhile. */
    protected static void networkDown(boolean down) throws Exception {
        java.lang.reflect.Field client = OkHttpClientManager.class.getDeclaredField("mOkHttpClient");
        client.setAccessible(true);
        java.util.List<com.squareup.okhttp.Interceptor> interceptors =
                ((com.squareup.okhttp.OkHttpClient) client.get(OkHttpClientManager.getInstance())).interceptors();
        if (down) {
            interceptors.add(DOWN);
        } else {
            interceptors.remove(DOWN);
        }
    }

    private static final com.squareup.okhttp.Interceptor DOWN = chain -> {
        throw new java.io.IOException("the network is down");
    };

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The next activity the app started, waiting for it. */
    protected Intent nextStarted(String what) {
        Intent[] started = new Intent[1];
        waitFor(what, () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Logs in on the login screen as a user would, and answers the main screen the app opens. */
    protected Intent login(String account, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        idleFor(1000); // the screen fills its account list after a second
        ((TextView) login.findViewById(R.id.autoTxt_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return nextStarted("the main screen after login");
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + activity.getResources().getResourceEntryName(id), view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest dialog's content view. */
    protected static String dialogContent() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView content = dialog == null ? null : dialog.findViewById(R.id.content);
        return content == null ? null : content.getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
