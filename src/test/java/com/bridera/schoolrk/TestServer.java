/*
 * Gives each backend test its own StubServer and helpers that drive the app through Robolectric's
 * paused main looper. startServer must run before the app builds any request, because BaseRequest
 * reads the "server.url" property each time it executes a request. waitFor is the loop the other
 * helpers build on. answered watches the shared OkHttpUtils client's dispatcher, settle also moves
 * Robolectric's clock forward, and logIn chains tap and waitFor to return the intent the login
 * screen fires.
 */
package com.bridera.schoolrk;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.schoolrk.activity.LoginActivity;
import com.lzy.okhttputils.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that talk to the backend: before each test it starts the stand-in backend in-process on a free
 * loopback port and points the app's HTTP stand-in (server.url) and Glide's HttpURLConnection
 * (http.proxyHost/http.proxyPort) at it; its helpers log in, tap, and wait for answers while running the paused main
 * looper.
 */
public abstract class TestServer {
    protected StubServer server;

    @Before
    public void startServer() {
        // The port the server actually got is read back through port() below, not assumed from the
        // argument.
        server = StubServer.start(0);
        // Set before each test so that every okhttputils request the app makes in this test is
        // sent to this server's scheme, host and port.
        System.setProperty("server.url", server.url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier done) {
        // The deadline uses the wall clock, not Robolectric's, because the server and okhttp
        // answer on real threads that Robolectric's clock does not drive.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Results from BaseRequest are posted to the main looper, which Robolectric keeps
            // paused, so without this idle no callback would ever run and the condition could
            // never become true.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after idling, so a callback that ran in this pass counts at
            // once.
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the server within 10 s");
            try {
                // The short sleep lets the okhttp and server threads make progress between polls,
                // at about 50 checks a second.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed, so the loop
                // cannot spin on.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every call to the server has been answered and the answers handled on the main thread. */
    public static void answered() {
        // Okhttp lowers the running count only after its callback returns, and BaseRequest posts
        // its results from inside that callback, so at zero they are already queued. If no call
        // was enqueued yet, this returns at once, so call it after the request was started.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Runs the result tasks that were posted just before the count reached zero.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like waitFor, but also lets the app's delayed tasks (e.g. its 500 ms list updates) run. */
    public static void settle(BooleanSupplier done) {
        waitFor(() -> {
            // Each pass moves the clock on 100 ms and runs what comes due, so a task delayed by
            // 500 ms runs after about five passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /**
     * Throws NullPointerException when no view has this id and ClassCastException when the view is
     * not a TextView. The Activity overload below behaves the same way.
     */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logs in on the login screen as a user would; returns the intent of the screen it opens. */
    public static Intent logIn(String user, String password) {
        // setupActivity takes the screen through create, start and resume, so its views and
        // listeners are ready before the fields are filled.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        tap(login.findViewById(R.id.btn_login));
        // Peeking leaves the intent in place for the next line to take. If the login never opens a
        // screen, for example on a wrong password, this fails after 10 s.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Clicks the view. The app's repeat-tap guard keeps one static time stamp, which outlives a test while
     * Robolectric's clock starts anew with each one, so it is cleared first.
     */
    public static void tap(View view) {
        try {
            // The field is found by name, so renaming it in ClickUtils turns every tap into an
            // AssertionError.
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The null target works because the field is static. Half of Long.MIN_VALUE leaves
            // room for a subtraction: with a current time of 1e12 ms, 1e12 minus this value is
            // about 4.6e18, still below Long.MAX_VALUE. Long.MIN_VALUE itself would overflow to a
            // negative gap.
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // performClick runs the click listener synchronously on this thread. Its network answer
        // still needs waitFor or answered.
        view.performClick();
    }
}
