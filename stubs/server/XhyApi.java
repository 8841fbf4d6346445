/* Replacement backend server (see XhyServer): the patroller's screens: river cards, clear-violation
   reports (types, rivers, report with files, history, detail, delete) and surveys. A report sent
   again (the same user and problem time, as the app's offline store resends it) updates the one
   stored. */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class XhyApi {

    static void register(XhyServer s) {
        s.on("app-QwzzApp-addQwzz", r -> {
            JSONObject report = null;
            for (Object o : s.list("clearReports")) {
                JSONObject c = (JSONObject) o;
                if (c.getString("userid").equals(r.get("qslInfo.userid")) && c.getString("wttime").equals(r.get("qslInfo.wttime"))) {
                    report = c;
                }
            }
            if (report == null) {
                report = new JSONObject(true);
                report.put("id", s.newId());
                s.list("clearReports").add(0, report);
            }
            for (String key : r.form.keySet()) {
                if (key.startsWith("qslInfo.")) {
                    report.put(key.substring("qslInfo.".length()), r.get(key));
                }
            }
            List<String> photos = new ArrayList<>();
            for (XhyServer.Upload upload : r.files) {
                String url = s.keep(r, upload);
                if (upload.type != null && upload.type.startsWith("video")) {
                    report.put("video", url);
                } else if (upload.type != null && upload.type.startsWith("audio")) {
                    report.put("voice", url);
                } else {
                    photos.add(url);
                }
            }
            report.put("photo", String.join(",", photos));
            return XhyServer.ok();
        });
    }

    /** The user's survey that is under way, or null. */
    static JSONObject activeSurvey(XhyServer s, String userid) {
        for (Object o : s.list("surveys")) {
            JSONObject survey = (JSONObject) o;
            if (userid.equals(survey.getString("userId")) && "1".equals(survey.getString("status"))) {
                return survey;
            }
        }
        return null;
    }
}
