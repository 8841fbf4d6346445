/* Replacement backend server (see XhyServer): real-time monitoring: station lists, station details and their chart series, video platform data, map popups.
   Data: "sqStations" (water level; STTP "ZZ" river, "RR" reservoir; an hourly "series" of rz, inq and for
   reservoirs otq, w, blrz), "yqStations" (rain; daily totals "days", the latest reading tm/drp, "lastYear"
   for the same period of last year), "pwkStations" (outfalls with their COD / ammonia "samples" and
   standards codBz / nh3Bz), "szStations" (water quality "samples") with the class limits "szStandards",
   "cameras" and the video platform's login "videoPlatform", and the theme layers' facility details
   "mapFacilities" (type = the popup's part of the answer, code = the id the map sends). A station list
   shows the stations of the river within the user's region. */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MonitorApi {

    /** The form field each map theme sends its id in, and the part of the answer its popup reads. */
    private static final Map<String, String> POPUPS = new LinkedHashMap<>();

    static {
        POPUPS.put("gateInfoBean.gatecd", "sz");
        POPUPS.put("pumpBean.pumpcd", "bz");
        POPUPS.put("hpInfBean.hpcd", "sdz");
        POPUPS.put("shxmBean.id", "shxm");
        POPUPS.put("qskBean.swfcd", "qsk");
        POPUPS.put("reswfzBean.wfz_cd", "sgnq");
        POPUPS.put("qshBean.qshbm", "qsh");
        POPUPS.put("dmszBean.id", "dmsz");
        POPUPS.put("pwkBean.smscd", "pwk");
        POPUPS.put("xqhBean.fid", "gywr");
        POPUPS.put("surfaceWaterBean.srcCd", "syd");
        POPUPS.put("problemBean.id", "wfhd");
        POPUPS.put("hcstBean.Id", "shjgnq");
        POPUPS.put("shidiBean.objectid", "sd");
        POPUPS.put("xmInfoBean.xm_code", "stgc");
    }

    static void register(XhyServer s) {
        // ---- station lists of a river (the monitoring tab) ----
        s.on("app-IndexApp-querySq", r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject st : stations(s, "sqStations", r.get("riverHdBean.rvcd"), r.get("userBean.xzqh"))) {
                JSONObject last = last(st.getJSONArray("series"));
                JSONObject row = new JSONObject(true);
                row.put("STCD", st.getString("STCD"));
                row.put("STNM", st.getString("STNM"));
                row.put("STTP", st.getString("STTP"));
                row.put("Z", last.getString("rz"));
                row.put("TM", last.getString("tm"));
                row.put("IFOWZ", yesNo(over(last.getString("rz"), st.getString("fsltdz"))));
                rows.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("hdsqtotal", String.valueOf(rows.size()));
            answer.put("hdsqrows", XhyServer.page(rows, r, 20));
            return answer;
        });

        s.on("app-IndexApp-queryYq", r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject st : stations(s, "yqStations", r.get("riverHdBean.rvcd"), r.get("userBean.xzqh"))) {
                JSONObject row = new JSONObject(true);
                row.put("STCD", st.getString("STCD"));
                row.put("STNM", st.getString("STNM"));
                row.put("TM", st.getString("tm"));
                row.put("DRP", last(st.getJSONArray("days")).getString("drp"));
                rows.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("yqtotal", String.valueOf(rows.size()));
            answer.put("yqrows", XhyServer.page(rows, r, 20));
            return answer;
        });

        s.on("app-IndexApp-queryPwk", r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject st : stations(s, "pwkStations", r.get("riverHdBean.rvcd"), r.get("userBean.xzqh"))) {
                JSONObject row = new JSONObject(true);
                row.put("SMSCD", st.getString("SMSCD"));
                row.put("SMSNM", st.getString("SMSNM"));
                rows.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("pwktotal", String.valueOf(rows.size()));
            answer.put("pwkrows", XhyServer.page(rows, r, 20));
            return answer;
        });

        // the water-quality stations as a paged list (the app's monitoring tab asks queryStationList instead)
        s.on("app-IndexApp-queryDmsz", r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject st : stations(s, "szStations", r.get("riverHdBean.rvcd"), r.get("userBean.xzqh"))) {
                rows.add(szRow(st));
            }
            JSONObject answer = XhyServer.ok();
            answer.put("dmsztotal", String.valueOf(rows.size()));
            answer.put("dmszrows", XhyServer.page(rows, r, 20));
            return answer;
        });

        // the cameras of a river, with the video platform's login
        s.on("app-IndexApp-querySp", r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject cam : stations(s, "cameras", r.get("riverHdBean.rvcd"), r.get("userBean.xzqh"))) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"id", "name", "camindexcode", "lgtd", "lttd", "ip", "port", "userName",
                        "pwd", "pic", "parentId", "updateUserId"}) {
                    row.put(key, cam.getString(key));
                }
                rows.add(row);
            }
            JSONObject answer = XhyServer.ok();
            JSONObject platform = s.data.getJSONObject("videoPlatform");
            answer.put("serverAddr", platform.getString("serverAddr"));
            answer.put("username", platform.getString("username"));
            answer.put("password", platform.getString("password"));
            answer.put("videototal", String.valueOf(rows.size()));
            answer.put("videorows", XhyServer.page(rows, r, 20));
            return answer;
        });

        // the water-quality stations of a river, whole (no paging), with their latest values
        s.on("app-SzApp-queryStationList", r -> {
            JSONObject user = s.find("users", "id", r.get("userDevBean.telphone"));
            JSONArray rows = new JSONArray();
            for (JSONObject st : stations(s, "szStations", r.get("rvcd"), user == null ? "" : user.getString("xzqh"))) {
                rows.add(szRow(st));
            }
            JSONObject answer = XhyServer.ok();
            answer.put("list", rows);
            return answer;
        });

        // ---- station details and their chart series ----
        s.on("app-IndexApp-getSqBycd", r -> {
            JSONObject st = s.find("sqStations", "STCD", r.get("sqBean.stCd"));
            if (st == null) {
                return XhyServer.refused("测站不存在");
            }
            JSONArray series = st.getJSONArray("series");
            JSONObject last = last(series);
            JSONObject bean = new JSONObject(true);
            bean.put("stNm", st.getString("STNM"));
            bean.put("stlc", st.getString("stlc"));
            bean.put("rvNm", st.getString("rvNm"));
            bean.put("lgtd", st.getString("lgtd"));
            bean.put("lttd", st.getString("lttd"));
            bean.put("tm", last.getString("tm"));
            bean.put("rz", last.getString("rz"));
            bean.put("rwPtn", trend(series));
            bean.put("inq", last.getString("inq"));
            bean.put("fsltdz", st.getString("fsltdz"));
            bean.put("ifoverz", yesNo(over(last.getString("rz"), st.getString("fsltdz"))));
            bean.put("fsltdw", st.getString("fsltdw"));
            bean.put("ifoverw", yesNo(over(last.getString("inq"), st.getString("fsltdw"))));
            bean.put("grz", st.getString("grz"));
            bean.put("grq", st.getString("grq"));
            bean.put("STTP", st.getString("STTP"));
            JSONObject answer = XhyServer.ok();
            answer.put("sqBean", bean);
            return answer;
        });

        // the water-level series: type "hd" reads a river station, "sk" a reservoir station
        s.on("app-SjcApp-queryZjSwList", r -> {
            JSONObject st = s.find("sqStations", "STCD", r.get("stCd"));
            String sttp = "sk".equals(r.get("type")) ? "RR" : "hd".equals(r.get("type")) ? "ZZ" : null;
            if (st == null || !st.getString("STTP").equals(sttp)) {
                return XhyServer.refused("测站不存在");
            }
            JSONArray hlist = new JSONArray();
            for (Object o : st.getJSONArray("series")) {
                JSONObject point = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("tm", point.getString("tm"));
                item.put("rz", point.getString("rz"));
                hlist.add(item);
            }
            JSONObject last = last(st.getJSONArray("series"));
            JSONObject realtime = new JSONObject(true);
            realtime.put("rz", last.getString("rz"));
            realtime.put("tm", last.getString("tm"));
            JSONObject answer = XhyServer.ok();
            answer.put("realtime", realtime);
            answer.put("hlist", hlist);
            return answer;
        });

        s.on("app-IndexApp-getYqBycd", r -> {
            JSONObject st = s.find("yqStations", "STCD", r.get("yqBean.stCd"));
            if (st == null) {
                return XhyServer.refused("测站不存在");
            }
            JSONArray days = st.getJSONArray("days");
            LocalDate today = LocalDate.parse(last(days).getString("tm"));
            JSONObject bean = new JSONObject(true);
            bean.put("stNm", st.getString("STNM"));
            bean.put("stlc", st.getString("stlc"));
            bean.put("rvNm", st.getString("rvNm"));
            bean.put("lgtd", st.getString("lgtd"));
            bean.put("lttd", st.getString("lttd"));
            bean.put("tm", st.getString("tm"));
            bean.put("drp", st.getString("drp"));
            bean.put("intv", st.getString("intv"));
            bean.put("rjyl", last(days).getString("drp"));
            bean.put("wjyl", rainSince(days, today.minusDays(6)));
            bean.put("mjyl", rainSince(days, today.withDayOfMonth(1)));
            bean.put("jjyl", rainSince(days, today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1)));
            bean.put("njyl", rainSince(days, today.withDayOfYear(1)));
            bean.put("qnmjyl", st.getString("lastYear"));
            JSONObject answer = XhyServer.ok();
            answer.put("yqBean", bean);
            return answer;
        });

        // the rain bar chart: the daily totals of the last seven days
        s.on("app-SjcApp-queryCzTbList", r -> {
            JSONObject st = s.find("yqStations", "STCD", r.get("stCd"));
            if (st == null) {
                return XhyServer.refused("测站不存在");
            }
            JSONArray days = st.getJSONArray("days");
            LocalDate from = LocalDate.parse(last(days).getString("tm")).minusDays(6);
            JSONArray list = new JSONArray();
            for (Object o : days) {
                JSONObject day = (JSONObject) o;
                if (!LocalDate.parse(day.getString("tm")).isBefore(from)) {
                    JSONObject item = new JSONObject(true);
                    item.put("tm", day.getString("tm").substring(5));
                    item.put("drp", day.getString("drp"));
                    list.add(item);
                }
            }
            JSONObject answer = XhyServer.ok();
            answer.put("list", list);
            return answer;
        });

        s.on("app-JcxxApp-queryPwkDetails", r -> {
            JSONObject st = s.find("pwkStations", "SMSCD", r.get("pwkBean.smscd"));
            if (st == null) {
                return XhyServer.refused("排污口不存在");
            }
            JSONObject bean = new JSONObject(true);
            bean.put("smsnm", st.getString("SMSNM"));
            for (String key : new String[]{"rhhpwfs_name", "prsylb_name", "wszyly_name", "wsfl_name", "rvnm", "qdpwxkny",
                    "pzfwsnpfl", "pwsl", "if_wfr", "sfdcwps", "pfgl_name", "smsaddress", "lgtd", "lttd"}) {
                bean.put(key, st.getString(key));
            }
            JSONObject answer = XhyServer.ok();
            answer.put("pwkBean", bean);
            return answer;
        });

        // an outfall's COD and ammonia series with their standards (also as a standard series)
        s.on("app-GcApp-queryPwkList", r -> {
            JSONObject st = s.find("pwkStations", "SMSCD", r.get("smsinspBean.smscd"));
            if (st == null) {
                return XhyServer.refused("排污口不存在");
            }
            JSONArray cod = new JSONArray();
            JSONArray nh3 = new JSONArray();
            JSONArray codBz = new JSONArray();
            JSONArray nh3Bz = new JSONArray();
            for (Object o : st.getJSONArray("samples")) {
                JSONObject sample = (JSONObject) o;
                cod.add(item(sample.getString("tm"), sample.getString("cod")));
                nh3.add(item(sample.getString("tm"), sample.getString("nh3")));
                codBz.add(item(sample.getString("tm"), st.getIntValue("codBz")));
                nh3Bz.add(item(sample.getString("tm"), st.getIntValue("nh3Bz")));
            }
            JSONObject answer = XhyServer.ok();
            answer.put("codBz", st.getString("codBz"));
            answer.put("nh3Bz", st.getString("nh3Bz"));
            answer.put("codcrList", cod);
            answer.put("yList", nh3);
            answer.put("bzcodcrList", codBz);
            answer.put("bzList", nh3Bz);
            return answer;
        });

        // an outfall's inspection samples
        s.on("app-JcxxApp-querPwkjc", r -> {
            JSONObject st = s.find("pwkStations", "SMSCD", r.get("smsinspBean.smscd"));
            if (st == null) {
                return XhyServer.refused("排污口不存在");
            }
            JSONObject answer = XhyServer.ok();
            answer.put("list", st.getJSONArray("samples"));
            return answer;
        });

        // a water-quality station's latest values, grades, class limits and the seven series
        s.on("app-SzApp-querySzDataList", r -> {
            JSONObject st = s.find("szStations", "stCd", r.get("stCd"));
            if (st == null) {
                return XhyServer.refused("测站不存在");
            }
            JSONObject standards = s.data.getJSONObject("szStandards");
            JSONArray samples = st.getJSONArray("samples");
            JSONObject last = last(samples);
            JSONObject answer = XhyServer.ok();
            JSONObject realtime = new JSONObject(true);
            for (String key : new String[]{"cod", "nh3", "ddl", "rjy", "ph", "zd", "wd", "tm"}) {
                realtime.put(key, last.getString(key));
            }
            answer.put("realtime", realtime);
            for (String key : new String[]{"cod", "nh3", "rjy"}) {
                answer.put(key + "_type", grade(last.getString(key), standards.getJSONArray(key), key.equals("rjy")));
                for (int c = 3; c <= 5; c++) {
                    answer.put(key + "Bz" + c, standards.getJSONArray(key).getString(c - 1));
                }
            }
            answer.put("phBzMin", standards.getJSONArray("ph").getString(0));
            answer.put("phBzMax", standards.getJSONArray("ph").getString(1));
            for (String key : new String[]{"cod", "nh3", "ddl", "rjy", "ph", "zd", "wd"}) {
                JSONArray list = new JSONArray();
                for (Object o : samples) {
                    JSONObject sample = (JSONObject) o;
                    list.add(item(sample.getString("tm"), sample.getString(key)));
                }
                answer.put(key + "List", list);
            }
            return answer;
        });

        // ---- the GIS map's popups ----
        s.on("app-WarnApp-querySkByStcd", r -> {
            JSONObject st = s.find("sqStations", "STCD", r.get("sqBean.stCd"));
            if (st == null || !"RR".equals(st.getString("STTP"))) {
                return XhyServer.refused("水库测站不存在");
            }
            JSONArray series = st.getJSONArray("series");
            JSONObject last = last(series);
            JSONObject sk = new JSONObject(true);
            sk.put("stNm", st.getString("STNM"));
            sk.put("stlc", st.getString("stlc"));
            sk.put("rvNm", st.getString("rvNm"));
            sk.put("tm", last.getString("tm"));
            sk.put("rwPtn", trend(series));
            for (String key : new String[]{"rz", "blrz", "inq", "otq", "w"}) {
                sk.put(key, last.getString(key));
            }
            sk.put("fsltdz", st.getString("fsltdz"));
            sk.put("ifoverz", yesNo(over(last.getString("rz"), st.getString("fsltdz"))));
            sk.put("fsltdw", st.getString("fsltdw"));
            JSONObject answer = XhyServer.ok();
            answer.put("sk", sk);
            return answer;
        });

        s.on("app-WarnApp-querySzByStcd", r -> {
            JSONObject st = s.find("szStations", "stCd", r.get("stbprpBean.stcd"));
            if (st == null) {
                return XhyServer.refused("测站不存在");
            }
            JSONObject last = last(st.getJSONArray("samples"));
            JSONObject region = s.find("regions", "xzqh", st.getString("xzqh"));
            JSONObject sz = new JSONObject(true);
            sz.put("stnm", st.getString("stNm"));
            sz.put("stlc", st.getString("stlc"));
            sz.put("rvnm", st.getString("rvnm"));
            sz.put("spt", last.getString("tm"));
            sz.put("xzqh", region == null ? st.getString("xzqh") : region.getString("name"));
            sz.put("dox", last.getString("rjy"));
            sz.put("codmn", last.getString("cod"));
            sz.put("ph", last.getString("ph"));
            sz.put("nh3n", last.getString("nh3"));
            JSONObject answer = XhyServer.ok();
            answer.put("sz", sz);
            return answer;
        });

        // a river on the map within a region: its reaches there, their extent and the region's chief
        s.on("app-CyGzApp-getJbxx", r -> {
            JSONObject river = s.find("rivers", "rvcd", r.get("riverBean.rvCd"));
            if (river == null) {
                return XhyServer.refused("未找到河流信息");
            }
            String prefix = regionPrefix(r.get("riverBean.xzqh"));
            List<JSONObject> reaches = new ArrayList<>();
            for (Object o : s.list("reaches")) {
                JSONObject reach = (JSONObject) o;
                // a village reach lies within its parent reach
                if (reach.getString("rvcd").equals(river.getString("rvcd")) && reach.getString("xzqh").startsWith(prefix)
                        && reach.getString("parent") == null) {
                    reaches.add(reach);
                }
            }
            if (reaches.isEmpty()) {
                return XhyServer.refused("该地区没有" + river.getString("rvnm") + "的河段");
            }
            BigDecimal length = BigDecimal.ZERO;
            for (JSONObject reach : reaches) {
                length = length.add(new BigDecimal(reach.getString("length")));
            }
            JSONObject region = null;
            for (Object o : s.list("regions")) {
                JSONObject reg = (JSONObject) o;
                if (regionPrefix(reg.getString("xzqh")).equals(prefix)) {
                    region = reg;
                }
            }
            JSONObject bean = new JSONObject(true);
            bean.put("rvcd", river.getString("rvcd"));
            bean.put("rvnm", river.getString("rvnm"));
            bean.put("xzqh", r.get("riverBean.xzqh"));
            bean.put("hdmc", (region == null ? "" : region.getString("name")) + river.getString("rvnm"));
            bean.put("length", length.toPlainString());
            bean.put("startpos", reaches.get(0).getString("startpos"));
            bean.put("endpos", reaches.get(reaches.size() - 1).getString("endpos"));
            bean.put("chiefname", chiefOf(s, reaches, prefix));
            JSONObject answer = XhyServer.ok();
            answer.put("riverHdBean", bean);
            return answer;
        });

        // a river's water-level stations with their latest level
        s.on("app-CyGzApp-getRealTimeData", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject st : stations(s, "sqStations", r.get("riverBean.rvCd"), "")) {
                JSONObject last = last(st.getJSONArray("series"));
                JSONObject row = new JSONObject(true);
                row.put("stNm", st.getString("STNM"));
                row.put("z", last.getString("rz"));
                row.put("tm", last.getString("tm"));
                list.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("list", list);
            return answer;
        });

        // a theme facility's details, by the form field its theme sends
        s.on("app-MapApp-queryInfo", r -> {
            for (Map.Entry<String, String> popup : POPUPS.entrySet()) {
                if (!r.form.containsKey(popup.getKey())) {
                    continue;
                }
                String type = popup.getValue();
                String code = r.get(popup.getKey());
                JSONObject part = null;
                if (type.equals("pwk")) {
                    JSONObject st = s.find("pwkStations", "SMSCD", code);
                    if (st != null) {
                        part = new JSONObject(true);
                        part.put("smsnm", st.getString("SMSNM"));
                        JSONObject region = s.find("regions", "xzqh", st.getString("xzqh"));
                        part.put("xzqh", region == null ? st.getString("xzqh") : region.getString("name"));
                        for (String key : new String[]{"rvnm", "smsaddress", "prsylb_name", "wrrnm", "wsfl_name",
                                "wszyly_name", "rhhpwfs_name"}) {
                            part.put(key, st.getString(key));
                        }
                    }
                } else {
                    for (Object o : s.list("mapFacilities")) {
                        JSONObject row = (JSONObject) o;
                        if (row.getString("type").equals(type) && row.getString("code").equals(code)) {
                            part = new JSONObject(true);
                            part.putAll(row);
                            part.remove("type");
                            part.remove("code");
                        }
                    }
                }
                if (part == null) {
                    return XhyServer.refused("未找到该设施的信息");
                }
                JSONObject answer = XhyServer.ok();
                answer.put(type, part);
                return answer;
            }
            return XhyServer.refused("未知的图层");
        });
    }

    /** The rows of the list on the river (all rivers when rvcd is empty) within the region (all when empty). */
    private static List<JSONObject> stations(XhyServer s, String key, String rvcd, String xzqh) {
        String prefix = regionPrefix(xzqh);
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.list(key)) {
            JSONObject st = (JSONObject) o;
            if ((rvcd.isEmpty() || rvcd.equals(st.getString("rvcd"))) && st.getString("xzqh").startsWith(prefix)) {
                rows.add(st);
            }
        }
        return rows;
    }

    /** A region code without the zero levels below it: 370781000000 -> 370781, 370781001000 -> 370781001. */
    static String regionPrefix(String xzqh) {
        String p = xzqh == null ? "" : xzqh.trim();
        if (p.length() == 12 && p.endsWith("000")) {
            p = p.substring(0, 9);
        }
        if (p.length() == 9 && p.endsWith("000")) {
            p = p.substring(0, 6);
        }
        if (p.length() == 6 && p.endsWith("00")) {
            p = p.substring(0, 4);
        }
        if (p.length() == 4 && p.endsWith("00")) {
            p = p.substring(0, 2);
        }
        return p;
    }

    /** The chief of the reaches whose own region is the given one, else their first chief. */
    private static String chiefOf(XhyServer s, List<JSONObject> reaches, String prefix) {
        String first = "";
        for (JSONObject reach : reaches) {
            for (Object id : reach.getJSONArray("chiefs")) {
                JSONObject user = s.find("users", "id", String.valueOf(id));
                if (user == null) {
                    continue;
                }
                if (regionPrefix(user.getString("xzqh")).equals(prefix)) {
                    return user.getString("realname");
                }
                if (first.isEmpty()) {
                    first = user.getString("realname");
                }
            }
        }
        return first;
    }

    private static JSONObject szRow(JSONObject st) {
        JSONObject last = last(st.getJSONArray("samples"));
        JSONObject row = new JSONObject(true);
        row.put("stNm", st.getString("stNm"));
        row.put("stCd", st.getString("stCd"));
        row.put("stlc", st.getString("stlc"));
        row.put("nh3", last.getString("nh3"));
        row.put("cod", last.getString("cod"));
        row.put("tm", last.getString("tm"));
        return row;
    }

    private static JSONObject last(JSONArray rows) {
        return rows.getJSONObject(rows.size() - 1);
    }

    private static JSONObject item(String name, Object value) {
        JSONObject item = new JSONObject(true);
        item.put("name", name);
        item.put("value", value);
        return item;
    }

    private static boolean over(String value, String limit) {
        try {
            return new BigDecimal(value).compareTo(new BigDecimal(limit)) > 0;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    private static String yesNo(boolean yes) {
        return yes ? "是" : "否";
    }

    /** Rising, falling or steady, from the last two levels. */
    private static String trend(JSONArray series) {
        if (series.size() < 2) {
            return "平";
        }
        int c = new BigDecimal(last(series).getString("rz")).compareTo(
                new BigDecimal(series.getJSONObject(series.size() - 2).getString("rz")));
        return c > 0 ? "涨" : c < 0 ? "落" : "平";
    }

    /** The rain of the days from the given date on, as text with one decimal. */
    private static String rainSince(JSONArray days, LocalDate from) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object o : days) {
            JSONObject day = (JSONObject) o;
            if (!LocalDate.parse(day.getString("tm")).isBefore(from)) {
                sum = sum.add(new BigDecimal(day.getString("drp")));
            }
        }
        return sum.setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The class (1 to 5, "-5" worse than V) of a value against the class limits I..V: at most the limit
     * for pollutants, at least the limit for dissolved oxygen.
     */
    private static String grade(String value, JSONArray limits, boolean higherIsBetter) {
        BigDecimal v = new BigDecimal(value);
        for (int i = 0; i < limits.size(); i++) {
            int c = v.compareTo(new BigDecimal(limits.getString(i)));
            if (higherIsBetter ? c >= 0 : c <= 0) {
                return String.valueOf(i + 1);
            }
        }
        return "-5";
    }
}
