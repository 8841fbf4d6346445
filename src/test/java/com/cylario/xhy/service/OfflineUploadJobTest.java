/*
 * Tests that UploadService sends data kept while offline. The test puts a running task on the
 * server and removes the active network. It stores one track point and one event through
 * ApiService, restores the network and starts the service. It then waits until both are on the
 * server and the local store for "u6" reads empty. The task object added here is the one the
 * server holds, so the growth of its userPosition array shows the point arrived.
 */
package com.cylario.xhy.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.network.ApiService;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Points and events kept while offline are sent by UploadService once the network is back. */
public class OfflineUploadJobTest extends AppTestCase {

    @Test
    public void offlinePointAndEventAreSentWhenTheNetworkIsBack() {
        start(com.cylario.xhy.xhy.activity.MainActivity.class, login("xh002", "123456"));
        JSONObject task = new JSONObject();
        task.put("id", "t-offline");
        task.put("userid", "u6");
        task.put("status", "1");
        task.put("userPosition", new JSONArray());
        server.list("tasks").add(task);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // The original NetworkInfo is saved first so it can be put back; while it is null, the two
        // ApiService calls keep their data locally.
        shadowOf(cm).setActiveNetworkInfo(null);
        ApiService.putLocatePont("u6", "t-offline", "118.45", "36.70", "2026-12-17 09:00:00", "R001-01", "R001", "", "", false);
        ApiService.saveEventsToDB("", "", "u2", "R001-01", "1", "2026-12-17 09:05:00", "u6", "t-offline",
                "101", "2", "118.45", "36.70", "河面漂浮垃圾", "R001", "东岭镇1号桥", "1", "", "", "", "", "false");
        // Two rows, one per call, so readDataFromDB counts the kept event along with the kept
        // point.
        assertEquals(2, ApiService.readDataFromDB("u6").size());

        shadowOf(cm).setActiveNetworkInfo(network);
        org.robolectric.android.controller.ServiceController<UploadService> service =
                Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        waitFor("the point on the server", () -> !task.getJSONArray("userPosition").isEmpty());
        waitFor("the event on the server", () -> server.find("events", "reportdate", "2026-12-17 09:05:00") != null);
        assertEquals("河面漂浮垃圾", server.find("events", "reportdate", "2026-12-17 09:05:00").getString("eventcontent"));
        // Waiting for the emptied store, not only the server, checks that sent rows are deleted.
        waitFor("the local store emptied", () -> ApiService.readDataFromDB("u6").isEmpty());
        service.destroy();
        // Takes the added task out of the shared server list so later tests see it unchanged.
        server.list("tasks").remove(task);
    }
}
