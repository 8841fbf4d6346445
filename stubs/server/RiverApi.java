/* Replacement backend server (see XhyServer): rivers and lakes: the user's rivers, one-river-one-file,
   one-river-one-policy, facilities, reservoirs. The user's rivers are the reaches and lakes the user
   (with "userBean.sub", also the chiefs under the user) is chief or patroller of; lakes come with the
   first page. A river's file and policy lists are keyed by its code (rvcd); facility lists keep to the
   user's region (a facility's "region" lies in it or under it). */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class RiverApi {

    static void register(XhyServer s) {
        s.on("app-IndexApp-getMyRiverList", r -> {
            Set<String> team = team(s, r.get("userBean.id"), "sub".equals(r.get("userBean.sub")));
            String query = r.get("userBean.hdmc").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : s.list("reaches")) {
                JSONObject reach = (JSONObject) o;
                if (holds(reach, team) && (reach.getString("hdmc").contains(query) || reach.getString("rvnm").contains(query))) {
                    rows.add(reachRow(s, reach));
                }
            }
            List<JSONObject> lakes = new ArrayList<>();
            for (Object o : s.list("lakes")) {
                JSONObject lake = (JSONObject) o;
                if (holds(lake, team) && lake.getString("lakeName").contains(query)) {
                    lakes.add(lakeRow(s, lake));
                }
            }
            JSONObject answer = XhyServer.ok();
            answer.put("totalrows", String.valueOf(rows.size() + lakes.size()));
            answer.put("rows", XhyServer.page(rows, r, 10));
            answer.put("lakeRows", r.getInt("pager.pageNo", 1) <= 1 ? lakes : new ArrayList<>());
            return answer;
        });

        // one river, one file
        for (Object o : s.list("riverFiles")) {
            JSONObject file = (JSONObject) o;
            if (!file.getString("intro").isEmpty()) {
                s.serveFile("/" + introPath(file), ("<html><head><meta charset=\"utf-8\"></head><body><p>"
                        + file.getString("intro") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        }
        // the approval documents of the rivers' policies, shown by the server's document viewer page
        for (Object o : s.list("approvals")) {
            JSONObject doc = (JSONObject) o;
            s.serveFile("/hzsysqz/pages/pdfjs/web/test_view.jsp?fileurl=" + doc.getString("fileurl"),
                    ("<html><head><meta charset=\"utf-8\"><title>" + doc.getString("title") + "</title></head><body><h3>"
                            + doc.getString("title") + "</h3><p>" + String.join("</p><p>", doc.getJSONArray("text").toJavaList(String.class))
                            + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        s.on("app-IndexApp-queryHhjj", r -> {
            JSONObject file = s.find("riverFiles", "rvcd", r.get("riverHdBean.rvcd"));
            if (file == null) {
                return XhyServer.refused("河流不存在");
            }
            JSONObject rvjj = new JSONObject(true);
            rvjj.put("url", file.getString("intro").isEmpty() ? "" : r.base + introPath(file));
            JSONObject answer = XhyServer.ok();
            answer.put("rvjj", rvjj);
            return answer;
        });

        s.on("app-IndexApp-zrqk", r -> {
            String rvcd = r.get("riverHdBean.rvcd");
            JSONObject river = s.find("rivers", "rvcd", rvcd);
            JSONObject file = s.find("riverFiles", "rvcd", rvcd);
            if (river == null || file == null) {
                return XhyServer.refused("河流不存在");
            }
            JSONObject zrzk = new JSONObject(true);
            zrzk.put("rvCd", rvcd);
            zrzk.put("rvNm", river.getString("rvnm"));
            for (String key : new String[]{"mnstln", "ttdrbsar", "avg_y_njls", "avg_y_njss"}) {
                zrzk.put(key, file.getString(key));
            }
            zrzk.put("zlList", ofRiver(s, "tributaries", rvcd, ""));
            JSONObject answer = XhyServer.ok();
            answer.put("zrzk", zrzk);
            return answer;
        });

        s.on("app-IndexApp-chiefInfo", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject reach : ofRiver(s, "reaches", r.get("riverHdBean.rvcd"), "")) {
                for (Object id : reach.getJSONArray("chiefs")) {
                    JSONObject user = s.find("users", "id", (String) id);
                    if (user != null) {
                        JSONObject row = new JSONObject(true);
                        row.put("hdmc", reach.getString("hdmc"));
                        row.put("name", user.getString("realname"));
                        row.put("hzflag", user.getString("duty"));
                        row.put("adminduty", user.getString("duty"));
                        row.put("telphone", user.getString("telphone"));
                        rows.add(row);
                    }
                }
            }
            return paged("hzml", rows, r, 10);
        });

        s.on("app-IndexApp-zlbhqk", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject reach : ofRiver(s, "reaches", r.get("riverHdBean.rvcd"), "")) {
                JSONObject region = s.find("regions", "xzqh", reach.getString("xzqh"));
                JSONObject city = region == null ? null : s.find("regions", "xzqh", region.getString("parent"));
                JSONObject care = s.find("reachCare", "hdbm", reach.getString("hdbm"));
                JSONObject row = new JSONObject(true);
                row.put("reachNm", reach.getString("hdmc"));
                row.put("cityname", city == null ? "" : city.getString("name"));
                row.put("areaname", region == null ? "" : region.getString("name"));
                row.put("reachln", reach.getString("length"));
                row.put("flctrpr", care == null ? "" : care.getString("flctrpr"));
                row.put("adagNm", care == null ? "" : care.getString("adagNm"));
                rows.add(row);
            }
            return paged("zlbhqk", rows, r, 10);
        });

        facilities(s, "app-IndexApp-queryQsk", "intakes", "qskrows", "swfnm", "swfcd");
        facilities(s, "app-IndexApp-querySz", "sluices", "szrows", "GATENM:gatenm", "GATECD:gatecd");
        facilities(s, "app-IndexApp-queryBz", "pumps", "bzrows", "PUMPNM:pumpnm", "PUMPCD:pumpcd");
        facilities(s, "app-IndexApp-queryShxm", "riverProjects", "shxmrows", "xmmc", "id");
        facilities(s, "app-IndexApp-querySyd", "waterSources", "sydrows", "srcNm", "srcCd");
        s.on("app-IndexApp-querySk", r -> paged("skrows",
                slim(ofRiver(s, "reservoirs", r.get("skAppBean.rvcd"), r.get("skAppBean.xzqh")), "resnm", "rescd"), r, 20));

        detail(s, "app-JcxxApp-queryQskDetails", "intakes", "swfcd", "qskBean.swfcd", "qskBean", "取水口不存在");
        detail(s, "app-JcxxApp-querySzDetails", "sluices", "gatecd", "gateInfoBean.gatecd", "gateInfoBean", "水闸不存在");
        detail(s, "app-JcxxApp-queryBzDetails", "pumps", "pumpcd", "pumpBean.pumpcd", "pumpBean", "泵站不存在");
        detail(s, "app-JcxxApp-queryShxmDetails", "riverProjects", "id", "shxmBean.id", "shxmBean", "项目不存在");
        detail(s, "app-JcxxApp-querYysSydDetails", "waterSources", "srcCd", "surfaceWaterBean.srcCd", "surfaceWaterBean", "水源地不存在");
        detail(s, "app-JcxxApp-querSkDetails", "reservoirs", "rescd", "skAppBean.rescd", "skAppBean", "水库不存在");

        // one river, one policy: each list with its rows' key and its total's key
        policy(s, "problemList", "policyProblems", "wt");
        policy(s, "targetList", "policyTargets", "mb");
        policy(s, "taskList", "policyTasks", "rw");
        policy(s, "measuresList", "policyMeasures", "cs");
        policy(s, "dutyList", "policyDuties", "zr");
        policy(s, "targetTaskList", "policyTargetTasks", "mbrw");
        policy(s, "ssPlanList", "policyPlans", "ssjh");
    }

    /** The reaches the user is chief or patroller of. */
    static List<JSONObject> reachesOf(XhyServer s, String userid) {
        List<JSONObject> reaches = new ArrayList<>();
        for (Object o : s.list("reaches")) {
            JSONObject reach = (JSONObject) o;
            if (reach.getJSONArray("chiefs").contains(userid) || reach.getJSONArray("patrols").contains(userid)) {
                reaches.add(reach);
            }
        }
        return reaches;
    }

    /** The user and, with subordinates, every user whose line of superiors leads to the user. */
    private static Set<String> team(XhyServer s, String userid, boolean subordinates) {
        Set<String> team = new HashSet<>();
        team.add(userid);
        for (boolean grew = subordinates; grew; ) {
            grew = false;
            for (Object o : s.list("users")) {
                JSONObject user = (JSONObject) o;
                if (team.contains(user.getString("superior")) && team.add(user.getString("id"))) {
                    grew = true;
                }
            }
        }
        return team;
    }

    private static boolean holds(JSONObject row, Set<String> team) {
        for (String id : team) {
            if (row.getJSONArray("chiefs").contains(id) || row.getJSONArray("patrols").contains(id)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject reachRow(XhyServer s, JSONObject reach) {
        // the reach's own chief: the one of the reach's region, else the first
        JSONObject chief = null;
        for (Object id : reach.getJSONArray("chiefs")) {
            JSONObject user = s.find("users", "id", (String) id);
            if (user != null && (chief == null || user.getString("xzqh").equals(reach.getString("xzqh")))) {
                chief = user;
            }
        }
        String lastPatrol = "";
        for (Object o : s.list("tasks")) {
            JSONObject task = (JSONObject) o;
            String start = task.getString("starttime");
            if (reach.getString("hdbm").equals(task.getString("hdbm")) && start != null && start.compareTo(lastPatrol) > 0) {
                lastPatrol = start;
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("id", reach.getString("hdbm"));
        for (String key : new String[]{"rvcd", "rvnm", "hdbm", "hdmc", "startpos", "endpos", "photo", "length"}) {
            row.put(key, reach.getString(key));
        }
        row.put("chiefname", chief == null ? "" : chief.getString("realname"));
        row.put("adminduty", chief == null ? "" : chief.getString("duty"));
        row.put("type", "1");
        row.put("newxhtime", lastPatrol);
        return row;
    }

    private static JSONObject lakeRow(XhyServer s, JSONObject lake) {
        JSONObject region = s.find("regions", "xzqh", lake.getString("xzqh"));
        JSONArray chiefs = lake.getJSONArray("chiefs");
        JSONObject chief = chiefs.isEmpty() ? null : s.find("users", "id", chiefs.getString(0));
        JSONObject row = new JSONObject(true);
        row.put("lakeName", lake.getString("lakeName"));
        row.put("administrative", region == null ? "" : region.getString("name"));
        row.put("localRiver", lake.getString("localRiver"));
        row.put("chiefName", chief == null ? "" : chief.getString("realname"));
        row.put("rvcd", lake.getString("rvcd"));
        row.put("lakeCode", lake.getString("lakeCode"));
        row.put("photoUrl", lake.getString("photoUrl"));
        return row;
    }

    private static String introPath(JSONObject file) {
        return "hzz_file/rvjj/" + file.getString("rvcd") + ".html";
    }

    /** The rows of the list on the river, within the region when one is given. */
    private static List<JSONObject> ofRiver(XhyServer s, String key, String rvcd, String xzqh) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.list(key)) {
            JSONObject row = (JSONObject) o;
            if (rvcd.equals(row.getString("rvcd")) && within(s, row.getString("region"), xzqh)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whether the region code lies in the area (the same region or one under it); any code lies in no area (""). */
    private static boolean within(XhyServer s, String code, String area) {
        for (String c = code; c != null; ) {
            if (area.isEmpty() || c.equals(area)) {
                return true;
            }
            JSONObject region = s.find("regions", "xzqh", c);
            c = region == null ? null : region.getString("parent");
        }
        return area.isEmpty();
    }

    /** The rows cut to the list's fields, each "answer:data" or one name for both. */
    private static List<JSONObject> slim(List<JSONObject> rows, String... fields) {
        List<JSONObject> slim = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject item = new JSONObject(true);
            for (String field : fields) {
                String[] names = field.split(":");
                item.put(names[0], row.getString(names[names.length - 1]));
            }
            slim.add(item);
        }
        return slim;
    }

    private static JSONObject paged(String key, List<JSONObject> rows, XhyServer.Req r, int size) {
        JSONObject answer = XhyServer.ok();
        answer.put(key, XhyServer.page(rows, r, size));
        return answer;
    }

    /** A facility list of the river in the user's region, paged. */
    private static void facilities(XhyServer s, String endpoint, String key, String rowsKey, String name, String code) {
        s.on(endpoint, r -> paged(rowsKey, slim(ofRiver(s, key, r.get("riverHdBean.rvcd"), r.get("userBean.xzqh")), name, code), r, 20));
    }

    /** One row's detail under the bean's key. */
    private static void detail(XhyServer s, String endpoint, String key, String field, String param, String beanKey, String missing) {
        s.on(endpoint, r -> {
            JSONObject row = s.find(key, field, r.get(param));
            if (row == null) {
                return XhyServer.refused(missing);
            }
            JSONObject answer = XhyServer.ok();
            answer.put(beanKey, row);
            return answer;
        });
    }

    /** A one-river-one-policy list of the river, paged, with its total. */
    private static void policy(XhyServer s, String method, String key, String prefix) {
        s.on("app-IndexApp-" + method, r -> {
            List<JSONObject> rows = ofRiver(s, key, r.get("yiheYiceBean.rvcd"), "");
            JSONObject answer = paged(prefix + "rows", rows, r, 20);
            answer.put(prefix + "total", String.valueOf(rows.size()));
            return answer;
        });
    }
}
