/*
 * Tests the update offer on the two main screens. The server's "chief" and "patrol" version
 * records are raised to "10001", and the test looks among the shown dialogs for one whose title
 * view reads 发现新版本. Each test puts the versions back to "10000" in finally, so the shared server
 * data stays unchanged for later tests even when an assertion fails. The second test first turns
 * the automatic check off through SetActivity's switch, then expects neither main screen to show
 * an offer over a 1.5 s watch.
 */
package com.cylario.xhy.welcome;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.MainActivity;
import com.cylario.xhy.my.activity.SetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The main screen compares the server's version and offers the update. */
public class UpdateJobTest extends AppTestCase {

    @Test
    public void mainScreenOffersANewerServerVersion() {
        JSONObject chief = server.find("versions", "flag", "chief");
        chief.put("version", "10001");
        try {
            start(MainActivity.class, login("hz001", "123456"));
            // Gives the main screen's version request and its reply 1.5 s to run before the dialog
            // is polled for.
            idleFor(1500);
            waitFor("the update offer", () -> offered("发现新版本"));
        } finally {
            chief.put("version", "10000");
        }
    }

    @Test
    public void withAutomaticChecksOffNeitherMainScreenOffersByItself() {
        JSONObject chief = server.find("versions", "flag", "chief");
        JSONObject patrol = server.find("versions", "flag", "patrol");
        chief.put("version", "10001");
        patrol.put("version", "10001");
        try {
            Intent main = login("hz001", "123456");
            SetActivity set = start(SetActivity.class, new Intent(app, SetActivity.class));
            ((Switch) set.findViewById(R.id.updata_switch)).setChecked(false);
            // Both main screens start only after the switch is off, and each gets the same 1.5 s
            // idle in which the first test's offer appears.
            start(MainActivity.class, main);
            idleFor(1500);
            start(com.cylario.xhy.xhy.activity.MainActivity.class, login("xh001", "123456"));
            idleFor(1500);
            // Polls every 50 ms for 1.5 s of wall time and fails as soon as an offer shows,
            // because a single check could miss a dialog that appears late.
            for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; idleFor(50)) {
                assertFalse(offered("发现新版本"));
            }
        } finally {
            chief.put("version", "10000");
            patrol.put("version", "10000");
        }
    }

    /**
     * True only for a dialog still showing whose R.id.title text equals title exactly; dialogs
     * without that view are skipped, and the isShowing check passes over dialogs shown earlier
     * that have since closed.
     */
    static boolean offered(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.title);
            if (dialog.isShowing() && view != null && title.equals(view.getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
