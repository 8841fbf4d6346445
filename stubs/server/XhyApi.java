/* Replacement backend server (see XhyServer): the patroller's screens: clear-violation reports
   (types, rivers and their reaches in the user's region, report with files, history, detail, delete)
   and surveys (types, start, track points, stop, delete, survey records with photos). A report sent
   again (the same user and problem time, as the app's offline store resends it) updates the one
   stored. The patroller's river cards are RiverApi's (app-IndexApp-getMyRiverList). */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
            if (report.getString("wtlxmc") == null || report.getString("wtlxmc").isEmpty()) {
                report.put("wtlxmc", clearTypeName(s, report.getString("wtlx"), report.getString("wtmc")));
            }
            return XhyServer.ok();
        });

        s.on("app-QwzzApp-queryWtLx", r -> {
            JSONObject answer = XhyServer.ok();
            answer.put("listbig", s.list("clearTypes"));
            return answer;
        });

        // the rivers with reaches in the user's region, then a river's reaches (or a reach's sub-reaches)
        s.on("app-QwzzApp-selectRiverList", r -> {
            JSONObject user = s.find("users", "id", r.get("userBean.id"));
            if (user == null) {
                return XhyServer.refused("用户不存在");
            }
            String region = user.getString("xzqh");
            List<JSONObject> rivers = new ArrayList<>();
            for (Object o : s.list("rivers")) {
                JSONObject river = (JSONObject) o;
                if (!river.getString("rvnm").contains(r.get("userBean.rvnm")) || reaches(s, river.getString("rvcd"), "", region, "").isEmpty()) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("rvcd", river.getString("rvcd"));
                row.put("rvnm", river.getString("rvnm"));
                row.put("xzqh", region);
                row.put("hdbm", "");
                row.put("hdmc", "");
                rivers.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("list", XhyServer.page(rivers, r, 10));
            answer.put("total", rivers.size());
            return answer;
        });

        s.on("app-QwzzApp-selectSubRiverList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject reach : reaches(s, r.get("riverXzqhBean.rvcd"), r.get("riverXzqhBean.hdbm"),
                    r.get("riverXzqhBean.xzqh"), r.get("riverXzqhBean.rvnm"))) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"rvcd", "rvnm", "hdbm", "hdmc", "xzqh"}) {
                    row.put(key, reach.getString(key));
                }
                rows.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("list", rows);
            return answer;
        });

        s.on("app-QwzzApp-queryQwzzList", r -> {
            List<JSONObject> mine = new ArrayList<>();
            for (Object o : s.list("clearReports")) {
                JSONObject report = (JSONObject) o;
                if (report.getString("userid").equals(r.get("userBean.id"))) {
                    mine.add(report);
                }
            }
            mine.sort((a, b) -> b.getString("wttime").compareTo(a.getString("wttime")));
            JSONObject answer = XhyServer.ok();
            answer.put("list", XhyServer.page(mine, r, 10));
            answer.put("total", mine.size());
            return answer;
        });

        s.on("app-QwzzApp-queryQwzzDetails", r -> {
            JSONObject report = s.find("clearReports", "id", r.get("qwzzAppBean.id"));
            if (report == null) {
                return XhyServer.refused("填报记录不存在");
            }
            JSONObject answer = XhyServer.ok();
            answer.put("qwzzAppBean", report);
            return answer;
        });

        s.on("app-QwzzApp-deleteQwzz", r -> {
            JSONObject report = s.find("clearReports", "id", r.get("qwzzAppBean.id"));
            if (report == null) {
                return XhyServer.refused("填报记录不存在");
            }
            if (!report.getString("userid").equals(r.get("userDevBean.telphone"))) {
                return XhyServer.refused("只能删除本人的填报记录");
            }
            s.list("clearReports").remove(report);
            JSONObject answer = XhyServer.ok();
            answer.put("message", "删除成功");
            return answer;
        });

        s.on("app-SurveyApp-queryKclx", r -> {
            JSONObject answer = XhyServer.ok();
            answer.put("list", s.list("surveyTypes"));
            return answer;
        });

        s.on("app-SurveyApp-addSurvey", r -> {
            String userid = r.get("surveyBean.userId");
            if (activeSurvey(s, userid) != null) {
                return XhyServer.refused("当前有正在进行的勘查，请先结束");
            }
            JSONObject survey = new JSONObject(true);
            survey.put("id", s.newId());
            survey.put("userId", userid);
            survey.put("userName", r.get("surveyBean.userName"));
            survey.put("status", "1");
            survey.put("slgtd", r.get("surveyBean.slgtd"));
            survey.put("slttd", r.get("surveyBean.slttd"));
            survey.put("saddress", r.get("surveyBean.saddress"));
            survey.put("starttime", now());
            JSONArray locus = new JSONArray();
            locus.add(point(r.get("surveyBean.slgtd"), r.get("surveyBean.slttd")));
            survey.put("locus", locus);
            s.list("surveys").add(0, survey);
            JSONObject answer = XhyServer.ok();
            answer.put("surveyId", survey.getString("id"));
            return answer;
        });

        s.on("app-SurveyApp-addLocus", r -> {
            JSONObject survey = s.find("surveys", "id", r.get("locusBean.surveyId"));
            if (survey == null || !"1".equals(survey.getString("status"))) {
                return XhyServer.refused("勘查不存在或已结束");
            }
            survey.getJSONArray("locus").add(point(r.get("locusBean.lgtd"), r.get("locusBean.lttd")));
            return XhyServer.ok();
        });

        s.on("app-SurveyApp-endSurvey", r -> {
            JSONObject survey = s.find("surveys", "id", r.get("surveyBean.id"));
            if (survey == null || !"1".equals(survey.getString("status"))) {
                return XhyServer.refused("勘查不存在或已结束");
            }
            if (r.get("surveyBean.rvnm").trim().isEmpty()) {
                return XhyServer.refused("请选择勘查的河道");
            }
            survey.put("status", "2");
            for (String key : new String[]{"elgtd", "elttd", "eaddress", "hdbm", "rvcd", "rvnm"}) {
                survey.put(key, r.get("surveyBean." + key));
            }
            survey.put("endtime", now());
            double meters = 0;
            JSONArray locus = survey.getJSONArray("locus");
            for (int i = 1; i < locus.size(); i++) {
                meters += distance(locus.getJSONObject(i - 1), locus.getJSONObject(i));
            }
            survey.put("zonglength", String.format("%.2f", meters / 1000));
            JSONObject answer = XhyServer.ok();
            answer.put("message", "勘查已结束");
            answer.put("zonglength", survey.getString("zonglength"));
            answer.put("zongtimestr", survey.getString("starttime") + " 至 " + survey.getString("endtime"));
            return answer;
        });

        s.on("app-SurveyApp-delSurvey", r -> {
            JSONObject survey = s.find("surveys", "id", r.get("surveyBean.id"));
            if (survey == null) {
                return XhyServer.refused("勘查不存在");
            }
            if (!survey.getString("userId").equals(r.get("userDevBean.telphone"))) {
                return XhyServer.refused("只能删除本人的勘查");
            }
            s.list("surveys").remove(survey);
            s.list("surveyProjects").removeIf(p -> survey.getString("id").equals(((JSONObject) p).getString("surveyId")));
            JSONObject answer = XhyServer.ok();
            answer.put("message", "勘查已删除");
            return answer;
        });

        // a survey record (ProspectAddActivity): only during the user's survey under way, photos in field "img"
        s.on("app-SurveyApp-addSurveyProject", r -> {
            JSONObject survey = s.find("surveys", "id", r.get("surveyProjectBean.surveyId"));
            if (survey == null || !"1".equals(survey.getString("status"))
                    || !survey.getString("userId").equals(r.get("surveyProjectBean.userId"))) {
                return XhyServer.refused("请先开始勘查");
            }
            JSONObject project = new JSONObject(true);
            project.put("id", s.newId());
            for (String key : r.form.keySet()) {
                if (key.startsWith("surveyProjectBean.")) {
                    project.put(key.substring("surveyProjectBean.".length()), r.get(key));
                }
            }
            List<String> photos = new ArrayList<>();
            for (XhyServer.Upload upload : r.files) {
                photos.add(s.keep(r, upload));
            }
            project.put("photo", String.join(",", photos));
            s.list("surveyProjects").add(0, project);
            JSONObject answer = XhyServer.ok();
            answer.put("message", "勘查记录已提交");
            return answer;
        });
    }

    /** The reaches of the river under the reach code (all of them for "") in the region, whose name holds the text. */
    private static List<JSONObject> reaches(XhyServer s, String rvcd, String hdbm, String region, String text) {
        String prefix = region.replaceAll("0+$", "");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.list("reaches")) {
            JSONObject reach = (JSONObject) o;
            // a river lists its reaches, a reach its village reaches
            boolean level = hdbm.isEmpty() ? reach.getString("parent") == null : reach.getString("hdbm").startsWith(hdbm + "-");
            if (reach.getString("rvcd").equals(rvcd) && level
                    && reach.getString("xzqh").startsWith(prefix) && reach.getString("hdmc").contains(text)) {
                rows.add(reach);
            }
        }
        return rows;
    }

    /** "main-child" names of a clear-violation type and its sub type. */
    private static String clearTypeName(XhyServer s, String type, String name) {
        JSONObject main = s.find("clearTypes", "value", type);
        if (main == null) {
            return "";
        }
        for (Object o : main.getJSONArray("children")) {
            JSONObject child = (JSONObject) o;
            if (child.getString("value").equals(name)) {
                return main.getString("key") + "-" + child.getString("key");
            }
        }
        return main.getString("key");
    }

    private static JSONObject point(String lgtd, String lttd) {
        JSONObject point = new JSONObject(true);
        point.put("lgtd", lgtd);
        point.put("lttd", lttd);
        return point;
    }

    /** Metres between two points (haversine). */
    private static double distance(JSONObject a, JSONObject b) {
        double lat1 = Math.toRadians(a.getDoubleValue("lttd"));
        double lat2 = Math.toRadians(b.getDoubleValue("lttd"));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getDoubleValue("lgtd") - a.getDoubleValue("lgtd"));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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
