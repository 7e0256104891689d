/*
 * Drives the login screen under Robolectric against the test server that TestServer supplies. Each
 * test builds an activity, fills or taps its views and waits for the asynchronous answer. It then
 * checks the next started activity, the toasts and the stored login preferences. The shared
 * preferences file is the state shared with the app: some tests seed it before the activity starts
 * so the app reads it on creation, and others read it afterwards to see what login wrote.
 */
package com.bridera.schoolrk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.bridera.schoolrk.activity.ForgetPasswordActivity;
import com.bridera.schoolrk.activity.InfoAnnouncementActivity;
import com.bridera.schoolrk.activity.InputSchoolInfoActivity;
import com.bridera.schoolrk.activity.LoginActivity;
import com.bridera.schoolrk.activity.MainActivity;
import com.bridera.schoolrk.activity.PersonalCenterActivity;
import com.lzy.okhttputils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestServer {
    /**
     * Handle on the "LoginUserInfo" preferences file, reopened before every test.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Taken from the Robolectric application, so values the activity under test writes to the
        // same file are visible here.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("LoginUserInfo", Context.MODE_PRIVATE);
    }

    @Test
    public void logInOpensMainScreenAndRemembersPassword() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        fill(login, "school1", "123456");
        // Remember-password is toggled before the login tap, because the assertions below expect
        // that login to store the credentials and the autoLogin flag.
        tap(login.findViewById(R.id.tv_remember_password));
        tap(login.findViewById(R.id.btn_login));
        // The answer arrives asynchronously, so the test polls with peek, which leaves the intent
        // in place; getNextStartedActivity below then consumes it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Login is expected to finish itself, so back from the main screen does not return to it.
        assertTrue(login.isFinishing());
        assertEquals("school1", prefs.getString("phone", null));
        assertEquals("123456", prefs.getString("password", null));
        assertTrue(prefs.getBoolean("autoLogin", false));
    }

    @Test
    public void schoolUserWithoutSchoolIsSentToSchoolEntry() {
        Intent next = logIn("school2", "123456");
        assertEquals(InputSchoolInfoActivity.class.getName(), next.getComponent().getClassName());
        // The default is false, so the assertion passes only if the app actually set the extra to
        // true.
        assertTrue(next.getBooleanExtra("NewInput", false));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        fill(login, "school1", "wrong");
        tap(login.findViewById(R.id.btn_login));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the user stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void rememberedAutoLoginLogsInByItself() {
        // commit writes synchronously, so the values are stored before setupActivity creates the
        // activity that reads them.
        prefs.edit().putString("phone", "school1").putString("password", "123456").putBoolean("autoLogin", true).commit();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // There is no tap here: the activity must log in on its own from the stored values.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordOpensItsScreen() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login.findViewById(R.id.tv_forget_password));
        // There is no wait, because opening the reset screen makes no request and starts the
        // activity straight from the tap.
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callWithoutSessionReturnsToLogin() {
        // autoLogin is set but logIn is never called, so the screen's request goes out without a
        // session.
        prefs.edit().putBoolean("autoLogin", true).commit();
        Activity screen = Robolectric.setupActivity(InfoAnnouncementActivity.class);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(ShadowToast.showedToast("登录信息失效请重新登录"));
        // The default is true, so the assertion passes only if the app explicitly stored false.
        assertFalse(prefs.getBoolean("autoLogin", true));
    }

    @Test
    public void exitAccountEndsSessionAndReturnsToLogin() throws Exception {
        // This call only establishes the session; the intent it returns is not needed.
        logIn("school1", "123456");
        PersonalCenterActivity center = Robolectric.setupActivity(PersonalCenterActivity.class);
        tap(center.findViewById(R.id.btnExitAccount));
        waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        // After logout, a raw request is sent through the app's own OkHttpUtils client, so it
        // carries whatever session state that client still holds.
        Request request = new Request.Builder().url(server.url() + "/api/v1.0/center").post(new FormBody.Builder().build()).build();
        String answer = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute().body().string();
        // The answer is the assertion message, so a failure shows what the server sent.
        assertTrue(answer, answer.contains("\"code\":-2"));
    }

    @Test
    public void emptyOrTooLongFieldShowsItsMessageAndSendsNothing() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // This is 21 characters, one over the limit of 20 named in the refusal messages.
        String tooLong = "123456789012345678901";
        // All four cases reuse one activity; each call overwrites both fields, so earlier cases
        // leave nothing behind.
        assertRefused(login, "", "secret", "用户名不能为空");
        assertRefused(login, tooLong, "secret", "用户名长度不能超过20");
        assertRefused(login, "13800000001", "", "密码不能为空");
        assertRefused(login, "13800000001", tooLong, "密码长度不能超过20");
    }

    private static void fill(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
    }

    private static void assertRefused(LoginActivity login, String user, String password, String message) {
        fill(login, user, password);
        // The toast is read without waiting, which requires the check to run synchronously inside
        // the tap, before any request.
        tap(login.findViewById(R.id.btn_login));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // a request would first show the callback's loading dialog
        assertNull(ShadowDialog.getLatestDialog());
    }
}
