package com.briteza.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.android.volley.RequestQueue;
import com.crossbow.volley.toolbox.Crossbow;

import com.briteza.app.utils.MobileInfos;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.LoginBean;
import com.dradator.utils.tools.JBufferFile;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Every test runs against the backend stand-in, started before the app reads its address. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        backend.setBroken(false);
        // ButterKnife ignores a click until the looper has run after the one before; a test that
        // ended right after a click would otherwise block the next test's first click.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Volley's answers still queued on the main looper when a test ends are dropped, and the
        // shared queue would then hold back every later request of that cmd: each test gets its own.
        Field instance = Crossbow.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Crossbow old = (Crossbow) instance.get(null);
        if (old != null) {
            Field queue = Crossbow.class.getDeclaredField("requestQueue");
            queue.setAccessible(true);
            ((RequestQueue) queue.get(old)).stop();
            instance.set(null, null);
        }
    }

    /**
     * The login state the app restores at its start (login.json, MobileInfos, MyInfos), as after a
     * successful login of this account. The app's singletons outlive a test, so each test sets it.
     */
    protected static void loggedInAs(String mobile, String password) {
        MobileInfos.exitLogon();
        MobileInfos.instance().mobile = mobile;
        MobileInfos.instance().password = password;
        JBufferFile.save(RuntimeEnvironment.getApplication().getFilesDir(), "login.json", MobileInfos.toJson());
        LoginBean bean = new LoginBean();
        bean.setId(mobile);
        MyInfos.instance().setup(bean);
    }

    protected static void loggedOut() {
        MobileInfos.exitLogon();
        MyInfos.exitLogin();
    }

    /** The user leaves the screen (back) at once: it closes, and its pages lose their views. */
    protected static void leave(ActivityController<?> screen) {
        screen.get().finish();
        screen.pause().stop().destroy();
    }

    /** The Activity the app has just started, which must be of this class. */
    protected static Intent nextStarted(Class<?> target) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The next Activity the app starts, once it does, which must be of this class. */
    protected static Intent awaitStarted(Class<?> target) {
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(target.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The view of the shown page (fragment) of this type. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Lets the main looper run until the stand-in has answered this many requests in all, and a
     * little longer, so that their answers reach the app (a screen closed before may get them).
     */
    protected void idleUntilAnswered(int requests) {
        idleUntil(() -> backend.requests() >= requests);
        long end = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Lets the main looper run until the condition holds (the stand-in's answers arrive). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException x) {
                throw new AssertionError(x);
            }
        }
    }
}
