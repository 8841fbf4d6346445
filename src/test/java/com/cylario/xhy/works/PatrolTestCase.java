package com.cylario.xhy.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.Const;
import com.cylario.xhy.R;
import com.cylario.xhy.network.ApiService;
import com.cylario.xhy.service.LocationService;
import com.cylario.xhy.service.UploadService;
import com.luck.picture.lib.PictureSelectorActivity;


import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the patrol and report tests share: the device's location and pictures, the work tab, own rows. */
abstract class PatrolTestCase extends AppTestCase {

    /** Rows a test added to the server's data, removed after it. */
    private final List<Object[]> added = new ArrayList<>();
    private ServiceController<LocationService> locationService;
    private ServiceController<UploadService> uploadService;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void removeOwnRows() {
        try {
            for (int i = screens.size() - 1; i >= 0; i--) {
                screens.get(i).pause().stop().destroy(); // stops the screens' timers
            }
        } finally {
            if (locationService != null) {
                locationService.destroy();
            }
            if (uploadService != null) {
                uploadService.destroy();
            }
            for (Object[] row : added) {
                server.list((String) row[0]).remove(row[1]);
            }
            Const.taskId = "";
            Const.taskStatus = "";
            Const.rvReachCode = "";
            Const.IsRecordTrack = false;
            Const.inspTrackList.clear();
            Const.inspTrackStateList.clear();
            Const.inspLastPoint = null;
            Const.inspTotalMeters = 0;
            Const.inspTotalSecs = 0;
        }
    }

    /** Adds a row to a list of the server's data for this test only. */
    protected JSONObject add(String key, JSONObject row) {
        server.list(key).add(0, row);
        return removedAfter(key, row);
    }

    /** A row the test made the server add, removed after the test. */
    protected JSONObject removedAfter(String key, JSONObject row) {
        added.add(new Object[]{key, row});
        return row;
    }

    /** A patrol of the user on the reach, in the given status, with track points (lgtd, lttd pairs). */
    protected JSONObject task(String id, String userid, String status, String hdbm, double... points) {
        JSONObject reach = server.find("reaches", "hdbm", hdbm);
        JSONObject task = new JSONObject(true);
        task.put("id", id);
        task.put("userid", userid);
        task.put("status", status);
        task.put("starttime", "2026-12-01 09:00:00");
        task.put("endtime", "");
        task.put("riverType", "1");
        for (String key : new String[]{"hdbm", "hdmc", "rvcd", "rvnm", "lgtd", "lttd"}) {
            task.put(key, reach.getString(key));
        }
        task.put("rvlength", reach.getString("length"));
        task.put("zongtime", "600");
        task.put("zonglength", "300");
        task.put("zongtimestr", "");
        JSONArray track = new JSONArray();
        for (int i = 0; i + 1 < points.length; i += 2) {
            JSONObject p = new JSONObject(true);
            p.put("lgtd", String.valueOf(points[i]));
            p.put("lttd", String.valueOf(points[i + 1]));
            p.put("datatime", "2026-12-01 09:0" + i / 2 + ":00");
            p.put("suspend", "");
            track.add(p);
        }
        task.put("userPosition", track);
        task.put("photos", new JSONArray());
        return add("tasks", task);
    }

    /** The user's patrol on the server that is not ended, or null. */
    protected static JSONObject activeTask(String userid) {
        for (Object o : server.list("tasks")) {
            JSONObject task = (JSONObject) o;
            if (userid.equals(task.getString("userid")) && !"2".equals(task.getString("status"))) {
                return task;
            }
        }
        return null;
    }

    /** Starts a screen as start() does, and closes it after the test. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Opens the work tab of the chief's main screen. */
    protected Activity workTab(String account) {
        Activity main = open(com.cylario.xhy.home.activity.MainActivity.class, login(account, "123456"));
        click(main, R.id.btn_task);
        return main;
    }

    /** An item of a work tab grid (TaskCkglLayout and its kind: one row of items). */
    protected static View item(Activity screen, int grid, int index) {
        return ((ViewGroup) ((ViewGroup) screen.findViewById(grid)).getChildAt(0)).getChildAt(index);
    }

    protected static void clickItem(Activity screen, int grid, int index) {
        item(screen, grid, index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the patrol screen shows the reach's course and has its open events, as a user does
     * before starting: the course's late answer would otherwise close DialogUtil's one dialog that a
     * start opens, and while the events load the screen shows no error dialog.
     */
    protected static void waitForTheReach(Activity patrol) {
        com.amap.api.maps.AMap map = ((com.amap.api.maps.MapView) patrol.findViewById(R.id.mapview)).getMap();
        waitFor("the reach's course and events on the map", () -> {
            try {
                Field lines = com.amap.api.maps.AMap.class.getDeclaredField("polylines");
                lines.setAccessible(true);
                Field loadingEvents = patrol.getClass().getDeclaredField("isGettingEve");
                loadingEvents.setAccessible(true);
                return !((List<?>) lines.get(map)).isEmpty() && !loadingEvents.getBoolean(patrol);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The platform starts the location service the patrol screen asked for. */
    protected void runLocationService() {
        Intent asked = shadowOf(app).getNextStartedService();
        assertNotNull("the patrol screen starts the location service", asked);
        assertEquals("com.cylario.locationservice", asked.getAction());
        locationService = Robolectric.buildService(LocationService.class, asked).create();
    }

    /** The platform runs the upload service the app asked for (it asks when it stores a point or an event). */
    protected void runUploadService() {
        uploadService = Robolectric.buildService(UploadService.class).create();
    }

    /** A GPS fix given to the platform's location manager, two seconds after the last (the interval the app asks for). */
    protected void fix(double lgtd, double lttd) {
        idleFor(2000);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lgtd);
        location.setLatitude(lttd);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A photo in the device's picture folder, as a camera leaves it. */
    protected static File photo(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clicks the view that opens the media picker, lets the picker answer and hands its result back. */
    protected static void pickPhotos(Activity screen, int view) {
        click(screen, view);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), asked.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, asked.intent).create().get();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the screen started for a result and hands that result back. */
    protected <T extends Activity> T forResult(Activity screen, Class<T> cls) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).peekNextStartedActivityForResult();
        assertEquals(cls.getName(), asked.intent.getComponent().getClassName());
        return open(cls, asked.intent);
    }

    protected static void returnResult(Activity screen, Activity from) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button showing the text in the latest open dialog that has one (waiting for it to open). */
    protected static void dialogButton(String text) {
        waitFor("an open dialog showing " + text, () -> dialogShows(text));
        List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && find(dialogs.get(i).getWindow().getDecorView(), text) != null) {
                clickText(dialogs.get(i).getWindow().getDecorView(), text);
                return;
            }
        }
    }

    /**
     * Clicks the view until a dialog showing the text is open: the screen's own loads close
     * DialogUtil's one dialog as they finish, so a user taps again.
     */
    protected static void clickForDialog(Activity screen, int view, String text) {
        waitFor("a dialog showing " + text, () -> {
            if (!dialogShows(text)) {
                click(screen, view);
            }
            return dialogShows(text);
        });
    }

    /** Waits for the notice a started patrol shows (the reach's photo standard) and confirms it, as its reader does. */
    protected static void confirmPhotoStandard() {
        android.app.Dialog[] notice = new android.app.Dialog[1];
        waitFor("the photo standard notice", () -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                android.widget.TextView content = dialog.findViewById(R.id.content);
                if (dialog.isShowing() && content != null && content.getText().toString().startsWith("本次巡查需拍照上传")) {
                    notice[0] = dialog;
                }
            }
            return notice[0] != null;
        });
        clickText(notice[0].getWindow().getDecorView(), "确定");
    }

    /** Whether an open dialog shows the text. */
    protected static boolean dialogShows(String text) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the view of the screen (or dialog) that shows the text. */
    protected static void clickText(View root, String text) {
        View button = find(root, text);
        assertNotNull("a view showing " + text, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean findText(View root, String text) {
        return find(root, text) != null;
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
