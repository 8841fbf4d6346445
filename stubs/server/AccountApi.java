/* Replacement backend server (see XhyServer): accounts. Login with the task, survey and rivers it
   carries, register (first password of a listed staff member), forgotten password, logout, phone and
   password change, the version check with the APK it names. One device holds a user's session: a
   login from another device displaces it, and the displaced device is answered status "-1" until it
   logs in again. */
package server;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class AccountApi {

    private static final String[] CHIEF_FLAGS = {"10", "11", "12", "13", "14", "15"};

    static void register(XhyServer s) throws IOException {
        Map<String, String> sessions = new HashMap<>();
        Set<String> displaced = new HashSet<>();
        s.sessions = sessions;
        s.displaced = displaced;

        s.on("app-LoginApp-loginNew", r -> {
            JSONObject user = s.find("users", "loginname", r.get("userBean.loginname"));
            if (user == null || user.getString("password").isEmpty()
                    || !user.getString("password").equals(r.get("userBean.password"))) {
                return XhyServer.refused("用户名或密码错误");
            }
            String id = user.getString("id");
            String device = r.get("userDevBean.deviceid");
            if (displaced.remove(id + "/" + device)) {
                sessions.remove(id);
                return exit();
            }
            String held = sessions.put(id, device);
            if (held != null && !held.equals(device)) {
                displaced.add(id + "/" + held);
            }
            JSONObject answer = XhyServer.ok();
            answer.put("userBean", userBean(user));
            answer.put("num", String.valueOf(MyApi.unread(s, id)));
            answer.put("cuiban", s.data.getJSONObject("settings").getString("cuiban"));
            answer.put("duban", s.data.getJSONObject("settings").getString("duban"));
            JSONObject task = PatrolApi.activeTask(s, id);
            if (task != null) {
                if (!r.get("totalTime").isEmpty()) {
                    task.put("zongtime", r.get("totalTime"));
                    task.put("zonglength", r.get("totalLength"));
                }
                answer.put("taskBean", task);
            }
            JSONObject survey = XhyApi.activeSurvey(s, id);
            if (survey != null) {
                answer.put("surveyBean", survey);
            }
            Map<String, JSONObject> rivers = new LinkedHashMap<>();
            for (JSONObject reach : RiverApi.reachesOf(s, id)) {
                JSONObject river = new JSONObject(true);
                river.put("rvcd", reach.getString("rvcd"));
                river.put("rvnm", reach.getString("rvnm"));
                rivers.put(reach.getString("rvcd"), river);
            }
            answer.put("rvList", rivers.values());
            return answer;
        });

        s.on("app-LoginApp-register", r -> {
            JSONObject user = s.find("users", "telphone", r.get("userBean.telphone"));
            if (user == null) {
                return XhyServer.refused("该手机号不在人员名录中");
            }
            if (!user.getString("password").isEmpty()) {
                return XhyServer.refused("该手机号已注册");
            }
            user.put("password", r.get("userBean.password"));
            if (user.getString("loginname").isEmpty()) {
                user.put("loginname", user.getString("telphone"));
            }
            return XhyServer.ok();
        });

        s.on("app-LoginApp-forgetPassword", r -> {
            JSONObject user = s.find("users", "telphone", r.get("userBean.telphone"));
            if (user == null || user.getString("password").isEmpty()) {
                return XhyServer.refused("该手机号未注册");
            }
            user.put("password", r.get("userBean.password"));
            return XhyServer.ok();
        });

        s.on("app-LoginApp-logout", r -> {
            sessions.remove(r.get("userDevBean.telphone"));
            return XhyServer.ok();
        });

        s.on("app-LoginApp-telPhoneEdit", r -> {
            JSONObject user = s.find("users", "id", r.get("userDevBean.telphone"));
            if (user == null || !user.getString("telphone").equals(r.get("userBean.telphone"))) {
                return XhyServer.refused("原手机号不正确");
            }
            if (s.find("users", "telphone", r.get("userBean.newtelphone")) != null) {
                return XhyServer.refused("该手机号已被使用");
            }
            user.put("telphone", r.get("userBean.newtelphone"));
            return XhyServer.ok();
        });

        s.on("app-LoginApp-editPassword", r -> {
            JSONObject user = s.find("users", "id", r.get("userDevBean.telphone"));
            if (user == null || !user.getString("password").equals(r.get("userBean.password"))) {
                return XhyServer.refused("原密码不正确");
            }
            user.put("password", r.get("userBean.newpassword"));
            return XhyServer.ok();
        });

        s.on("app-LoginApp-checkVersion", r -> {
            JSONObject version = s.find("versions", "flag", isChief(r.get("flag")) ? "chief" : "patrol");
            JSONObject answer = XhyServer.ok();
            answer.putAll(version);
            answer.put("versionurl", r.base + version.getString("versionurl"));
            return answer;
        });
        for (Object o : s.list("versions")) {
            JSONObject version = (JSONObject) o;
            s.serveFile("/" + version.getString("versionurl"), apk(version));
        }
    }

    /** Whether a request of this user from this device comes from a displaced session. */
    static boolean displaced(XhyServer s, XhyServer.Req r) {
        String device = r.get("userDevBean.deviceid");
        return !device.isEmpty() && s.displaced.contains(r.get("userDevBean.telphone") + "/" + device);
    }

    static JSONObject exit() {
        JSONObject answer = new JSONObject(true);
        answer.put("status", "-1");
        answer.put("message", "您的账号已在另一台设备上登录");
        return answer;
    }

    static boolean isChief(String flag) {
        for (String f : flag.split(",")) {
            for (String chief : CHIEF_FLAGS) {
                if (chief.equals(f.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JSONObject userBean(JSONObject user) {
        JSONObject bean = new JSONObject(true);
        for (String key : new String[]{"id", "loginname", "realname", "telphone", "flag", "hzflag", "xzqh", "xzcj", "qsluser", "tsid"}) {
            bean.put(key, user.getString(key));
        }
        return bean;
    }

    /** The package the version names: a zip holding its version and remark. */
    private static byte[] apk(JSONObject version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((version.getString("version") + "\n" + version.getString("remark")).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }
}
