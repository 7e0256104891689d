package com.bridera.schoolrk;

import android.os.Looper;
import android.widget.EditText;

import com.bridera.schoolrk.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void emptyOrTooLongFieldShowsItsMessageAndSendsNothing() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        String tooLong = "123456789012345678901";
        assertRefused(login, "", "secret", "用户名不能为空");
        assertRefused(login, tooLong, "secret", "用户名长度不能超过20");
        assertRefused(login, "13800000001", "", "密码不能为空");
        assertRefused(login, "13800000001", tooLong, "密码长度不能超过20");
    }

    private static void assertRefused(LoginActivity login, String user, String password, String message) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the repeat-tap guard
        ((EditText) login.findViewById(R.id.et_phone)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // a request would first show the callback's loading dialog
        assertNull(ShadowDialog.getLatestDialog());
    }
}
