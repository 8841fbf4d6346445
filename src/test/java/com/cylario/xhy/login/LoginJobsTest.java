/*
 * Drives the login screens end to end against the shared test server: the tests start an activity,
 * fill its fields, click, then wait for the next started intent or for a dialog's text. Tests that
 * change a user record on the server put back its seeded value in a finally block, so later tests
 * can still log in with it. post talks to the server directly over HTTP to stand in for a second
 * device. routed calls Const.goWithFlag and reads the intent that call started.
 */
package com.cylario.xhy.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.android.mylibrary.utils.SPUtil;
import com.cylario.xhy.AppTestCase;
import com.cylario.xhy.R;
import com.cylario.xhy.login.activity.ForgetPasswordActivity;
import com.cylario.xhy.login.activity.LoginActivity;
import com.cylario.xhy.login.activity.RegisterActivity;
import com.cylario.xhy.welcome.activity.WelcomeActivity;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Launch, manual login, auto-login, register, forgotten password. */
public class LoginJobsTest extends AppTestCase {

    @Test
    public void launchOpensLoginWhenNoAccountIsStored() {
        // With no stored account, the welcome screen moves on only after time passes, so the clock
        // is advanced 3000 ms before the started intent is read.
        start(WelcomeActivity.class, null);
        idleFor(3000);
        assertEquals(LoginActivity.class.getName(), nextStarted("login screen").getComponent().getClassName());
    }

    @Test
    public void loginOpensTheRolesMainScreenAndStoresTheAccount() {
        // login returns the intent started after logging in; the two accounts land on two
        // different MainActivity classes, one per role.
        assertEquals(com.cylario.xhy.home.activity.MainActivity.class.getName(),
                login("hz001", "123456").getComponent().getClassName());
        // A successful login leaves the account under USERACCOUNT, which the welcome screen later
        // reads to log in by itself.
        assertEquals("hz001", SPUtil.get(app, "USERACCOUNT", ""));
        assertEquals(com.cylario.xhy.xhy.activity.MainActivity.class.getName(),
                login("xh001", "123456").getComponent().getClassName());
    }

    @Test
    public void loginBeforeTheAccountListFilledStoresTheAccountToo() {
        // Nothing is idled before typing, so the click happens before the screen has filled its
        // list of known accounts; the account must still reach Alluser.
        LoginActivity login = start(LoginActivity.class, null);
        ((android.widget.TextView) login.findViewById(R.id.autoTxt_account)).setText("hz001");
        ((android.widget.TextView) login.findViewById(R.id.et_password)).setText("123456");
        click(login, R.id.btn_login);
        nextStarted("the main screen");
        assertTrue(((String) SPUtil.get(app, "Alluser", "")).contains("hz001"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class, null);
        // Here the screen is allowed 1000 ms to settle before typing, unlike the test above.
        idleFor(1000);
        ((android.widget.TextView) login.findViewById(R.id.autoTxt_account)).setText("hz001");
        ((android.widget.TextView) login.findViewById(R.id.et_password)).setText("wrong");
        click(login, R.id.btn_login);
        waitFor("the refusal", () -> "用户名或密码错误".equals(dialogContent()));
        // A refused login must start no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void storedAccountLogsInByItselfUntilAnotherDeviceTakesOver() throws Exception {
        // A stored account and password are what make the welcome screen log in without the login
        // screen.
        SPUtil.putAndApply(app, "USERACCOUNT", "hz002");
        SPUtil.putAndApply(app, "PASSWORD", "123456");
        start(WelcomeActivity.class, null);
        idleFor(3000);
        assertEquals(com.cylario.xhy.home.activity.MainActivity.class.getName(),
                nextStarted("main screen").getComponent().getClassName());

        // A login for the same account from another deviceid takes the session over, so the next
        // launch's auto-login meets the exit dialog instead of the main screen.
        post("app-LoginApp-loginNew.do", "userBean.loginname=hz002&userBean.password=5a14817f0e7eb191a1cbaf0dba7e5b3b"
                + "&userDevBean.deviceid=another-phone");
        start(WelcomeActivity.class, null);
        idleFor(3000);
        waitFor("the exit dialog", () -> "您的账号已在另一台设备上登录".equals(dialogContent()));
    }

    @Test
    public void registerSetsTheFirstPasswordOfAListedPhone() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.txt_register);
        RegisterActivity register = start(RegisterActivity.class, nextStarted("register screen"));
        fill(register, "13800000009", "abc123");
        // The register screen finishing is taken as the sign that registration succeeded.
        waitFor("registered", () -> register.isFinishing());
        assertEquals(com.cylario.xhy.xhy.activity.MainActivity.class.getName(),
                login("13800000009", "abc123").getComponent().getClassName());

        // A second registration of the same phone must be refused with the already-registered
        // message.
        RegisterActivity again = start(RegisterActivity.class, null);
        fill(again, "13800000009", "abc123");
        waitFor("refused", () -> "该手机号已注册".equals(dialogContent()));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.txt_forget_psd);
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, nextStarted("forgotten password screen"));
        fill(forget, "13800000007", "newpass");
        waitFor("replaced", () -> forget.isFinishing());
        // The record is fetched before logging in so the finally block can reset its password;
        // without that, later tests logging in as xh003 with 123456 would fail.
        JSONObject user = server.find("users", "loginname", "xh003");
        try {
            assertEquals(com.cylario.xhy.xhy.activity.MainActivity.class.getName(),
                    login("xh003", "newpass").getComponent().getClassName());
        } finally {
            user.put("password", "5a14817f0e7eb191a1cbaf0dba7e5b3b");
        }
    }

    @Test
    public void rolesRouteToTheirMainScreen() {
        LoginActivity login = start(LoginActivity.class, null);
        String chief = com.cylario.xhy.home.activity.MainActivity.class.getName();
        String patrol = com.cylario.xhy.xhy.activity.MainActivity.class.getName();
        // Cases traced: 12 and the list 2,13 reach the chief's screen; 2,21 and 6 reach the
        // patroller's; 13 alone reaches the patroller's once qsluser is 50.
        assertEquals(chief, routed(login, "12", ""));
        assertEquals(chief, routed(login, "2,13", ""));
        assertEquals(patrol, routed(login, "2,21", ""));
        assertEquals(patrol, routed(login, "6", ""));
        assertEquals(patrol, routed(login, "13", "50"));
        // Flag 7 maps to no screen: goWithFlag returns false and nothing is started.
        assertEquals(false, com.cylario.xhy.Const.goWithFlag(login, "7", "", ""));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private String routed(LoginActivity login, String flag, String qsluser) {
        // Asserts that the route was taken before reading the intent it produced.
        assertEquals(true, com.cylario.xhy.Const.goWithFlag(login, flag, "", qsluser));
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static void fill(android.app.Activity screen, String phone, String password) {
        ((android.widget.TextView) screen.findViewById(R.id.et_phone)).setText(phone);
        ((android.widget.TextView) screen.findViewById(R.id.et_password)).setText(password);
        ((android.widget.TextView) screen.findViewById(R.id.et_password_again)).setText(password);
        // Both screens share the phone and password field ids; only the submit button's id
        // differs.
        screen.findViewById(screen instanceof RegisterActivity ? R.id.btn_register : R.id.btn_submit).performClick();
    }

    private static void post(String endpoint, String form) throws Exception {
        // The URL is built from the test server's port and the /hzsysqz/ path the app's own
        // requests use, with the form sent as the body.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/hzsysqz/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the response code completes the exchange; the input stream is then closed so the
        // connection is released.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
