package com.cylario.xhy.welcome;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.R;
import com.cylario.xhy.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** S6: the main screen compares the server's version and offers the update. */
public class UpdateJobTest extends AppTestCase {

    @Test
    public void mainScreenOffersANewerServerVersion() {
        JSONObject chief = server.find("versions", "flag", "chief");
        chief.put("version", "10001");
        try {
            start(MainActivity.class, login("hz001", "123456"));
            idleFor(1500);
            waitFor("the update offer", () -> offered("发现新版本"));
        } finally {
            chief.put("version", "10000");
        }
    }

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
