/* Replacement backend server (see XhyServer): contacts: patrol team, reservoir staff, river contacts in three levels, office contacts, regions, current-city directory, contact detail.
   Contacts are the users and the reaches and lakes they are assigned to, within a region: a region
   holds the codes that start with its own code less its trailing "000" groups (370781000000 holds
   370781001000 and 370781001001). Reaches may name a "parent" reach (a village reach under a town one). */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ContactApi {

    private static final List<String> CHIEF_FLAGS = List.of("13", "14", "15");

    static void register(XhyServer s) {
        // 专业巡查队: the team members (flag 21) patrolling the reaches of the user's region, a row per reach and member
        s.on("app-TxlApp-getZyxh", r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject reach : reachesIn(s, region(s, r, ""))) {
                for (JSONObject member : users(s, reach.getJSONArray("patrols"))) {
                    if (hasFlag(member, "21")) {
                        JSONObject row = new JSONObject(true);
                        row.put("phoneid", member.getString("id"));
                        row.put("chiefid", member.getString("id"));
                        row.put("chiefname", member.getString("realname"));
                        row.put("telphone", member.getString("telphone"));
                        row.put("telphoneOne", member.getString("telphone"));
                        row.put("adminduty", adminduty(member));
                        row.put("xzcj", member.getString("xzcj"));
                        row.put("hdbm", reach.getString("hdbm"));
                        row.put("hdmc", reach.getString("hdmc"));
                        rows.add(row);
                    }
                }
            }
            JSONObject answer = XhyServer.ok();
            answer.put("riverlist", rows);
            return answer;
        });

        // 水库巡查员: the lakes of the user's region that have staff, a row per lake with its staff comma-packed, paged
        s.on("app-TxlApp-getLakeInspectPersonContacts", r -> {
            String prefix = prefix(region(s, r, ""));
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : s.list("lakes")) {
                JSONObject lake = (JSONObject) o;
                List<JSONObject> staff = users(s, lake.getJSONArray("patrols"));
                if (lake.getString("xzqh").startsWith(prefix) && !staff.isEmpty()) {
                    JSONObject row = new JSONObject(true);
                    row.put("lakeName", lake.getString("lakeName"));
                    row.put("contactId", join(staff, "id"));
                    row.put("contactName", join(staff, "realname"));
                    row.put("contactTel", join(staff, "telphone"));
                    rows.add(row);
                }
            }
            JSONObject answer = XhyServer.ok();
            answer.put("contactList", XhyServer.page(rows, r, 15));
            return answer;
        });

        // river contacts: level 1 by river, level 2 a reach and its sub-reaches, level 3 a village reach
        s.on("app-CyGzApp-getLxrByRvcd", r -> {
            List<JSONObject> inRegion = reachesIn(s, region(s, r, r.get("riverHdBean.xzqh")));
            Map<String, List<JSONObject>> byRiver = new LinkedHashMap<>();
            for (JSONObject reach : inRegion) {
                JSONObject parent = s.find("reaches", "hdbm", reach.getString("parent"));
                if (parent == null || !inRegion.contains(parent)) {
                    byRiver.computeIfAbsent(reach.getString("rvcd"), k -> new ArrayList<>()).add(reach);
                }
            }
            List<JSONObject> groups = new ArrayList<>();
            for (List<JSONObject> reaches : byRiver.values()) {
                JSONObject first = reaches.get(0);
                groups.add(group(s, first.getString("rvcd"), first.getString("rvnm"), reaches, reaches));
            }
            return riverContacts(groups, r.get("riverHdBean.hdmclxr"));
        });
        XhyServer.Endpoint reach = r -> {
            JSONObject row = s.find("reaches", "hdbm", r.get("riverHdBean.hdbm"));
            if (row == null) {
                return XhyServer.refused("河段不存在");
            }
            List<JSONObject> subReaches = new ArrayList<>();
            for (Object o : s.list("reaches")) {
                if (row.getString("hdbm").equals(((JSONObject) o).getString("parent"))) {
                    subReaches.add((JSONObject) o);
                }
            }
            return riverContacts(List.of(group(s, row.getString("hdbm"), row.getString("hdmc"), List.of(row), subReaches)),
                    r.get("riverHdBean.hdmclxr"));
        };
        s.on("app-CyGzApp-getLxrByCity", reach);
        s.on("app-CyGzApp-getVillLxr", reach);

        // the region directory (or, given the region, another region's): chiefs in chief, their deputies, the office and the chiefs
        s.on("app-TxlApp-hzLxrList", r -> {
            String xzqh = region(s, r, r.get("userBean.xzqh"));
            JSONObject region = s.find("regions", "xzqh", xzqh);
            String query = r.get("userBean.sqlparam");
            JSONObject answer = XhyServer.ok();
            answer.put("xzqh", xzqh);
            answer.put("cityname", region == null ? "" : region.getString("name"));
            answer.put("xzjb", region == null ? "" : levelName(region.getString("xzcj")));
            List<JSONObject> office = new ArrayList<>();
            List<JSONObject> chiefs = new ArrayList<>();
            List<JSONObject> leaders = new ArrayList<>();
            List<JSONObject> deputies = new ArrayList<>();
            for (JSONObject user : peopleIn(s, xzqh, query)) {
                if (xzqh.equals(user.getString("xzqh")) && hasFlag(user, "10")) { // the region's own office
                    office.add(person(s, user));
                }
                if (CHIEF_FLAGS.stream().anyMatch(f -> hasFlag(user, f))) {
                    chiefs.add(person(s, user));
                }
                if (xzqh.equals(user.getString("xzqh")) && hasFlag(user, "11")) {
                    leaders.add(person(s, user));
                }
                if (xzqh.equals(user.getString("xzqh")) && hasFlag(user, "12")) {
                    deputies.add(person(s, user));
                }
            }
            chiefs.sort(Comparator.comparing(p -> p.getString("xzcj")));
            answer.put("zList", leaders);
            answer.put("fzList", deputies);
            answer.put("bgsList", office);
            answer.put("list", chiefs);
            return answer;
        });

        // the directory's search: the region's chiefs and office staff whose name or phone holds the text
        s.on("app-TxlApp-searchLxrList", r -> {
            String xzqh = region(s, r, r.get("userBean.xzqh"));
            JSONObject region = s.find("regions", "xzqh", xzqh);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject user : peopleIn(s, xzqh, r.get("userBean.loginname"))) {
                if (List.of("10", "11", "12", "13", "14", "15").stream().anyMatch(f -> hasFlag(user, f))) {
                    JSONObject row = person(s, user);
                    row.put("hdbm", String.join(",", names(reachesOf(s, user.getString("id")), "hdbm")));
                    rows.add(row);
                }
            }
            JSONObject answer = XhyServer.ok();
            answer.put("xzjb", region == null ? "" : levelName(region.getString("xzcj")));
            answer.put("cityname", region == null ? "" : region.getString("name"));
            answer.put("rows", rows);
            return answer;
        });

        // the regions for the picker: top regions, their areas and the areas' towns, each list led by an
        // entry "全部" without a code that stands for the level above
        s.on("app-TxlApp-allXzqh", r -> {
            JSONArray top = new JSONArray();
            for (Object o : s.list("regions")) {
                JSONObject region = (JSONObject) o;
                if (s.find("regions", "xzqh", region.getString("parent")) == null) {
                    JSONObject city = place(region);
                    JSONArray areas = new JSONArray();
                    JSONObject all = place(null);
                    all.put("town", new JSONArray());
                    areas.add(all);
                    for (JSONObject area : children(s, region)) {
                        JSONObject a = place(area);
                        JSONArray towns = new JSONArray();
                        for (JSONObject town : children(s, area)) {
                            if (towns.isEmpty()) {
                                towns.add(place(null));
                            }
                            towns.add(place(town));
                        }
                        a.put("town", towns);
                        areas.add(a);
                    }
                    city.put("area", areas);
                    top.add(city);
                }
            }
            JSONObject answer = XhyServer.ok();
            answer.put("xzqhList", top);
            return answer;
        });

        XhyServer.Endpoint detail = r -> {
            JSONObject user = s.find("users", "id", r.get("userBean.hzid"));
            if (user == null) {
                return XhyServer.refused("未找到该联系人");
            }
            JSONObject bean = new JSONObject(true);
            for (String key : new String[]{"id", "loginname", "realname", "telphone", "flag", "xzqh", "xzcj", "duty"}) {
                bean.put(key, user.getString(key));
            }
            bean.put("hzid", user.getString("id"));
            bean.put("adminduty", adminduty(user));
            List<String> places = names(reachesOf(s, user.getString("id")), "hdmc");
            for (Object o : s.list("lakes")) {
                if (((JSONObject) o).getJSONArray("patrols").contains(user.getString("id"))) {
                    places.add(((JSONObject) o).getString("lakeName"));
                }
            }
            bean.put("hdmc", String.join("、", places));
            JSONObject answer = XhyServer.ok();
            answer.put("userBean", bean);
            return answer;
        };
        s.on("app-LoginApp-queryUserInfo", detail);
        s.on("appqz-LoginQz-queryQzUserInfo", detail);
    }

    /** The region asked for, else the requesting user's. */
    private static String region(XhyServer s, XhyServer.Req r, String asked) {
        if (!asked.isEmpty()) {
            return asked;
        }
        JSONObject user = s.find("users", "id", r.get("userDevBean.telphone"));
        return user == null ? "" : user.getString("xzqh");
    }

    /** The code less its trailing "000" groups: the start of every code in the region. */
    static String prefix(String xzqh) {
        String p = xzqh;
        while (p.length() > 6 && p.endsWith("000")) {
            p = p.substring(0, p.length() - 3);
        }
        return p;
    }

    private static List<JSONObject> reachesIn(XhyServer s, String xzqh) {
        List<JSONObject> reaches = new ArrayList<>();
        for (Object o : s.list("reaches")) {
            if (((JSONObject) o).getString("xzqh").startsWith(prefix(xzqh))) {
                reaches.add((JSONObject) o);
            }
        }
        return reaches;
    }

    /** The reaches the user is chief of, else those the user patrols. */
    private static List<JSONObject> reachesOf(XhyServer s, String userid) {
        List<JSONObject> chiefOf = new ArrayList<>();
        List<JSONObject> patrols = new ArrayList<>();
        for (Object o : s.list("reaches")) {
            JSONObject reach = (JSONObject) o;
            if (reach.getJSONArray("chiefs").contains(userid)) {
                chiefOf.add(reach);
            } else if (reach.getJSONArray("patrols").contains(userid)) {
                patrols.add(reach);
            }
        }
        return chiefOf.isEmpty() ? patrols : chiefOf;
    }

    /** The users of the region whose name or phone holds the text (all of them for no text). */
    private static List<JSONObject> peopleIn(XhyServer s, String xzqh, String text) {
        List<JSONObject> people = new ArrayList<>();
        for (Object o : s.list("users")) {
            JSONObject user = (JSONObject) o;
            if (user.getString("xzqh").startsWith(prefix(xzqh))
                    && (user.getString("realname").contains(text) || user.getString("telphone").contains(text))) {
                people.add(user);
            }
        }
        return people;
    }

    private static List<JSONObject> users(XhyServer s, JSONArray ids) {
        List<JSONObject> users = new ArrayList<>();
        for (Object id : ids) {
            JSONObject user = s.find("users", "id", (String) id);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    private static boolean hasFlag(JSONObject user, String flag) {
        for (String f : user.getString("flag").split(",")) {
            if (f.trim().equals(flag)) {
                return true;
            }
        }
        return false;
    }

    private static String adminduty(JSONObject user) {
        return user.containsKey("adminduty") ? user.getString("adminduty") : "";
    }

    private static String join(List<JSONObject> users, String field) {
        return String.join(",", names(users, field));
    }

    private static List<String> names(List<JSONObject> rows, String field) {
        List<String> names = new ArrayList<>();
        for (JSONObject row : rows) {
            names.add(row.getString(field));
        }
        return names;
    }

    /** A directory row (CurrentCityContactbean's and SearchContactBean's rows). */
    private static JSONObject person(XhyServer s, JSONObject user) {
        JSONObject row = new JSONObject(true);
        row.put("id", user.getString("id"));
        row.put("phoneid", user.getString("id"));
        row.put("name", user.getString("realname"));
        row.put("xzcj", user.getString("xzcj"));
        row.put("xzqh", user.getString("xzqh"));
        row.put("adminduty", adminduty(user));
        row.put("duty", user.getString("duty"));
        row.put("sjhzid", user.getString("superior"));
        row.put("hdmc", String.join("、", names(reachesOf(s, user.getString("id")), "hdmc")));
        row.put("hzflag", user.getString("hzflag"));
        row.put("telphone", user.getString("telphone"));
        row.put("nt", "");
        row.put("rolecode", user.getString("flag"));
        row.put("zhiz", user.getString("duty"));
        return row;
    }

    /** A group of river contacts: its head (the highest-level chief of the head reaches) and a row per child reach with its chiefs comma-packed. */
    private static JSONObject group(XhyServer s, String code, String name, List<JSONObject> headReaches, List<JSONObject> childReaches) {
        JSONObject head = null;
        for (JSONObject reach : headReaches) {
            for (JSONObject chief : users(s, reach.getJSONArray("chiefs"))) {
                if (head == null || chief.getString("xzcj").compareTo(head.getString("xzcj")) < 0) {
                    head = chief;
                }
            }
        }
        JSONObject group = new JSONObject(true);
        group.put("hdbmOne", code);
        group.put("hdmcOne", name);
        group.put("chiefidOne", head == null ? "" : head.getString("id"));
        group.put("phoneid", head == null ? "" : head.getString("id"));
        group.put("chiefnameOne", head == null ? "" : head.getString("realname"));
        group.put("telphoneOne", head == null ? "" : head.getString("telphone"));
        group.put("xzcj", head == null ? "" : head.getString("xzcj"));
        group.put("adminduty", head == null ? "" : adminduty(head));
        JSONArray children = new JSONArray();
        for (JSONObject reach : childReaches) {
            List<JSONObject> chiefs = users(s, reach.getJSONArray("chiefs"));
            JSONObject region = s.find("regions", "xzqh", reach.getString("xzqh"));
            JSONObject child = new JSONObject(true);
            child.put("hdbm", reach.getString("hdbm"));
            child.put("hdmc", reach.getString("hdmc"));
            child.put("name", join(chiefs, "realname"));
            child.put("id", join(chiefs, "id"));
            child.put("phoneid", join(chiefs, "id"));
            child.put("telphone", join(chiefs, "telphone"));
            List<String> duties = new ArrayList<>();
            for (JSONObject chief : chiefs) {
                duties.add(adminduty(chief));
            }
            child.put("adminduty", String.join(",", duties));
            child.put("xzcj", region == null ? "" : region.getString("xzcj"));
            children.add(child);
        }
        group.put("childList", children);
        return group;
    }

    /** The groups the search text finds: a group whose name or head holds it whole, else only its children that hold it. */
    private static JSONObject riverContacts(List<JSONObject> groups, String text) {
        JSONArray found = new JSONArray();
        for (JSONObject group : groups) {
            if (!(group.getString("hdmcOne") + group.getString("chiefnameOne")).contains(text)) {
                group.getJSONArray("childList").removeIf(c -> !(((JSONObject) c).getString("hdmc")
                        + ((JSONObject) c).getString("name")).contains(text));
                if (group.getJSONArray("childList").isEmpty()) {
                    continue;
                }
            }
            found.add(group);
        }
        JSONObject answer = XhyServer.ok();
        answer.put("riverlist", found);
        return answer;
    }

    private static String levelName(String xzcj) {
        switch (xzcj) {
            case "2": return "市";
            case "3": return "区县";
            case "4": return "乡镇街道";
            case "5": return "村";
            default: return "";
        }
    }

    private static List<JSONObject> children(XhyServer s, JSONObject region) {
        List<JSONObject> children = new ArrayList<>();
        for (Object o : s.list("regions")) {
            if (region.getString("xzqh").equals(((JSONObject) o).getString("parent"))) {
                children.add((JSONObject) o);
            }
        }
        return children;
    }

    private static JSONObject place(JSONObject region) {
        JSONObject place = new JSONObject(true);
        place.put("xzqh", region == null ? "" : region.getString("xzqh"));
        place.put("name", region == null ? "全部" : region.getString("name"));
        return place;
    }
}
