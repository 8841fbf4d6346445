/* Replacement backend server (see XhyServer): the river chief's home tab: news, warnings, counters, notices, river cards, rankings, assessments, governance, follows. */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Registers the home-tab handlers on the server. It first serves a page for each news article, and
 * its picture where it has one. Each s.on handler then reads the shared data lists, filters them
 * by the caller's reaches, lakes, assigned events or region, and shapes an answer with fixed
 * fields. Rankings and score averages rest on overall, which rounds 0.4 of the self-assessment
 * plus 0.6 of the assessment, so 850 and 950 give 340 + 570 = 910. myFollowApp changes an event's
 * followers list in place, and queryFollowList later reads that list.
 */
class HomeApi {

    /** Water classes from best to worst; a section passes when its class is not worse than its target. */
    private static final List<String> CLASSES = Arrays.asList("Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ", "Ⅴ", "劣Ⅴ", "断流");
    /** An assessment score from this up counts as excellent. */
    private static final int EXCELLENT = 900;

    static void register(XhyServer s) throws IOException {
        // each news article is a page served under hzz_file/news/, with its picture beside it
        for (Object o : s.list("news")) {
            JSONObject news = (JSONObject) o;
            String html = "<html><head><meta charset=\"utf-8\"><title>" + news.getString("title") + "</title></head><body><h3>"
                    + news.getString("title") + "</h3><p>" + news.getString("date") + "</p><p>" + news.getString("text") + "</p></body></html>";
            s.serveFile("/hzz_file/news/" + news.getString("id") + ".html", html.getBytes(StandardCharsets.UTF_8));
            if (!news.getString("photo").isEmpty()) {
                s.serveFile("/" + news.getString("photo"), picture());
            }
        }

        s.on("weixin-WxOAuth-getNewsList", r -> {
            List<JSONObject> all = rows(s, "news");
            all.sort(Comparator.comparing((JSONObject n) -> n.getString("date")).reversed());
            JSONArray news = new JSONArray();
            for (JSONObject n : all.subList(0, Math.min(all.size(), Math.max(0, r.getInt("newsBean.count", all.size()))))) {
                JSONObject row = new JSONObject(true);
                row.put("title", n.getString("title"));
                row.put("photo", n.getString("photo").isEmpty() ? "" : r.base + n.getString("photo"));
                row.put("content", r.base + "hzz_file/news/" + n.getString("id") + ".html?newsBean.id=" + n.getString("id"));
                news.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("news", news);
            return answer;
        });

        s.on("app-WarnApp-queryWarnList", r -> {
            List<String> waters = waters(s, r.get("userBean.id"));
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject w : rows(s, "warnings")) {
                if (waters.contains(w.getString("rvcd"))) {
                    mine.add(w);
                }
            }
            mine.sort(Comparator.comparing((JSONObject w) -> w.getString("tm")).reversed());
            JSONArray rows = new JSONArray();
            for (Object o : XhyServer.page(mine, r, 10)) {
                JSONObject w = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                row.put("warntype", w.getString("warntype"));
                row.put("rvnm", waterName(s, w.getString("rvcd")));
                row.put("stnm", w.getString("stnm"));
                row.put("tm", w.getString("tm"));
                row.put("itemList", w.getJSONArray("itemList"));
                rows.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("totalRows", String.valueOf(mine.size()));
            answer.put("rows", rows);
            return answer;
        });

        s.on("app-HomeApp-queryNum", r -> {
            String uid = r.get("eventBean.reporterid");
            int patrols = 0;
            for (JSONObject task : rows(s, "tasks")) {
                if (uid.equals(task.getString("userid"))) {
                    patrols++;
                }
            }
            int reported = 0;
            for (JSONObject event : rows(s, "events")) {
                if (uid.equals(event.getString("reporterid"))) {
                    reported++;
                }
            }
            List<String> reaches = new ArrayList<>();
            for (JSONObject reach : RiverApi.reachesOf(s, uid)) {
                reaches.add(reach.getString("hdbm"));
            }
            int complaints = 0;
            for (JSONObject complaint : rows(s, "complaints")) {
                if (reaches.contains(complaint.getString("hdbm"))) {
                    complaints++;
                }
            }
            List<JSONObject> tasks = assigned(s, uid);
            JSONObject answer = XhyServer.ok();
            answer.put("xhjl", String.valueOf(patrols));
            answer.put("sjsb", String.valueOf(reported));
            answer.put("gzts", String.valueOf(complaints));
            answer.put("wdsc", String.valueOf(unfinished(tasks)));
            answer.put("wdrw", String.valueOf(tasks.size()));
            return answer;
        });

        s.on("app-Tip-queryTipByType", r -> {
            JSONObject tip = s.find("tips", "type", r.get("tipBean.type"));
            if (tip == null) {
                return XhyServer.refused("暂无提示信息");
            }
            JSONObject answer = XhyServer.ok();
            JSONObject content = new JSONObject(true);
            content.put("content", tip.getString("content"));
            answer.put("tip", content);
            return answer;
        });

        s.on("appwf-TaskWf-taskWarn", r -> {
            int open = unfinished(assigned(s, r.get("userBean.id")));
            if (open == 0) {
                return XhyServer.refused("暂无待办任务");
            }
            JSONObject answer = XhyServer.ok();
            answer.put("message", "您有" + open + "条待办任务未处理，请及时处理");
            return answer;
        });

        s.on("app-HomeApp-getMyTaskList", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : XhyServer.page(assigned(s, r.get("userDevBean.userid")), r, 100)) {
                JSONObject row = eventRow((JSONObject) o);
                row.put("reporterid", ((JSONObject) o).getString("reporterid"));
                row.put("status", ((JSONObject) o).getString("status"));
                rows.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("taskRows", rows);
            return answer;
        });

        s.on("app-HomeApp-queryMyAndQtRiver", r -> {
            List<String> mine = waters(s, r.get("userBean.id"));
            JSONArray myList = new JSONArray();
            JSONArray qtList = new JSONArray();
            for (JSONObject river : rows(s, "rivers")) {
                int reaches = 0;
                for (JSONObject reach : rows(s, "reaches")) {
                    if (river.getString("rvcd").equals(reach.getString("rvcd"))) {
                        reaches++;
                    }
                }
                JSONObject card = card(s, river.getString("rvcd"), river.getString("rvnm"),
                        river.getString("rvnm") + "全长" + river.getString("rvlength") + "公里，共" + reaches + "个河段。");
                (mine.contains(river.getString("rvcd")) ? myList : qtList).add(card);
            }
            for (JSONObject lake : rows(s, "lakes")) {
                JSONObject card = card(s, lake.getString("lakeCode"), lake.getString("lakeName"),
                        lake.getString("lakeName") + "位于" + lake.getString("localRiver") + "。");
                (mine.contains(lake.getString("lakeCode")) ? myList : qtList).add(card);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("myList", myList);
            answer.put("qtList", qtList);
            return answer;
        });

        s.on("app-HomeApp-queryDmList", r -> {
            JSONArray dmList = new JSONArray();
            for (JSONObject section : sections(s, r.get("dmszBean.hdbm"))) {
                JSONObject row = new JSONObject(true);
                row.put("section", section.getString("section"));
                row.put("szlb", section.getString("szlb"));
                row.put("mbsz", section.getString("mbsz"));
                dmList.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("dmList", dmList);
            return answer;
        });

        s.on("app-HomeApp-getMyRiver", r -> {
            List<String> users = new ArrayList<>();
            users.add(r.get("userBean.id"));
            if ("sub".equals(r.get("userBean.sub"))) {
                for (int i = 0; i < users.size(); i++) {
                    for (JSONObject user : rows(s, "users")) {
                        if (users.get(i).equals(user.getString("superior")) && !users.contains(user.getString("id"))) {
                            users.add(user.getString("id"));
                        }
                    }
                }
            }
            Map<String, JSONObject> rivers = new LinkedHashMap<>();
            for (String user : users) {
                for (JSONObject reach : RiverApi.reachesOf(s, user)) {
                    JSONObject river = new JSONObject(true);
                    river.put("rvnm", reach.getString("rvnm"));
                    river.put("rvcd", reach.getString("rvcd"));
                    rivers.putIfAbsent(reach.getString("rvcd"), river);
                }
            }
            JSONObject answer = XhyServer.ok();
            answer.put("rows", rivers.values());
            return answer;
        });

        s.on("app-HomeApp-hzpm", r -> {
            JSONObject user = s.find("users", "id", r.get("userBean.id"));
            if (user == null) {
                return XhyServer.refused("用户不存在");
            }
            String region = user.getString("xzqh");
            while (region.endsWith("000")) {
                region = region.substring(0, region.length() - 3);
            }
            List<JSONObject> ranked = new ArrayList<>();
            for (JSONObject score : ranking(s, latestYear(s))) {
                if (score.getString("xzqh").startsWith(region)) {
                    ranked.add(score);
                }
            }
            JSONArray rows = new JSONArray();
            for (Object o : XhyServer.page(ranked, r, 10)) {
                JSONObject score = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                JSONObject area = s.find("regions", "xzqh", score.getString("xzqh"));
                row.put("xzqhnm", area == null ? "" : area.getString("name"));
                row.put("rvnm", score.getString("rvnm"));
                row.put("name", score.getString("name"));
                row.put("adminduty", score.getString("adminduty"));
                row.put("score", String.valueOf(overall(score)));
                row.put("chiefid", score.getString("chiefid"));
                rows.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("totalRows", String.valueOf(ranked.size()));
            answer.put("rows", rows);
            return answer;
        });

        s.on("app-HomeApp-queryHzScoreByHzid", r -> {
            String chief = r.get("hzScoreBean.chiefid");
            List<JSONObject> years = new ArrayList<>();
            for (JSONObject score : rows(s, "hzScores")) {
                if (chief.equals(score.getString("chiefid"))) {
                    years.add(score);
                }
            }
            if (years.isEmpty()) {
                return XhyServer.refused("暂无该河长的考核信息");
            }
            years.sort(Comparator.comparing((JSONObject y) -> y.getString("year")).reversed());
            JSONArray scores = new JSONArray();
            for (JSONObject year : years) {
                List<JSONObject> all = ranking(s, year.getString("year"));
                JSONObject row = new JSONObject(true);
                row.put("year", year.getString("year"));
                row.put("score", String.valueOf(overall(year)));
                row.put("zpdf", year.getString("zpdf"));
                row.put("zpdfpjf", average(all, "zpdf"));
                row.put("sjpg", year.getString("sjpg"));
                row.put("sjpgpjf", average(all, "sjpg"));
                row.put("zhpj", String.valueOf(overall(year)));
                row.put("zhpjpjf", average(all, "zhpj"));
                int excellent = 0;
                for (JSONObject other : all) {
                    if (overall(other) >= EXCELLENT) {
                        excellent++;
                    }
                }
                row.put("yxl", Math.round(excellent * 100f / all.size()) + "%");
                scores.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("score", scores);
            // the chart: every chief's scores of the latest year in ranking order, this chief's marked
            for (String field : new String[]{"zpdf", "zhpj", "sjpg"}) {
                JSONArray series = new JSONArray();
                for (JSONObject other : ranking(s, years.get(0).getString("year"))) {
                    JSONObject item = new JSONObject(true);
                    item.put("score", field.equals("zhpj") ? String.valueOf(overall(other)) : other.getString(field));
                    item.put("flag", chief.equals(other.getString("chiefid")) ? "my" : "");
                    series.add(item);
                }
                answer.put(field, series);
            }
            return answer;
        });

        s.on("app-HomeApp-queryFollowList", r -> {
            String uid = r.get("eventFollowBean.userid");
            List<JSONObject> followed = new ArrayList<>();
            for (JSONObject event : rows(s, "events")) {
                JSONArray followers = event.getJSONArray("followers");
                if (followers != null && followers.contains(uid)) {
                    followed.add(event);
                }
            }
            followed.sort(Comparator.comparing((JSONObject e) -> e.getString("reportdate")).reversed());
            JSONArray rows = new JSONArray();
            for (Object o : XhyServer.page(followed, r, 10)) {
                rows.add(eventRow((JSONObject) o));
            }
            JSONObject answer = XhyServer.ok();
            answer.put("totalRows", String.valueOf(followed.size()));
            answer.put("rows", rows);
            return answer;
        });

        // following an event from its detail; a second call leaves it again
        s.on("app-HomeApp-myFollowApp", r -> {
            String uid = r.get("eventFollowBean.userid");
            JSONObject event = s.find("events", "id", r.get("eventFollowBean.eventid"));
            if (event == null) {
                return XhyServer.refused("事件不存在");
            }
            if (s.find("users", "id", uid) == null) {
                return XhyServer.refused("用户不存在");
            }
            JSONArray followers = event.getJSONArray("followers");
            if (followers == null) {
                followers = new JSONArray();
                event.put("followers", followers);
            }
            JSONObject answer = XhyServer.ok();
            if (followers.remove(uid)) {
                answer.put("message", "已取消关注");
            } else {
                followers.add(uid);
                answer.put("message", "已关注");
            }
            return answer;
        });
    }

    private static List<JSONObject> rows(XhyServer s, String key) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.list(key)) {
            rows.add((JSONObject) o);
        }
        return rows;
    }

    /** The codes of the rivers (rvcd) and lakes (lakeCode) the user is chief or patroller of. */
    private static List<String> waters(XhyServer s, String userid) {
        List<String> codes = new ArrayList<>();
        for (JSONObject reach : RiverApi.reachesOf(s, userid)) {
            if (!codes.contains(reach.getString("rvcd"))) {
                codes.add(reach.getString("rvcd"));
            }
        }
        for (JSONObject lake : rows(s, "lakes")) {
            if (lake.getJSONArray("chiefs").contains(userid) || lake.getJSONArray("patrols").contains(userid)) {
                codes.add(lake.getString("lakeCode"));
            }
        }
        return codes;
    }

    private static String waterName(XhyServer s, String code) {
        JSONObject river = s.find("rivers", "rvcd", code);
        if (river != null) {
            return river.getString("rvnm");
        }
        JSONObject lake = s.find("lakes", "lakeCode", code);
        return lake == null ? "" : lake.getString("lakeName");
    }

    private static List<JSONObject> sections(XhyServer s, String code) {
        List<JSONObject> sections = new ArrayList<>();
        for (JSONObject section : rows(s, "sections")) {
            if (code.equals(section.getString("rvcd"))) {
                sections.add(section);
            }
        }
        return sections;
    }

    /** A river or lake card with its sections counted: those whose class meets the target pass. */
    private static JSONObject card(XhyServer s, String code, String name, String description) {
        List<JSONObject> sections = sections(s, code);
        int pass = 0;
        for (JSONObject section : sections) {
            int now = CLASSES.indexOf(section.getString("szlb"));
            if (now >= 0 && now < CLASSES.indexOf("断流") && now <= CLASSES.indexOf(section.getString("mbsz"))) {
                pass++;
            }
        }
        JSONObject card = new JSONObject(true);
        card.put("rvnm", name);
        card.put("rvcd", code);
        card.put("stcd", sections.isEmpty() ? "" : sections.get(0).getString("stcd"));
        card.put("hdbm", code);
        card.put("description", description);
        card.put("dmcount", String.valueOf(sections.size()));
        card.put("hgcount", String.valueOf(pass));
        card.put("bhgcount", String.valueOf(sections.size() - pass));
        return card;
    }

    /** The events given to the user to handle (sprid holds the handlers' ids), the newest first. */
    private static List<JSONObject> assigned(XhyServer s, String userid) {
        List<JSONObject> events = new ArrayList<>();
        for (JSONObject event : rows(s, "events")) {
            String handlers = event.getString("sprid");
            if (handlers != null && Arrays.asList(handlers.split(",")).contains(userid)) {
                events.add(event);
            }
        }
        events.sort(Comparator.comparing((JSONObject e) -> e.getString("reportdate")).reversed());
        return events;
    }

    private static int unfinished(List<JSONObject> events) {
        int open = 0;
        for (JSONObject event : events) {
            if (!"2".equals(event.getString("status"))) {
                open++;
            }
        }
        return open;
    }

    /** An event as the home lists show it. */
    private static JSONObject eventRow(JSONObject event) {
        JSONObject row = new JSONObject(true);
        row.put("id", event.getString("id"));
        String name = event.getString("eventnamemc");
        row.put("eventname", name == null || name.isEmpty() ? event.getString("eventname") : name);
        row.put("rvnm", event.getString("rvnm"));
        row.put("reporter", event.getString("reporter"));
        row.put("reportdate", event.getString("reportdate"));
        row.put("statusname", event.getString("hpstatus"));
        row.put("clfs", event.getString("clfs"));
        return row;
    }

    private static String latestYear(XhyServer s) {
        String latest = "";
        for (JSONObject score : rows(s, "hzScores")) {
            if (score.getString("year").compareTo(latest) > 0) {
                latest = score.getString("year");
            }
        }
        return latest;
    }

    /** The chiefs' scores of the year, the best first. */
    private static List<JSONObject> ranking(XhyServer s, String year) {
        List<JSONObject> scores = new ArrayList<>();
        for (JSONObject score : rows(s, "hzScores")) {
            if (year.equals(score.getString("year"))) {
                scores.add(score);
            }
        }
        scores.sort(Comparator.comparingInt(HomeApi::overall).reversed());
        return scores;
    }

    /** The overall score: four tenths the self-assessment and six tenths the assessment. */
    private static int overall(JSONObject score) {
        return Math.round(score.getIntValue("zpdf") * 0.4f + score.getIntValue("sjpg") * 0.6f);
    }

    private static String average(List<JSONObject> scores, String field) {
        float sum = 0;
        for (JSONObject score : scores) {
            sum += field.equals("zhpj") ? overall(score) : score.getIntValue(field);
        }
        return String.format("%.1f", sum / scores.size());
    }

    /** A small picture for the news articles that have one. */
    private static byte[] picture() throws IOException {
        // Every news photo path is served this one generated 40 by 16 solid blue PNG, not a
        // picture of its own.
        BufferedImage image = new BufferedImage(40, 16, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(0x2B, 0x8C, 0xD7));
        g.fillRect(0, 0, 40, 16);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }
}
