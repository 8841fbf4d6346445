/* Replacement backend server (see XhyServer): patrols and event reports. Work counters; patrol tasks
   (start, pause, continue, stop, delete) with their track points, photo standard, photos and the
   reach's course; the patrol monitor; patrol history and its detail; open events and hand photos on
   the patrol map; event types, river and person pick lists; event reports with their photos, video
   and voice, and their re-edit; hand photos with likes and comments. A report or a track point sent
   again (the same reporter and report time, or the same point time, as the app's offline store
   resends them) updates the one stored. Rules and the photo standard come from "patrolSettings". */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PatrolApi {

    /** A small PNG served for the seeded hand photos. */
    private static final byte[] SEED_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");

    static void register(XhyServer s) {
        for (Object o : s.list("handPhotos")) {
            for (Object path : ((JSONObject) o).getJSONArray("photoArrays")) {
                if (!path.toString().startsWith("http")) {
                    s.serveFile("/" + path, SEED_PNG);
                }
            }
        }
        registerTasks(s);
        registerEvents(s);
        registerHandPhotos(s);
    }

    // ---- work counters, patrols, monitor, history ----

    private static void registerTasks(XhyServer s) {
        s.on("app-CyGzApp-dbts", r -> {
            String user = r.get("Userid");
            int running = monitored(s, user).size(), open = 0, todo = 0, done = 0;
            for (Object o : s.list("events")) {
                JSONObject e = (JSONObject) o;
                boolean handler = ids(e.getString("handlperson")).contains(user) || ids(e.getString("sprid")).contains(user);
                if (!"2".equals(e.getString("status")) && (user.equals(e.getString("reporterid")) || chiefOf(s, user, e.getString("hdbm")))) {
                    open++;
                }
                if (handler && "2".equals(e.getString("status"))) {
                    done++;
                } else if (handler) {
                    todo++;
                }
            }
            JSONObject answer = XhyServer.ok();
            answer.put("xhcount", String.valueOf(running));
            answer.put("sbzscount", String.valueOf(open));
            answer.put("dbcount", String.valueOf(todo));
            answer.put("yclcount", String.valueOf(done));
            return answer;
        });

        s.on("appwf-TaskWf-startTask", r -> {
            String user = r.get("taskBean.userid");
            if (activeTask(s, user) != null) {
                return XhyServer.refused("您有未结束的巡查任务，请先结束");
            }
            String hdbm = r.get("taskBean.hdbm");
            JSONObject reach = s.find("reaches", "hdbm", hdbm);
            JSONObject lake = reach == null ? s.find("lakes", "lakeCode", hdbm) : null;
            if (reach == null && lake == null) {
                return XhyServer.refused("河段不存在");
            }
            JSONObject place = reach != null ? reach : lake;
            double km = distanceKm(r.get("taskBean.lgtd"), r.get("taskBean.lttd"), place.getString("lgtd"), place.getString("lttd"));
            if (!"2".equals(r.get("taskBean.standard"))
                    && km > Double.parseDouble(settings(s).getString("nearKm"))) {
                JSONObject answer = XhyServer.refused("您当前距离" + (reach != null ? reach.getString("hdmc") : lake.getString("lakeName"))
                        + String.format("%.1f", km) + "公里，确定开始巡查吗？");
                answer.put("status", "-2");
                return answer;
            }
            JSONObject task = new JSONObject(true);
            task.put("id", s.newId());
            task.put("userid", user);
            task.put("status", "1");
            task.put("starttime", r.get("taskBean.starttime"));
            task.put("endtime", "");
            task.put("riverType", reach != null ? "1" : "2");
            task.put("hdbm", hdbm);
            task.put("hdmc", reach != null ? reach.getString("hdmc") : "");
            task.put("rvcd", place.getString("rvcd"));
            JSONObject river = s.find("rivers", "rvcd", place.getString("rvcd"));
            task.put("rvnm", reach != null ? reach.getString("rvnm") : lake.getString("lakeName"));
            task.put("rvlength", reach != null ? reach.getString("length") : (river == null ? "" : river.getString("rvlength")));
            task.put("lakeCode", lake != null ? hdbm : "");
            task.put("lakeName", lake != null ? lake.getString("lakeName") : "");
            task.put("weather", r.get("taskBean.weather"));
            task.put("lgtd", r.get("taskBean.lgtd"));
            task.put("lttd", r.get("taskBean.lttd"));
            task.put("zongtime", "0");
            task.put("zongtimestr", "");
            task.put("zonglength", "0");
            task.put("xhbz", "");
            task.put("userPosition", new JSONArray());
            task.put("photos", new JSONArray());
            s.list("tasks").add(0, task);
            JSONObject answer = XhyServer.ok();
            answer.put("taskid", task.getString("id"));
            return answer;
        });

        s.on("app-TaskApp-breakTask", r -> {
            JSONObject task = s.find("tasks", "id", r.get("taskBean.id"));
            if (task == null || !"1".equals(task.getString("status"))) {
                return XhyServer.refused("巡查任务不在进行中");
            }
            task.put("status", "3");
            task.put("zongtime", number(r.get("taskBean.zongtime")));
            task.put("zonglength", number(r.get("taskBean.zonglength")));
            JSONArray points = task.getJSONArray("userPosition");
            if (!points.isEmpty()) {
                points.getJSONObject(points.size() - 1).put("suspend", "1");
            }
            return XhyServer.ok();
        });

        s.on("app-TaskApp-reopenTask", r -> {
            JSONObject task = s.find("tasks", "id", r.get("taskBean.id"));
            if (task == null || !"3".equals(task.getString("status"))) {
                return XhyServer.refused("巡查任务未暂停");
            }
            task.put("status", "1");
            return XhyServer.ok();
        });

        s.on("app-TaskApp-discardTask", r -> {
            JSONObject task = s.find("tasks", "id", r.get("taskBean.id"));
            if (task == null) {
                return XhyServer.refused("巡查任务不存在");
            }
            s.list("tasks").remove(task);
            return XhyServer.ok();
        });

        s.on("appwf-TaskWf-endTask", r -> {
            JSONObject task = s.find("tasks", "id", r.get("taskBean.id"));
            if (task == null || "2".equals(task.getString("status"))) {
                return XhyServer.refused("巡查任务已结束或不存在");
            }
            String length = number(r.get("taskBean.zonglength"));
            if (Double.parseDouble(length) < Double.parseDouble(settings(s).getString("minLength"))) {
                JSONObject answer = XhyServer.refused("巡查里程太短");
                answer.put("status", "2");
                return answer;
            }
            long secs = (long) Double.parseDouble(number(r.get("taskBean.zongtime")));
            task.put("status", "2");
            task.put("endtime", r.get("taskBean.endtime"));
            task.put("zongtime", String.valueOf(secs));
            task.put("zonglength", length);
            task.put("zongtimestr", r.get("taskBean.zongtimestr").isEmpty()
                    ? secs / 3600 + "小时" + secs / 60 % 60 + "分钟" : r.get("taskBean.zongtimestr"));
            JSONObject answer = XhyServer.ok();
            answer.put("zongtimestr", task.getString("zongtimestr"));
            answer.put("zonglength", length);
            return answer;
        });

        s.on("app-UserPosition-addUserPosition", r -> {
            JSONObject task = s.find("tasks", "id", r.get("userPositionBean.taskid"));
            if (task == null) {
                return XhyServer.refused("巡河任务不存在");
            }
            JSONArray points = task.getJSONArray("userPosition");
            for (Object o : points) {
                JSONObject p = (JSONObject) o;
                if (r.get("userPositionBean.datatime").equals(p.getString("datatime"))
                        && r.get("userPositionBean.lgtd").equals(p.getString("lgtd"))
                        && r.get("userPositionBean.lttd").equals(p.getString("lttd"))) {
                    return XhyServer.ok();
                }
            }
            JSONObject point = new JSONObject(true);
            point.put("lgtd", r.get("userPositionBean.lgtd"));
            point.put("lttd", r.get("userPositionBean.lttd"));
            point.put("datatime", r.get("userPositionBean.datatime"));
            point.put("suspend", "");
            points.add(point);
            points.sort(Comparator.comparing(o -> ((JSONObject) o).getString("datatime")));
            return XhyServer.ok();
        });

        s.on("appwf-TaskWf-queryTaskParam", r -> {
            JSONObject task = s.find("tasks", "id", r.get("taskBean.id"));
            JSONObject set = settings(s);
            int asked = Integer.parseInt(set.getString("imgnum"));
            int done = task == null ? 0 : task.getJSONArray("photos").size();
            JSONObject param = new JSONObject(true);
            param.put("id", r.get("taskBean.id"));
            param.put("xzqh", r.get("taskBean.xzqh"));
            param.put("tpbz", set.getString("tpbz"));
            param.put("imgnum", String.valueOf(asked));
            param.put("yscnum", String.valueOf(done));
            param.put("img", done >= asked ? "1" : "0");
            param.put("info", "本次巡查需拍照上传" + asked + "张照片，已上传" + done + "张。" + set.getString("tpbz"));
            param.put("sctm", "");
            param.put("log", "0");
            JSONObject answer = XhyServer.ok();
            answer.put("param", param);
            return answer;
        });

        s.on("app-RiverApp-loadRiver", r -> {
            JSONObject reach = s.find("reaches", "hdbm", r.get("taskBean.hdbm"));
            JSONObject course = s.find("reachCourses", "hdbm", r.get("taskBean.hdbm"));
            if (reach == null) {
                JSONObject lake = s.find("lakes", "lakeCode", r.get("taskBean.hdbm"));
                if (lake == null) {
                    return XhyServer.refused("河段不存在");
                }
                reach = new JSONObject(true); // a lake: its place, no course
                reach.put("hdbm", lake.getString("lakeCode"));
                reach.put("rvnm", lake.getString("lakeName"));
                reach.put("hdmc", "");
                reach.put("lgtd", lake.getString("lgtd"));
                reach.put("lttd", lake.getString("lttd"));
            }
            JSONArray point = course == null ? new JSONArray() : course.getJSONArray("point");
            JSONObject hd = new JSONObject(true);
            hd.put("id", reach.getString("hdbm"));
            hd.put("rvnm", reach.getString("rvnm"));
            hd.put("hdmc", reach.getString("hdmc"));
            JSONArray line = point.isEmpty() ? null : point.getJSONArray(0);
            JSONArray last = point.isEmpty() ? null : point.getJSONArray(point.size() - 1);
            hd.put("startx", line == null ? reach.getString("lgtd") : line.getJSONArray(0).getString(0));
            hd.put("starty", line == null ? reach.getString("lttd") : line.getJSONArray(0).getString(1));
            hd.put("endx", last == null ? reach.getString("lgtd") : last.getJSONArray(last.size() - 1).getString(0));
            hd.put("endy", last == null ? reach.getString("lttd") : last.getJSONArray(last.size() - 1).getString(1));
            JSONObject answer = XhyServer.ok();
            answer.put("hdBean", hd);
            answer.put("point", point);
            return answer;
        });

        s.on("appwf-TaskWf-uploadTaskPicture", r -> {
            JSONObject task = s.find("tasks", "id", r.get("taskBean.id"));
            if (task == null) {
                return XhyServer.refused("巡查任务不存在");
            }
            if (r.files.isEmpty()) {
                return XhyServer.refused("请选择照片");
            }
            for (XhyServer.Upload upload : r.files) {
                task.getJSONArray("photos").add(s.keep(r, upload));
            }
            JSONObject answer = XhyServer.ok();
            answer.put("message", "上传成功");
            return answer;
        });

        s.on("appwf-TaskWf-queryYscImg", r -> {
            JSONObject task = s.find("tasks", "id", r.get("taskBean.id"));
            JSONObject answer = XhyServer.ok();
            answer.put("img", task == null ? new JSONArray() : task.getJSONArray("photos"));
            return answer;
        });

        s.on("appwf-TaskWf-delTaskImg", r -> {
            JSONObject task = s.find("tasks", "id", r.get("taskBean.id"));
            if (task == null || !task.getJSONArray("photos").remove(r.get("taskBean.ipPort"))) {
                return XhyServer.refused("照片不存在");
            }
            JSONObject answer = XhyServer.ok();
            answer.put("message", "删除成功");
            return answer;
        });

        s.on("app-TaskApp-queryTaskCountLine", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject task : monitored(s, r.get("userBean.id"))) {
                JSONObject user = s.find("users", "id", task.getString("userid"));
                JSONObject row = new JSONObject(true);
                row.put("id", task.getString("id"));
                row.put("userid", task.getString("userid"));
                row.put("username", user.getString("realname"));
                row.put("telphone", user.getString("telphone"));
                row.put("duty", user.getString("duty"));
                JSONObject region = s.find("regions", "xzqh", user.getString("xzqh"));
                row.put("dept", region == null ? "" : region.getString("name"));
                row.put("hdmc", task.getString("rvnm") + task.getString("hdmc"));
                row.put("starttime", task.getString("starttime"));
                row.put("endtime", task.getString("endtime"));
                row.put("status", task.getString("status"));
                row.put("statusname", "1".equals(task.getString("status")) ? "巡查中" : "暂停中");
                JSONArray points = new JSONArray();
                String lgtd = task.getString("lgtd"), lttd = task.getString("lttd"), time = task.getString("starttime");
                for (Object o : task.getJSONArray("userPosition")) {
                    JSONObject p = (JSONObject) o;
                    JSONObject point = new JSONObject(true);
                    point.putAll(p);
                    point.put("userid", task.getString("userid"));
                    point.put("username", user.getString("realname"));
                    point.put("taskid", task.getString("id"));
                    point.put("rvcd", task.getString("rvcd"));
                    point.put("status", task.getString("status"));
                    points.add(point);
                    lgtd = p.getString("lgtd");
                    lttd = p.getString("lttd");
                    time = p.getString("datatime");
                }
                row.put("lgtd", lgtd);
                row.put("lttd", lttd);
                row.put("x", lgtd);
                row.put("y", lttd);
                row.put("datatime", time);
                row.put("userPositionList", points);
                list.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("list", list);
            return answer;
        });

        s.on("app-TaskApp-queryTaskList", r -> {
            String user = r.get("taskBean.userid");
            String keyword = r.get("taskBean.keyword").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : s.list("tasks")) {
                JSONObject task = (JSONObject) o;
                if (!"2".equals(task.getString("status"))) {
                    continue;
                }
                boolean own = user.equals(task.getString("userid"));
                if (!(own || (!"my".equals(r.get("taskBean.my")) && chiefOf(s, user, task.getString("hdbm"))))) {
                    continue;
                }
                JSONObject row = historyRow(s, task);
                if (keyword.isEmpty() || (row.getString("rvnm") + row.getString("hdmc") + row.getString("username")).contains(keyword)) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JSONObject t) -> t.getString("starttime")).reversed());
            JSONObject answer = XhyServer.ok();
            answer.put("totalrows", rows.size());
            answer.put("rows", XhyServer.page(rows, r, 20));
            return answer;
        });

        s.on("app-TaskApp-queryTaskDetails", r -> {
            JSONObject task = s.find("tasks", "id", r.get("taskBean.id"));
            if (task == null) {
                return XhyServer.refused("巡查任务不存在");
            }
            JSONObject bean = historyRow(s, task);
            for (String key : new String[]{"endtime", "rvcd", "hdbm", "rvlength", "weather", "lgtd", "lttd", "riverType", "xhbz"}) {
                bean.put(key, task.getString(key));
            }
            JSONObject user = s.find("users", "id", task.getString("userid"));
            bean.put("telphone", user == null ? "" : user.getString("telphone"));
            JSONArray points = new JSONArray();
            for (Object o : task.getJSONArray("userPosition")) {
                JSONObject point = new JSONObject(true);
                point.putAll((JSONObject) o);
                point.put("taskid", task.getString("id"));
                point.put("userid", task.getString("userid"));
                point.put("hdbm", task.getString("hdbm"));
                point.put("rvcd", task.getString("rvcd"));
                points.add(point);
            }
            bean.put("userPosition", points);
            bean.put("event", eventsOf(s, task.getString("id")));
            JSONObject answer = XhyServer.ok();
            answer.put("taskBean", bean);
            return answer;
        });

        s.on("app-TaskApp-queryEventByTaskid", r -> {
            JSONObject answer = XhyServer.ok();
            answer.put("eventList", eventsOf(s, r.get("taskBean.id")));
            return answer;
        });
    }

    // ---- events: map, types, pick lists, report, re-edit ----

    private static void registerEvents(XhyServer s) {
        s.on("app-EventApp-getEventByUserStatus", r -> {
            String hdbm = r.get("eventBean.hdbm");
            JSONArray rows = new JSONArray();
            for (Object o : s.list("events")) {
                JSONObject e = (JSONObject) o;
                if (hdbm.equals(e.getString("hdbm")) && !"2".equals(e.getString("status")) && located(e)) {
                    JSONObject row = new JSONObject(true);
                    row.put("id", e.getString("id"));
                    row.put("eventname", e.getString("eventnamemc"));
                    row.put("lgtd", e.getString("lgtd"));
                    row.put("lttd", e.getString("lttd"));
                    row.put("status", e.getString("status"));
                    rows.add(row);
                }
            }
            JSONArray list = new JSONArray();
            for (Object o : s.list("handPhotos")) {
                JSONObject photo = (JSONObject) o;
                if (hdbm.equals(photo.getString("hdbm")) && located(photo)) {
                    JSONObject row = new JSONObject(true);
                    for (String key : new String[]{"id", "xingming", "address", "createtime", "decription", "lgtd", "lttd"}) {
                        row.put(key, photo.getString(key));
                    }
                    row.put("photoArrays", urls(r, photo.getJSONArray("photoArrays")));
                    list.add(row);
                }
            }
            JSONObject answer = XhyServer.ok();
            answer.put("rows", rows);
            answer.put("list", list);
            return answer;
        });

        s.on("app-EventApp-getEventLx", r -> {
            JSONObject answer = XhyServer.ok();
            answer.put("listbig", s.list("eventTypes"));
            return answer;
        });

        s.on("app-XmhhApp-selectRvList", r -> {
            Map<String, JSONObject> rivers = new LinkedHashMap<>();
            for (JSONObject reach : RiverApi.reachesOf(s, r.get("xmhhBean.userid"))) {
                JSONObject river = rivers.get(reach.getString("rvcd"));
                if (river == null) {
                    river = new JSONObject(true);
                    river.put("id", reach.getString("rvcd"));
                    river.put("rvcd", reach.getString("rvcd"));
                    river.put("rvnm", reach.getString("rvnm"));
                    river.put("name", "");
                    JSONArray sections = new JSONArray();
                    sections.add(section("全部河段", reach.getString("rvcd"), reach.getString("rvcd")));
                    river.put("rvSdBean", sections);
                    rivers.put(reach.getString("rvcd"), river);
                }
                river.getJSONArray("rvSdBean").add(section(reach.getString("hdmc"), reach.getString("hdbm"), reach.getString("rvcd")));
            }
            JSONObject answer = XhyServer.ok();
            answer.put("rvcd", rivers.isEmpty() ? "" : rivers.keySet().iterator().next());
            answer.put("rvFt", rivers.values());
            return answer;
        });

        s.on("appwf-EventWf-queryZjhz", r -> {
            String hdbm = r.get("eventBean.hdbm");
            if (hdbm.isEmpty()) {
                return XhyServer.refused("请先选择河段");
            }
            Map<String, JSONArray> byDuty = new LinkedHashMap<>();
            for (JSONObject chief : chiefsOf(s, hdbm, r.get("eventBean.handlperson"))) {
                byDuty.computeIfAbsent(chief.getString("duty"), k -> new JSONArray()).add(person(chief));
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, JSONArray> group : byDuty.entrySet()) {
                JSONObject row = new JSONObject(true);
                row.put("transition", "交办" + group.getKey());
                row.put("data", group.getValue());
                list.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("list", list);
            return answer;
        });

        s.on("app-EventApp-querySjclr", r -> {
            String search = r.get("eventBean.searchParam").trim();
            JSONArray persons = new JSONArray();
            for (JSONObject chief : chiefsOf(s, r.get("eventBean.hdbm"), r.get("eventBean.reporterid"))) {
                if (search.isEmpty() || chief.getString("realname").contains(search)) {
                    persons.add(person(chief));
                }
            }
            JSONObject answer = XhyServer.ok();
            answer.put("sjclrBean", persons);
            return answer;
        });

        s.on("app-EventApp-queryPost", r -> {
            JSONObject event = s.find("events", "id", r.get("eventBean.workflowId"));
            if (event == null) {
                return XhyServer.refused("事件不存在");
            }
            String user = r.get("userDevBean.telphone");
            JSONObject me = s.find("users", "id", user);
            int level = me == null ? 0 : Integer.parseInt(me.getString("xzcj"));
            JSONArray lower = new JSONArray(), upper = new JSONArray();
            for (JSONObject chief : chiefsOf(s, event.getString("hdbm"), user)) {
                JSONObject p = new JSONObject(true);
                p.put("userId", chief.getString("id"));
                p.put("name", chief.getString("realname"));
                p.put("duty", chief.getString("duty"));
                p.put("adminduty", chief.getString("duty"));
                p.put("checkStatus", "0");
                (Integer.parseInt(chief.getString("xzcj")) > level ? lower : upper).add(p);
            }
            JSONArray govlist = new JSONArray();
            if (!lower.isEmpty()) {
                govlist.add(step(event, "assign", "交办", "交办下级河长处理", lower));
            }
            if (!upper.isEmpty()) {
                govlist.add(step(event, "report", "上报", "上报上级河长协调", upper));
            }
            govlist.add(step(event, "finish", "办结", "处理完成，办结事件", new JSONArray()));
            JSONObject post = XhyServer.ok();
            post.put("govlist", govlist);
            JSONObject answer = XhyServer.ok();
            answer.put("appPost", post);
            return answer;
        });

        s.on("app-EventApp-queryEventDetails", r -> {
            JSONObject event = s.find("events", "id", r.get("eventBean.id"));
            if (event == null) {
                return XhyServer.refused("事件不存在");
            }
            JSONObject bean = new JSONObject(true);
            bean.put("photobefore", event.getString("photobefore"));
            bean.put("beforeImg", event.getString("beforeImg"));
            bean.put("beforeImgArray", event.getJSONArray("beforeImgArray"));
            String video = String.valueOf(event.getOrDefault("videoUrl", "")), voice = String.valueOf(event.getOrDefault("voiceUrl", ""));
            bean.put("videoUrl", video);
            bean.put("videoId", video.isEmpty() ? "" : event.getString("id") + "-video");
            bean.put("videoPicUrl", event.getString("beforeImg"));
            bean.put("videoArray", listOf(video));
            bean.put("voiceUrl", voice);
            bean.put("voiceId", voice.isEmpty() ? "" : event.getString("id") + "-voice");
            bean.put("voiceTime", "");
            bean.put("voiceArray", listOf(voice));
            bean.put("voiceNames", new JSONArray());
            JSONObject answer = XhyServer.ok();
            answer.put("eventBean", bean);
            return answer;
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
            boolean added = event == null;
            if (added) {
                event = new JSONObject(true);
                event.put("id", s.newId());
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
            if (added) { // listed only once whole, with its photos
                s.list("events").add(0, event);
            }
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

    // ---- hand photos ----

    private static void registerHandPhotos(XhyServer s) {
        s.on("app-XmhhApp-getXmhhList", r -> {
            String user = r.get("xmhhBean.userid");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : s.list("handPhotos")) {
                JSONObject photo = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"id", "xingming", "address", "createtime", "decription", "rvnm"}) {
                    row.put(key, photo.getString(key));
                }
                row.put("zancount", photo.getJSONArray("zans").size());
                row.put("plcount", String.valueOf(photo.getJSONArray("comments").size()));
                row.put("zanflag", photo.getJSONArray("zans").contains(user) ? "1" : "0");
                row.put("photoArrays", urls(r, photo.getJSONArray("photoArrays")));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JSONObject p) -> p.getString("createtime")).reversed());
            JSONObject answer = XhyServer.ok();
            answer.put("totalrows", rows.size());
            answer.put("rows", XhyServer.page(rows, r, 10));
            return answer;
        });

        s.on("app-XmhhApp-dianZan", r -> {
            JSONObject photo = s.find("handPhotos", "id", r.get("xmhhZanBean.xmhhid"));
            if (photo == null) {
                return XhyServer.refused("分享不存在");
            }
            if (photo.getJSONArray("zans").contains(r.get("xmhhZanBean.userid"))) {
                return XhyServer.refused("您已经赞过了");
            }
            photo.getJSONArray("zans").add(r.get("xmhhZanBean.userid"));
            return XhyServer.ok();
        });

        s.on("app-XmhhApp-qxZan", r -> {
            JSONObject photo = s.find("handPhotos", "id", r.get("xmhhZanBean.xmhhid"));
            if (photo == null || !photo.getJSONArray("zans").remove(r.get("xmhhZanBean.userid"))) {
                return XhyServer.refused("您还没有赞过");
            }
            return XhyServer.ok();
        });

        s.on("app-XmhhApp-xmhhinfo", r -> {
            JSONObject photo = s.find("handPhotos", "id", r.get("xmhhBean.id"));
            if (photo == null) {
                return XhyServer.refused("分享不存在");
            }
            List<Object> comments = new ArrayList<>(photo.getJSONArray("comments"));
            comments.sort(Comparator.comparing((Object c) -> ((JSONObject) c).getString("createtime")).reversed());
            JSONObject answer = XhyServer.ok();
            answer.put("totalrows", comments.size());
            answer.put("rows", XhyServer.page(comments, r, 10));
            return answer;
        });

        s.on("app-XmhhApp-pinglun", r -> {
            JSONObject photo = s.find("handPhotos", "id", r.get("xmhhCommentBean.xmhhid"));
            if (photo == null) {
                return XhyServer.refused("分享不存在");
            }
            if (r.get("xmhhCommentBean.content").trim().isEmpty()) {
                return XhyServer.refused("请输入评论内容");
            }
            JSONObject user = s.find("users", "id", r.get("xmhhCommentBean.userid"));
            JSONObject comment = new JSONObject(true);
            comment.put("id", s.newId());
            comment.put("userid", r.get("xmhhCommentBean.userid"));
            comment.put("xingming", user == null ? "" : user.getString("realname"));
            comment.put("content", r.get("xmhhCommentBean.content"));
            comment.put("createtime", now());
            photo.getJSONArray("comments").add(comment);
            return XhyServer.ok();
        });

        s.on("app-XmhhApp-addXmhh", r -> {
            if (r.files.isEmpty()) {
                return XhyServer.refused("请拍照之后再发布");
            }
            String place = r.get("xmhhBean.rvnm");
            JSONObject reach = s.find("reaches", "hdbm", place);
            JSONObject river = s.find("rivers", "rvcd", place);
            JSONObject photo = new JSONObject(true);
            photo.put("id", s.newId());
            photo.put("userid", r.get("userDevBean.telphone"));
            photo.put("xingming", r.get("xmhhBean.xingming"));
            photo.put("address", r.get("xmhhBean.address"));
            photo.put("createtime", now());
            photo.put("decription", r.get("xmhhBean.decription"));
            photo.put("hdbm", reach == null ? "" : place);
            photo.put("rvnm", reach != null ? reach.getString("hdmc") : river != null ? river.getString("rvnm") : place);
            photo.put("lgtd", r.get("xmhhBean.lgtd"));
            photo.put("lttd", r.get("xmhhBean.lttd"));
            photo.put("taskid", r.get("eventBean.taskid"));
            JSONArray urls = new JSONArray();
            for (XhyServer.Upload upload : r.files) {
                urls.add(s.keep(r, upload));
            }
            photo.put("photoArrays", urls);
            photo.put("zans", new JSONArray());
            photo.put("comments", new JSONArray());
            s.list("handPhotos").add(0, photo);
            JSONObject answer = XhyServer.ok();
            answer.put("message", "发布成功");
            return answer;
        });
    }

    // ---- helpers ----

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

    /** The patrols running or paused now that the user watches: on reaches or lakes they are chief of, or their own. */
    private static List<JSONObject> monitored(XhyServer s, String userid) {
        List<JSONObject> tasks = new ArrayList<>();
        for (Object o : s.list("tasks")) {
            JSONObject task = (JSONObject) o;
            String status = task.getString("status");
            if (("1".equals(status) || "3".equals(status))
                    && (userid.equals(task.getString("userid")) || chiefOf(s, userid, task.getString("hdbm")))) {
                tasks.add(task);
            }
        }
        return tasks;
    }

    /** Whether the user is a chief of the reach or lake. */
    private static boolean chiefOf(XhyServer s, String userid, String hdbm) {
        JSONObject place = s.find("reaches", "hdbm", hdbm);
        if (place == null) {
            place = s.find("lakes", "lakeCode", hdbm);
        }
        return place != null && place.getJSONArray("chiefs").contains(userid);
    }

    /** The chiefs of the reach or lake, but the given user. */
    private static List<JSONObject> chiefsOf(XhyServer s, String hdbm, String but) {
        JSONObject place = s.find("reaches", "hdbm", hdbm);
        if (place == null) {
            place = s.find("lakes", "lakeCode", hdbm);
        }
        List<JSONObject> chiefs = new ArrayList<>();
        if (place != null) {
            for (Object id : place.getJSONArray("chiefs")) {
                JSONObject chief = s.find("users", "id", id.toString());
                if (chief != null && !id.equals(but)) {
                    chiefs.add(chief);
                }
            }
        }
        return chiefs;
    }

    private static JSONObject person(JSONObject user) {
        JSONObject p = new JSONObject(true);
        p.put("userid", user.getString("id"));
        p.put("name", user.getString("realname"));
        p.put("adminduty", user.getString("duty"));
        p.put("xzcj", user.getString("xzcj"));
        return p;
    }

    private static JSONObject step(JSONObject event, String postId, String transition, String taskName, JSONArray persons) {
        JSONObject step = new JSONObject(true);
        step.put("taskId", event.getString("id"));
        step.put("postId", postId);
        step.put("transition", transition);
        step.put("taskName", taskName);
        step.put("data", persons);
        return step;
    }

    private static JSONObject section(String name, String id, String rvcd) {
        JSONObject section = new JSONObject(true);
        section.put("name", name);
        section.put("id", id);
        section.put("rvcd", rvcd);
        return section;
    }

    /** A patrol as the history list shows it. */
    private static JSONObject historyRow(XhyServer s, JSONObject task) {
        JSONObject user = s.find("users", "id", task.getString("userid"));
        JSONObject row = new JSONObject(true);
        row.put("id", task.getString("id"));
        row.put("userid", task.getString("userid"));
        row.put("username", user == null ? "" : user.getString("realname"));
        row.put("rvnm", task.getString("rvnm"));
        row.put("hdmc", task.getString("hdmc"));
        row.put("taskname", task.getString("rvnm") + task.getString("hdmc") + "巡查");
        row.put("starttime", task.getString("starttime"));
        row.put("updatetime", task.getString("endtime"));
        row.put("zongtime", (int) Double.parseDouble(number(task.getString("zongtime"))));
        row.put("zongtimestr", task.getString("zongtimestr"));
        row.put("zonglength", task.getString("zonglength"));
        row.put("status", task.getString("status"));
        row.put("sbsjnum", eventsOf(s, task.getString("id")).size());
        return row;
    }

    private static JSONArray eventsOf(XhyServer s, String taskid) {
        JSONArray events = new JSONArray();
        for (Object o : s.list("events")) {
            if (taskid.equals(((JSONObject) o).getString("taskid"))) {
                events.add(o);
            }
        }
        return events;
    }

    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : (joined == null ? "" : joined).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static JSONObject settings(XhyServer s) {
        return s.data.getJSONObject("patrolSettings");
    }

    /** The one text in a list, or an empty list for none. */
    private static JSONArray listOf(String text) {
        JSONArray list = new JSONArray();
        if (!text.isEmpty()) {
            list.add(text);
        }
        return list;
    }

    /** Number text as sent (none or "" counts as 0). */
    private static String number(String text) {
        if (text == null) {
            return "0";
        }
        try {
            Double.parseDouble(text);
            return text;
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    private static boolean located(JSONObject row) {
        return !"0".equals(number(row.getString("lgtd"))) && !"0".equals(number(row.getString("lttd")));
    }

    private static double distanceKm(String lgtd1, String lttd1, String lgtd2, String lttd2) {
        double la1 = Math.toRadians(Double.parseDouble(number(lttd1))), la2 = Math.toRadians(Double.parseDouble(number(lttd2)));
        double dLa = la2 - la1, dLo = Math.toRadians(Double.parseDouble(number(lgtd2)) - Double.parseDouble(number(lgtd1)));
        double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Stored file paths as URLs of this server. */
    private static JSONArray urls(XhyServer.Req r, JSONArray paths) {
        JSONArray urls = new JSONArray();
        for (Object path : paths) {
            urls.add(path.toString().startsWith("http") ? path : r.base + path);
        }
        return urls;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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
