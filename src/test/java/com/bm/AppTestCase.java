package com.bm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bm.activity.start.LoginAc;
import com.bm.com.bm.songdawangluo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Starts the replacement server for each test and points the app at it (bm.server). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String PHONE = "13800000000", PASSWORD = "123456";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("bm.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("bm.server");
    }

    /** Runs the main looper until cond holds: the app's requests answer on other threads. */
    public static void waitUntil(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(final String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the app started; fails if it is of another class. */
    public static Intent nextStarted(Class<? extends Activity> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
    }

    /** A drag of dy pixels over a pull-to-refresh list (down if dy > 0), as a finger would make it. */
    public static void drag(View v, int dy) {
        shadowOf(Looper.getMainLooper()).idle(); // lays the list out where it was scrolled to
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the list settles
    }

    /** Logs in through LoginAc, as a user would. */
    public static void login(String account, String password) throws Exception {
        final LoginAc login = start(LoginAc.class);
        type(login, R.id.ed_login_phone, account);
        type(login, R.id.ed_login_pwd, password);
        click(login, R.id.tv_login);
        waitUntil(login::isFinishing);
    }

    public static void login() throws Exception {
        login(PHONE, PASSWORD);
    }
}
