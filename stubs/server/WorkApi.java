/* Replacement backend server (see XhyServer): work: event records and their handling, tasks, complaints, daily records, assessment ranking, analysis, policies, experience.
   (The next steps and persons of a handling, EventApp-queryPost, are PatrolApi's; the news list and
   the notices are HomeApi's.)
   An event row (data "events", written by PatrolApi's report) keeps codes in eventtype/eventname and
   their names in eventtypemc/eventnamemc; the answers give the names under eventtype/eventname and
   the codes under the mc fields, as the app's screens read them. sprid holds the ids of the event's
   current handlers, handlperson the ids of the latest handlers; a finished event ("2") has no sprid.
   Each eventProcess step names its handler (handlerid). Public complaints are events with
   eventsource "2" and no reporter. Relative file paths in the data ("hzz_file/...") are served by
   this server and answered as full URLs. */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class WorkApi {

    /** A small grey PNG served for the seed photos. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGOYiQMwDC0JANZccsFhdpeBAAAAAElFTkSuQmCC");

    static void register(XhyServer s) {
        serveSeedFiles(s);

        // ---- event records, detail, follow, delete, handling ----

        s.on("app-EventApp-queryEventLogList", r -> {
            String uid = r.get("eventBean.reporterid");
            boolean my = "my".equals(r.get("eventBean.my"));
            List<JSONObject> rows = events(s, e -> !complaint(e)
                    && (my ? uid.equals(e.getString("reporterid")) : visible(s, e, uid))
                    && matches(e, r.get("eventBean.status"), r.get("eventBean.rvcd")));
            return rows(s, r, rows);
        });

        s.on("app-EventApp-queryEventLogDetails", r -> detail(s, r, s.find("events", "id", r.get("eventBean.id")), "事件不存在"));

        s.on("app-EventApp-queryGzjbDetails", r -> {
            JSONObject event = s.find("events", "id", r.get("eventBean.id"));
            return detail(s, r, event != null && complaint(event) ? event : null, "投诉不存在");
        });

        s.on("app-EventApp-deleteEvent", r -> {
            JSONObject event = s.find("events", "id", r.get("eventBean.id"));
            if (event == null) {
                return XhyServer.refused("事件不存在");
            }
            if (!r.get("userDevBean.telphone").equals(event.getString("reporterid")) || !"0".equals(event.getString("status"))) {
                return XhyServer.refused("只能删除自己上报且未受理的事件");
            }
            s.list("events").remove(event);
            return XhyServer.ok();
        });

        // Handling (operate ""), urging ("1") or supervising ("3") an event, with an opinion and
        // photos. Handling by a current handler moves the event on along the chosen step
        // (transition, from EventApp-queryPost): to the step's persons (being handled), or, for
        // the finishing step or when no step was offered, to finished.
        s.on("appwf-EventWf-handleEventApp", r -> {
            JSONObject event = s.find("events", "id", r.get("eventBean.id"));
            String uid = r.get("userDevBean.telphone");
            String operate = r.get("eventBean.operate");
            if (event == null) {
                return XhyServer.refused("事件不存在");
            }
            if ("2".equals(event.getString("status"))) {
                return XhyServer.refused("事件已办结");
            }
            if (r.get("eventBean.opinion").trim().isEmpty()) {
                return XhyServer.refused("请填写意见");
            }
            boolean handle = !"1".equals(operate) && !"3".equals(operate);
            if (handle && !ids(event.getString("sprid")).contains(uid)) {
                return XhyServer.refused("您不是该事件的当前处理人");
            }
            List<String> next = ids(r.get("eventBean.handlperson"));
            String transition = r.get("transition");
            if (handle && next.isEmpty() && !transition.isEmpty() && !transition.contains("办结")) {
                return XhyServer.refused("请选择下一步处理人员");
            }
            List<Object> photos = new ArrayList<>();
            for (XhyServer.Upload upload : r.files) {
                photos.add(s.keep(r, upload));
            }
            String date = now();
            JSONObject user = s.find("users", "id", uid);
            JSONObject row = new JSONObject(true);
            row.put("status", handle ? "2" : "1");
            row.put("statusname", !handle ? ("1".equals(operate) ? "催办" : "督办")
                    : transition.isEmpty() ? (next.isEmpty() ? "办结" : "转办") : transition);
            row.put("handldate", date);
            row.put("handlperson", user == null ? "" : user.getString("realname"));
            row.put("handlerid", uid);
            row.put("adminduty", user == null ? "" : user.getString("duty"));
            row.put("opinion", r.get("eventBean.opinion"));
            row.put("photoArray", photos);
            row.put("fileNameArray", new JSONArray());
            row.put("fileUrlArray", new JSONArray());
            if (event.getJSONArray("eventProcess") == null) {
                event.put("eventProcess", new JSONArray());
            }
            event.getJSONArray("eventProcess").add(row);
            if (handle && next.isEmpty()) {
                event.put("status", "2");
                event.put("sprid", "");
                event.put("handlperson", uid);
                event.put("hpstatus", "已办结");
            } else if (handle) {
                event.put("status", "1");
                event.put("sprid", String.join(",", next));
                event.put("handlperson", String.join(",", next));
                event.put("hpstatus", row.getString("statusname") + "至" + names(s, String.join(",", next)));
            }
            JSONObject answer = XhyServer.ok();
            answer.put("message", row.getString("statusname") + "成功");
            return answer;
        });

        // ---- tasks ----

        s.on("app-EventApp-queryMyToDoList", r -> rows(s, r, tasks(s, r.get("userBean.id"), r.get("userBean.remark"),
                r.get("userBean.status"), r.get("userBean.rvcd"), r.get("userBean.clfs"))));

        // ---- complaints ----

        s.on("app-EventApp-queryGzjbList", r -> {
            String uid = r.get("eventBean.reporterid");
            return rows(s, r, events(s, e -> complaint(e) && visible(s, e, uid)));
        });

        // ---- daily records ----

        s.on("app-CyGzApp-getXhLogList", r -> {
            String uid = r.get("xhLogBean.userid");
            List<String> writers = new ArrayList<>();
            writers.add(uid);
            if (!"my".equals(r.get("xhLogBean.my"))) {
                for (JSONObject reach : RiverApi.reachesOf(s, uid)) {
                    writers.addAll(reach.getJSONArray("chiefs").toJavaList(String.class));
                    writers.addAll(reach.getJSONArray("patrols").toJavaList(String.class));
                }
            }
            List<JSONObject> logs = new ArrayList<>();
            for (Object o : s.list("xhLogs")) {
                if (writers.contains(((JSONObject) o).getString("userid"))) {
                    logs.add(log(s, (JSONObject) o));
                }
            }
            logs.sort((a, b) -> b.getString("updatetime").compareTo(a.getString("updatetime")));
            JSONObject answer = XhyServer.ok();
            answer.put("rows", XhyServer.page(logs, r, 10));
            return answer;
        });

        s.on("app-CyGzApp-addXhLog", r -> {
            JSONObject user = s.find("users", "id", r.get("xhLogBean.userid"));
            if (user == null) {
                return XhyServer.refused("用户不存在");
            }
            if (r.get("xhLogBean.description").trim().isEmpty()) {
                return XhyServer.refused("请填写日志信息");
            }
            JSONObject log = new JSONObject(true);
            log.put("id", s.newId());
            log.put("userid", user.getString("id"));
            log.put("title", r.get("xhLogBean.title"));
            log.put("description", r.get("xhLogBean.description"));
            log.put("updatetime", r.get("xhLogBean.updatetime").isEmpty() ? now() : r.get("xhLogBean.updatetime"));
            log.put("taskid", r.get("xhLogBean.taskid"));
            s.list("xhLogs").add(0, log);
            return XhyServer.ok();
        });

        s.on("app-TaskApp-queryTaskLog", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : s.list("xhLogs")) {
                if (!r.get("taskid").isEmpty() && r.get("taskid").equals(((JSONObject) o).getString("taskid"))) {
                    rows.add(log(s, (JSONObject) o));
                }
            }
            JSONObject answer = XhyServer.ok();
            answer.put("rows", rows);
            return answer;
        });

        s.on("app-TaskApp-updateXhbz", r -> {
            JSONObject task = s.find("tasks", "id", r.get("taskBean.id"));
            if (task == null) {
                return XhyServer.refused("巡河任务不存在");
            }
            task.put("xhbz", r.get("taskBean.xhbz"));
            return XhyServer.ok();
        });

        // ---- assessment ranking ----

        s.on("app-KhApp-queryKhListOfRank", r -> {
            List<JSONObject> ranks = new ArrayList<>();
            for (Object o : s.list("khScores")) {
                JSONObject score = (JSONObject) o;
                JSONObject chief = s.find("users", "id", score.getString("chiefid"));
                if (chief != null && score.getString("year").equals(r.get("khBean.khnd"))) {
                    JSONObject rank = new JSONObject(true);
                    rank.put("hzxm", chief.getString("realname"));
                    rank.put("khdf", score.getString("khdf"));
                    ranks.add(rank);
                }
            }
            ranks.sort((a, b) -> Double.compare(b.getDoubleValue("khdf"), a.getDoubleValue("khdf")));
            JSONObject answer = XhyServer.ok();
            answer.put("rankList", ranks);
            return answer;
        });

        // ---- analysis: events of a river (or a reach) within a period ----

        s.on("app-CyGzApp-ztTj", r -> statusCounts(s, reachesOfRiver(s, r.get("userBean.rvcd")), r));

        s.on("app-CyGzApp-ztTjNext", r -> {
            List<JSONObject> reaches = new ArrayList<>();
            JSONObject reach = s.find("reaches", "hdbm", r.get("riverHdBean.hdbm"));
            if (reach != null) {
                reaches.add(reach);
            }
            return statusCounts(s, reaches, r);
        });

        s.on("app-CyGzApp-eventLxTj", r -> {
            List<JSONObject> reaches = reachesOfRiver(s, r.get("userBean.rvcd"));
            String type = r.get("eventBean.eventtype");
            Map<String, String> typeNames = new java.util.TreeMap<>();
            Map<String, Integer> typeCounts = new LinkedHashMap<>();
            Map<String, Integer> reachCounts = new LinkedHashMap<>();
            for (JSONObject reach : reaches) {
                reachCounts.put(reach.getString("hdbm"), 0);
            }
            for (JSONObject e : events(s, e -> reachCounts.containsKey(e.getString("hdbm")))) {
                typeNames.put(e.getString("eventtype"), e.getString("eventtypemc"));
                if (inPeriod(e, r)) {
                    typeCounts.merge(e.getString("eventtype"), 1, Integer::sum);
                    if (type.isEmpty() || type.equals(e.getString("eventtype"))) {
                        reachCounts.merge(e.getString("hdbm"), 1, Integer::sum);
                    }
                }
            }
            JSONArray eventlist = new JSONArray();
            for (Map.Entry<String, String> t : typeNames.entrySet()) {
                JSONObject item = new JSONObject(true);
                item.put("eventtypemc", t.getValue());
                item.put("count", String.valueOf(typeCounts.getOrDefault(t.getKey(), 0)));
                eventlist.add(item);
            }
            JSONArray riverHdList = new JSONArray();
            for (JSONObject reach : reaches) {
                JSONObject item = new JSONObject(true);
                item.put("hdmc", reach.getString("hdmc"));
                item.put("count", String.valueOf(reachCounts.get(reach.getString("hdbm"))));
                riverHdList.add(item);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("eventlist", eventlist);
            answer.put("riverHdList", riverHdList);
            return answer;
        });

        // Water quality class ("1".."8") of each reach of the river, from its latest sample.
        s.on("app-CyGzApp-szTj", r -> {
            String[] names = {"one", "two", "three", "four", "five", "six", "seven", "eight"};
            int[] counts = new int[8];
            JSONArray riverHdList = new JSONArray();
            for (JSONObject reach : reachesOfRiver(s, r.get("userBean.rvcd"))) {
                JSONObject latest = null;
                for (Object o : s.list("reachQuality")) {
                    JSONObject sample = (JSONObject) o;
                    if (sample.getString("hdbm").equals(reach.getString("hdbm"))
                            && (latest == null || sample.getString("date").compareTo(latest.getString("date")) > 0)) {
                        latest = sample;
                    }
                }
                String quality = latest == null ? "" : latest.getString("waterquality");
                int q = quality.isEmpty() ? 0 : Integer.parseInt(quality);
                if (q >= 1 && q <= 8) {
                    counts[q - 1]++;
                }
                JSONObject item = new JSONObject(true);
                item.put("hdmc", reach.getString("hdmc"));
                item.put("waterquality", quality);
                riverHdList.add(item);
            }
            JSONObject answer = XhyServer.ok();
            for (int i = 0; i < 8; i++) {
                answer.put(names[i], String.valueOf(counts[i]));
            }
            answer.put("riverHdList", riverHdList);
            return answer;
        });

        // ---- policies (newsBean.lx "1"), experience ----

        s.on("app-IndexApp-getNewsList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject item : policies(s, r.get("newsBean.lx"))) {
                JSONObject row = new JSONObject(true);
                row.put("title", item.getString("title"));
                row.put("source", item.getString("source"));
                row.put("newstime", item.getString("newstime"));
                row.put("content", newsUrl(r, item));
                rows.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("rows", XhyServer.page(rows, r, 10));
            return answer;
        });

        s.on("app-CyGzApp-getJyjlList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : s.list("jyjl")) {
                JSONObject post = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"title", "type", "content", "createdate"}) {
                    row.put(key, post.getString(key));
                }
                row.put("creatername", names(s, post.getString("creater")));
                rows.add(row);
            }
            rows.sort((a, b) -> b.getString("createdate").compareTo(a.getString("createdate")));
            JSONObject answer = XhyServer.ok();
            answer.put("rows", XhyServer.page(rows, r, 10));
            return answer;
        });

        s.on("app-CyGzApp-addJyjl", r -> {
            if (s.find("users", "id", r.get("jyjlBean.creater")) == null) {
                return XhyServer.refused("用户不存在");
            }
            if (r.get("jyjlBean.title").trim().isEmpty() || r.get("jyjlBean.content").trim().isEmpty()) {
                return XhyServer.refused("请填写标题和内容");
            }
            JSONObject post = new JSONObject(true);
            post.put("id", s.newId());
            post.put("title", r.get("jyjlBean.title"));
            post.put("type", r.get("jyjlBean.type"));
            post.put("content", r.get("jyjlBean.content"));
            post.put("createdate", now().substring(0, 10));
            post.put("creater", r.get("jyjlBean.creater"));
            s.list("jyjl").add(0, post);
            JSONObject answer = XhyServer.ok();
            answer.put("message", "发布成功");
            return answer;
        });
    }

    // ---- events ----

    static boolean complaint(JSONObject e) {
        return "2".equals(e.getString("eventsource"));
    }

    /** A list field of a row, empty when the row has none. */
    static JSONArray list(JSONObject row, String key) {
        JSONArray list = row.getJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    /** The ids in a comma-separated list. */
    static List<String> ids(String csv) {
        List<String> ids = new ArrayList<>();
        for (String id : (csv == null ? "" : csv).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** The users' names for a comma-separated list of ids. */
    static String names(XhyServer s, String csv) {
        List<String> names = new ArrayList<>();
        for (String id : ids(csv)) {
            JSONObject user = s.find("users", "id", id);
            names.add(user == null ? id : user.getString("realname"));
        }
        return String.join(",", names);
    }

    /** Whether the user handled a step of the event. */
    static boolean handled(JSONObject e, String uid) {
        for (Object o : list(e, "eventProcess")) {
            JSONObject step = (JSONObject) o;
            if (uid.equals(step.getString("handlerid")) && !String.valueOf(step.getString("statusname")).matches("上报|投诉")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Events a user sees: those they reported, handle or handled, those on their reaches, and for
     * the chief's office (flag 10) all those of its district.
     */
    static boolean visible(XhyServer s, JSONObject e, String uid) {
        if (uid.equals(e.getString("reporterid")) || ids(e.getString("sprid")).contains(uid) || handled(e, uid)) {
            return true;
        }
        JSONObject reach = s.find("reaches", "hdbm", e.getString("hdbm"));
        JSONObject user = s.find("users", "id", uid);
        if (reach == null || user == null) {
            return false;
        }
        return reach.getJSONArray("chiefs").contains(uid) || reach.getJSONArray("patrols").contains(uid)
                || ids(user.getString("flag")).contains("10") && reach.getString("xzqh").startsWith(user.getString("xzqh").substring(0, 6));
    }

    /** The status filter ("" any) and the river or reach filter ("" any). */
    static boolean matches(JSONObject e, String status, String rvcd) {
        return (status.isEmpty() || status.equals(e.getString("status")))
                && (rvcd.isEmpty() || rvcd.equals(e.getString("hdbm")) || rvcd.equals(e.getString("rvcd")));
    }

    /** The events that pass the test, the latest report first. */
    static List<JSONObject> events(XhyServer s, Predicate<JSONObject> test) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.list("events")) {
            if (test.test((JSONObject) o)) {
                rows.add((JSONObject) o);
            }
        }
        rows.sort((a, b) -> b.getString("reportdate").compareTo(a.getString("reportdate")));
        return rows;
    }

    /**
     * A user's tasks: "dwcl" waiting for them, "wfq" reported by them, "wzj" handled on by them
     * to others; with the status and river filters, and the handling way ("1" reported counts
     * dispatched ones too; self-handled events are nobody's task).
     */
    static List<JSONObject> tasks(XhyServer s, String uid, String which, String status, String rvcd, String clfs) {
        return events(s, e -> {
            boolean mine;
            if ("wfq".equals(which)) {
                mine = uid.equals(e.getString("reporterid"));
            } else if ("wzj".equals(which)) {
                mine = handled(e, uid) && !ids(e.getString("sprid")).contains(uid) && !ids(e.getString("handlperson")).contains(uid);
            } else {
                mine = !"2".equals(e.getString("status")) && ids(e.getString("sprid")).contains(uid);
            }
            String way = e.getString("clfs");
            return mine && matches(e, status, rvcd)
                    && (clfs.isEmpty() || clfs.equals(way) || "1".equals(clfs) && "3".equals(way));
        });
    }

    /** A page of event rows, with the total. */
    static JSONObject rows(XhyServer s, XhyServer.Req r, List<JSONObject> events) {
        JSONArray rows = new JSONArray();
        for (Object e : XhyServer.page(events, r, 10)) {
            rows.add(row(s, r, (JSONObject) e));
        }
        JSONObject answer = XhyServer.ok();
        answer.put("totalrows", String.valueOf(events.size()));
        answer.put("rows", rows);
        return answer;
    }

    /** An event as the lists show it. */
    static JSONObject row(XhyServer s, XhyServer.Req r, JSONObject e) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"id", "eventcontent", "eventleavel", "clfs", "rvcd", "rvnm", "hdbm", "hdmc", "address",
                "reporter", "reporterid", "reportdate", "adminduty", "status", "hpstatus", "sprid", "xzcj", "lgtd", "lttd", "taskid"}) {
            row.put(key, e.getString(key) == null ? "" : e.getString(key));
        }
        row.put("eventtype", e.getString("eventtypemc"));
        row.put("eventname", e.getString("eventnamemc"));
        row.put("eventtypemc", e.getString("eventtype"));
        row.put("eventnamemc", e.getString("eventname"));
        row.put("eventsource", complaint(e) ? "2" : "1");
        if (row.getString("xzcj").isEmpty()) {
            JSONObject reach = s.find("reaches", "hdbm", e.getString("hdbm"));
            JSONObject region = reach == null ? null : s.find("regions", "xzqh", reach.getString("xzqh"));
            row.put("xzcj", region == null ? "" : region.getString("xzcj"));
        }
        row.put("statusname", statusName(e.getString("status")));
        row.put("prostatus", e.getString("status"));
        row.put("handlperson", names(s, e.getString("handlperson")));
        List<String> handlers = ids(e.getString("handlperson"));
        JSONObject first = handlers.isEmpty() ? null : s.find("users", "id", handlers.get(0));
        row.put("hadminduty", first == null ? "" : first.getString("duty"));
        StringBuilder flags = new StringBuilder();
        for (String id : ids(e.getString("sprid"))) {
            JSONObject user = s.find("users", "id", id);
            flags.append(flags.length() > 0 ? "," : "").append(user == null ? "" : user.getString("flag"));
        }
        row.put("sprflag", flags.toString());
        JSONArray steps = e.getJSONArray("eventProcess");
        row.put("hpdate", steps == null || steps.isEmpty() ? "" : steps.getJSONObject(steps.size() - 1).getString("handldate"));
        List<String> photos = urls(r, e.getJSONArray("beforeImgArray"));
        row.put("photobefore", String.join(",", photos));
        row.put("beforeImg", photos.isEmpty() ? "" : photos.get(0));
        row.put("beforeImgArray", photos);
        return row;
    }

    static String statusName(String status) {
        return "0".equals(status) ? "待受理" : "1".equals(status) ? "处理中" : "2".equals(status) ? "已办结" : "";
    }

    /** An event with its progress, as the detail shows it. */
    static JSONObject detail(XhyServer s, XhyServer.Req r, JSONObject e, String missing) {
        if (e == null) {
            return XhyServer.refused(missing);
        }
        JSONObject bean = row(s, r, e);
        bean.put("statusname", e.getString("hpstatus"));
        bean.put("voiceUrl", url(r, e.getString("voiceUrl")));
        bean.put("videoUrl", url(r, e.getString("videoUrl")));
        JSONArray process = new JSONArray();
        for (Object o : list(e, "eventProcess")) {
            JSONObject step = (JSONObject) ((JSONObject) o).clone();
            step.put("photoArray", urls(r, step.getJSONArray("photoArray")));
            step.put("fileUrlArray", urls(r, step.getJSONArray("fileUrlArray")));
            if (step.getJSONArray("fileNameArray") == null) {
                step.put("fileNameArray", new JSONArray());
            }
            process.add(step);
        }
        bean.put("eventProcess", process);
        JSONObject answer = XhyServer.ok();
        answer.put("eventBean", bean);
        return answer;
    }

    // ---- analysis ----

    static List<JSONObject> reachesOfRiver(XhyServer s, String rvcd) {
        List<JSONObject> reaches = new ArrayList<>();
        for (Object o : s.list("reaches")) {
            if (((JSONObject) o).getString("rvcd").equals(rvcd)) {
                reaches.add((JSONObject) o);
            }
        }
        return reaches;
    }

    /**
     * Whether the event was reported within the period: timeperiod "1week", "1month", "3month",
     * "6month" or "1year" back from now; else yn, a year or month ("2026", "2026-12"), or any time.
     */
    static boolean inPeriod(JSONObject e, XhyServer.Req r) {
        String period = r.get("timeperiod");
        String date = e.getString("reportdate");
        Calendar from = Calendar.getInstance();
        switch (period) {
            case "1week":
                from.add(Calendar.DAY_OF_MONTH, -7);
                break;
            case "1month":
                from.add(Calendar.MONTH, -1);
                break;
            case "3month":
                from.add(Calendar.MONTH, -3);
                break;
            case "6month":
                from.add(Calendar.MONTH, -6);
                break;
            case "1year":
                from.add(Calendar.YEAR, -1);
                break;
            default:
                return r.get("yn").isEmpty() || date.startsWith(r.get("yn"));
        }
        return date.compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(from.getTime())) >= 0;
    }

    /** Totals of the events on the reaches within the period: all, finished, not finished. */
    static JSONObject statusCounts(XhyServer s, List<JSONObject> reaches, XhyServer.Req r) {
        int all = 0;
        int done = 0;
        JSONArray riverHdList = new JSONArray();
        for (JSONObject reach : reaches) {
            int reachAll = 0;
            int reachDone = 0;
            for (JSONObject e : events(s, e -> reach.getString("hdbm").equals(e.getString("hdbm")) && inPeriod(e, r))) {
                reachAll++;
                reachDone += "2".equals(e.getString("status")) ? 1 : 0;
            }
            JSONObject item = new JSONObject(true);
            item.put("hdmc", reach.getString("hdmc"));
            item.put("etznum", String.valueOf(reachAll));
            item.put("etwnum", String.valueOf(reachDone));
            item.put("etmnum", String.valueOf(reachAll - reachDone));
            riverHdList.add(item);
            all += reachAll;
            done += reachDone;
        }
        JSONObject answer = XhyServer.ok();
        answer.put("sjzs", String.valueOf(all));
        answer.put("ycls", String.valueOf(done));
        answer.put("wcls", String.valueOf(all - done));
        answer.put("riverHdList", riverHdList);
        return answer;
    }

    // ---- daily records, news ----

    static JSONObject log(XhyServer s, JSONObject log) {
        JSONObject row = (JSONObject) log.clone();
        row.put("username", names(s, log.getString("userid")));
        return row;
    }

    /** The articles of a kind ("1" policies), the latest first. */
    static List<JSONObject> policies(XhyServer s, String lx) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.list("policies")) {
            if (((JSONObject) o).getString("lx").equals(lx)) {
                rows.add((JSONObject) o);
            }
        }
        rows.sort((a, b) -> b.getString("newstime").compareTo(a.getString("newstime")));
        return rows;
    }

    /** The article's page, with its id as the query the app appends to. */
    static String newsUrl(XhyServer.Req r, JSONObject item) {
        return r.base + "hzz_file/policy/" + item.getString("id") + ".html?newsBean.id=" + item.getString("id");
    }

    // ---- files ----

    static String url(XhyServer.Req r, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : r.base + path;
    }

    static List<String> urls(XhyServer.Req r, JSONArray paths) {
        List<String> urls = new ArrayList<>();
        if (paths != null) {
            for (Object path : paths) {
                urls.add(url(r, (String) path));
            }
        }
        return urls;
    }

    /** Serves the photos, videos, documents and policy pages the seed data names. */
    private static void serveSeedFiles(XhyServer s) {
        for (Object o : s.list("events")) {
            JSONObject e = (JSONObject) o;
            List<Object> photos = new ArrayList<>(list(e, "beforeImgArray"));
            for (Object step : list(e, "eventProcess")) {
                photos.addAll(list((JSONObject) step, "photoArray"));
            }
            for (Object photo : photos) {
                if (!((String) photo).startsWith("http")) {
                    s.serveFile("/" + photo, PNG);
                }
            }
            String video = e.getString("videoUrl");
            if (video != null && !video.isEmpty() && !video.startsWith("http")) {
                s.serveFile("/" + video, "ftypisom".getBytes(StandardCharsets.US_ASCII));
            }
        }
        for (Object o : s.list("documents")) {
            JSONObject doc = (JSONObject) o;
            s.serveFile("/" + doc.getString("path"), docx(doc.getJSONArray("text").toJavaList(String.class)));
        }
        for (Object o : s.list("policies")) {
            JSONObject item = (JSONObject) o;
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(item.getString("title")).append("</title></head><body>");
            for (Object p : item.getJSONArray("text")) {
                html.append("<p>").append(p).append("</p>");
            }
            s.serveFile("/hzz_file/policy/" + item.getString("id") + ".html", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A Word document (.docx) of the paragraphs. */
    private static byte[] docx(List<String> paragraphs) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("[Content_Types].xml"));
                zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                        + "<Default Extension=\"xml\" ContentType=\"application/xml\"/><Override PartName=\"/word/document.xml\" "
                        + "ContentType=\"application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml\"/></Types>")
                        .getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("word/document.xml"));
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><w:document "
                        + "xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>");
                for (String p : paragraphs) {
                    xml.append("<w:p><w:r><w:t>").append(p).append("</w:t></w:r></w:p>");
                }
                zip.write(xml.append("</w:body></w:document>").toString().getBytes(StandardCharsets.UTF_8));
            }
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
