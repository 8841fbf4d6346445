/* Replacement backend server (see XhyServer): the "me" tab: profile and score, assessment history,
   subordinates, messages. Assessments (data "assessments": userid, testdate, testscore out of 1000)
   rank the users who have them: the day rank by the score of the user's latest assessment day, the
   month rank by the average of that month, mom the month rank's change from the month before (up is
   positive), the total rank by the average of all. Subordinates are the users whose superior is the
   user, one row per reach they are chief of. Messages (data "messages": id, userid, read,
   messageTime, messageType, content, eventname, hdmc, eventId) are the user's; reading the list marks
   them all read. */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MyApi {

    static void register(XhyServer s) {
        s.on("app-LoginApp-queryAssessByUserId", r -> {
            JSONObject user = s.find("users", "id", r.get("assessBean.userid"));
            if (user == null) {
                return XhyServer.refused("用户不存在");
            }
            String id = user.getString("id");
            JSONObject bean = new JSONObject(true);
            bean.put("username", text(user, "realname"));
            bean.put("adminduty", text(user, "adminduty"));
            bean.put("duty", text(user, "duty"));
            bean.put("telphone", text(user, "telphone"));
            List<JSONObject> own = assessments(s, id);
            if (!own.isEmpty()) {
                JSONObject latest = own.get(0);
                String day = latest.getString("testdate");
                String month = day.substring(0, 7);
                bean.put("testscore", latest.getString("testscore"));
                bean.put("day", rank(s, id, day));
                bean.put("month", rank(s, id, month));
                bean.put("rank", rank(s, id, ""));
                String before = rank(s, id, previousMonth(month));
                bean.put("mom", before.isEmpty() ? "" : String.valueOf(Integer.parseInt(before) - Integer.parseInt(bean.getString("month"))));
            }
            JSONObject answer = XhyServer.ok();
            answer.put("assessBean", bean);
            return answer;
        });

        s.on("app-EventApp-queryAssessList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : assessments(s, r.get("assessBean.userid"))) {
                JSONObject row = new JSONObject(true);
                row.put("testscore", a.getString("testscore"));
                row.put("testdate", a.getString("testdate"));
                rows.add(row);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("totalRows", String.valueOf(rows.size()));
            answer.put("rows", XhyServer.page(rows, r, 10));
            return answer;
        });

        s.on("app-LoginApp-queryMySubList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : s.list("users")) {
                JSONObject sub = (JSONObject) o;
                if (!r.get("userBean.id").equals(sub.getString("superior"))) {
                    continue;
                }
                List<JSONObject> reaches = RiverApi.reachesOf(s, sub.getString("id"));
                if (reaches.isEmpty()) {
                    reaches.add(new JSONObject());
                }
                for (JSONObject reach : reaches) {
                    JSONObject row = new JSONObject(true);
                    row.put("dutyOne", text(sub, "duty"));
                    row.put("chiefname", text(sub, "realname"));
                    row.put("chiefnameOne", text(sub, "realname"));
                    row.put("hdmc", text(reach, "hdmc"));
                    row.put("telphone", text(sub, "telphone"));
                    row.put("phoneid", sub.getString("id"));
                    rows.add(row);
                }
            }
            JSONObject answer = XhyServer.ok();
            answer.put("totalRows", String.valueOf(rows.size()));
            answer.put("rows", XhyServer.page(rows, r, 10));
            return answer;
        });

        s.on("app-EventApp-queryNewMessage", r -> {
            List<JSONObject> messages = messages(s, r.get("userBean.id"));
            JSONObject bean = new JSONObject(true);
            if (!messages.isEmpty()) {
                bean.putAll(row(messages.get(0)));
            }
            JSONObject answer = XhyServer.ok();
            answer.put("messageBean", bean);
            return answer;
        });

        // Page 1 holds the newest messages; each page runs oldest first, as the screen shows them.
        s.on("app-EventApp-queryMessageList", r -> {
            List<JSONObject> messages = messages(s, r.get("userBean.id"));
            List<Object> page = XhyServer.page(messages, r, 10);
            Collections.reverse(page);
            JSONArray rows = new JSONArray();
            for (Object o : page) {
                rows.add(row((JSONObject) o));
            }
            for (JSONObject message : messages) {
                message.put("read", true);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("totalRows", String.valueOf(messages.size()));
            answer.put("rows", rows);
            return answer;
        });
    }

    /** The user's unread messages. */
    static int unread(XhyServer s, String userid) {
        int count = 0;
        for (Object o : s.list("messages")) {
            JSONObject message = (JSONObject) o;
            if (userid.equals(message.getString("userid")) && !message.getBooleanValue("read")) {
                count++;
            }
        }
        return count;
    }

    /** The user's messages, newest first. */
    private static List<JSONObject> messages(XhyServer s, String userid) {
        List<JSONObject> messages = new ArrayList<>();
        for (Object o : s.list("messages")) {
            JSONObject message = (JSONObject) o;
            if (userid.equals(message.getString("userid"))) {
                messages.add(message);
            }
        }
        messages.sort(Comparator.comparing((JSONObject m) -> m.getString("messageTime")).reversed());
        return messages;
    }

    private static JSONObject row(JSONObject message) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"messageTime", "messageType", "content", "eventname", "hdmc", "eventId"}) {
            row.put(key, text(message, key));
        }
        return row;
    }

    /** The user's assessments, newest first. */
    private static List<JSONObject> assessments(XhyServer s, String userid) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.list("assessments")) {
            JSONObject a = (JSONObject) o;
            if (userid.equals(a.getString("userid"))) {
                rows.add(a);
            }
        }
        rows.sort(Comparator.comparing((JSONObject a) -> a.getString("testdate")).reversed());
        return rows;
    }

    /**
     * The user's rank (1 the best) by the average score of the assessments whose date starts with
     * the period ("" all of them), among the users assessed in it; "" when the user was not.
     */
    private static String rank(XhyServer s, String userid, String period) {
        Map<String, double[]> sums = new HashMap<>();
        for (Object o : s.list("assessments")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("testdate").startsWith(period)) {
                double[] sum = sums.computeIfAbsent(a.getString("userid"), k -> new double[2]);
                sum[0] += Double.parseDouble(a.getString("testscore"));
                sum[1]++;
            }
        }
        double[] own = sums.get(userid);
        if (own == null) {
            return "";
        }
        int rank = 1;
        for (double[] sum : sums.values()) {
            if (sum[0] / sum[1] > own[0] / own[1]) {
                rank++;
            }
        }
        return String.valueOf(rank);
    }

    /** "2025-04" for "2025-05", "2024-12" for "2025-01". */
    private static String previousMonth(String month) {
        int year = Integer.parseInt(month.substring(0, 4));
        int m = Integer.parseInt(month.substring(5, 7)) - 1;
        if (m == 0) {
            year--;
            m = 12;
        }
        return String.format("%04d-%02d", year, m);
    }

    private static String text(JSONObject row, String key) {
        String value = row.getString(key);
        return value == null ? "" : value;
    }
}
