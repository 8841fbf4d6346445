/* Replacement backend server (see XhyServer): patrols and event reports: patrol tasks and their track
   points, event reports with their photos, video and voice, and their re-edit. A report sent again
   (the same reporter and report time, as the app's offline store resends it) updates the one stored. */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class PatrolApi {

    static void register(XhyServer s) {
        s.on("app-UserPosition-addUserPosition", r -> {
            JSONObject task = s.find("tasks", "id", r.get("userPositionBean.taskid"));
            if (task == null) {
                return XhyServer.refused("巡河任务不存在");
            }
            JSONObject point = new JSONObject(true);
            point.put("lgtd", r.get("userPositionBean.lgtd"));
            point.put("lttd", r.get("userPositionBean.lttd"));
            point.put("datatime", r.get("userPositionBean.datatime"));
            point.put("suspend", "0");
            task.getJSONArray("userPosition").add(point);
            return XhyServer.ok();
        });

        s.on("appwf-EventWf-submitEventApp", r -> {
            JSONObject event = null;
            for (Object o : s.list("events")) {
                JSONObject e = (JSONObject) o;
                if (e.getString("reporterid").equals(r.get("eventBean.reporterid"))
                        && e.getString("reportdate").equals(r.get("eventBean.reportdate"))) {
                    event = e;
                }
            }
            if (event == null) {
                event = new JSONObject(true);
                event.put("id", s.newId());
                s.list("events").add(0, event);
            }
            for (String key : new String[]{"eventtype", "eventname", "eventcontent", "eventleavel", "reporterid",
                    "reportdate", "address", "sprid", "handlperson", "lgtd", "lttd", "rvcd", "hdbm", "clfs", "taskid"}) {
                event.put(key, r.get("eventBean." + key));
            }
            JSONObject reporter = s.find("users", "id", r.get("eventBean.reporterid"));
            event.put("reporter", reporter == null ? "" : reporter.getString("realname"));
            event.put("adminduty", reporter == null ? "" : reporter.getString("duty"));
            JSONObject reach = s.find("reaches", "hdbm", r.get("eventBean.hdbm"));
            event.put("hdmc", reach == null ? "" : reach.getString("hdmc"));
            JSONObject river = s.find("rivers", "rvcd", r.get("eventBean.rvcd"));
            event.put("rvnm", river == null ? "" : river.getString("rvnm"));
            event.put("eventtypemc", typeName(s, r.get("eventBean.eventtype")));
            event.put("eventnamemc", typeName(s, r.get("eventBean.eventname")));
            event.put("status", "0");
            event.put("hpstatus", "待受理");
            setMedia(s, r, event, new ArrayList<>(), "", "");
            JSONArray process = new JSONArray();
            JSONObject reported = new JSONObject(true);
            reported.put("status", "0");
            reported.put("statusname", "上报");
            reported.put("handldate", event.getString("reportdate"));
            reported.put("handlperson", event.getString("reporter"));
            reported.put("adminduty", event.getString("adminduty"));
            reported.put("opinion", event.getString("eventcontent"));
            reported.put("photoArray", event.getJSONArray("beforeImgArray"));
            process.add(reported);
            event.put("eventProcess", process);
            event.put("followers", new JSONArray());
            return XhyServer.ok();
        });

        s.on("app-EventApp-updateEvent", r -> {
            JSONObject event = s.find("events", "id", r.get("eventBean.id"));
            if (event == null) {
                return XhyServer.refused("事件不存在");
            }
            if (!"0".equals(event.getString("status"))) {
                return XhyServer.refused("事件已受理，不能修改");
            }
            event.put("eventtype", r.get("eventBean.eventtype"));
            event.put("eventname", r.get("eventBean.eventname"));
            event.put("eventcontent", r.get("eventBean.eventcontent"));
            event.put("eventtypemc", typeName(s, r.get("eventBean.eventtype")));
            event.put("eventnamemc", typeName(s, r.get("eventBean.eventname")));
            List<String> kept = new ArrayList<>();
            for (String url : r.get("photourl").split(",")) {
                if (!url.trim().isEmpty()) {
                    kept.add(url.trim());
                }
            }
            setMedia(s, r, event, kept, r.get("videoUrl"), r.get("voiceUrl"));
            return XhyServer.ok();
        });
    }

    /** The user's patrol that runs or is paused, or null. */
    static JSONObject activeTask(XhyServer s, String userid) {
        for (Object o : s.list("tasks")) {
            JSONObject task = (JSONObject) o;
            if (userid.equals(task.getString("userid"))
                    && ("1".equals(task.getString("status")) || "3".equals(task.getString("status")))) {
                return task;
            }
        }
        return null;
    }

    /** An event type's (or a child type's) name from its code. */
    static String typeName(XhyServer s, String code) {
        for (Object o : s.list("eventTypes")) {
            JSONObject type = (JSONObject) o;
            if (code.equals(type.getString("value"))) {
                return type.getString("key");
            }
            for (Object c : type.getJSONArray("children")) {
                JSONObject child = (JSONObject) c;
                if (code.equals(child.getString("value"))) {
                    return child.getString("key");
                }
            }
        }
        return "";
    }

    /** The event's photos (the kept ones and the uploaded images), video and voice. */
    private static void setMedia(XhyServer s, XhyServer.Req r, JSONObject event, List<String> photos, String video, String voice) {
        for (XhyServer.Upload upload : r.files) {
            String url = s.keep(r, upload);
            String type = upload.type == null ? "" : upload.type;
            if (type.startsWith("video")) {
                video = url;
            } else if (type.startsWith("audio")) {
                voice = url;
            } else {
                photos.add(url);
            }
        }
        event.put("photobefore", String.join(",", photos));
        event.put("beforeImg", photos.isEmpty() ? "" : photos.get(0));
        event.put("beforeImgArray", photos);
        event.put("videoUrl", video);
        event.put("voiceUrl", voice);
    }
}
