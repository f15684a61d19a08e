/*
 * Base for Robolectric tests that drive the app's screens against an ApiServer built fresh before
 * each test. The API base address points at that server, and isRooted answers from the Rooted
 * flag, which is reset to false. Tests open screens with open, move to started screens with
 * follow, press views by their text with click or clickDialog, and advance delays with tick. After
 * each test the main looper is drained, every opened activity is destroyed, the RxJava hooks are
 * reset and the server is stopped.
 */
package com.cynemex.yypassenger;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.cynemex.utils.DeviceUtils;
import com.cynemex.utils.PrefsStore;
import com.cynemex.yypassenger.api.ApiConfig;
import server.ApiServer;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

import rx.plugins.*;
import rx.schedulers.*;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app as its Application wires it, on the API stand-in; requests run at once, timers on a test clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cynemex.utils", shadows = AppHarness.Rooted.class)
public abstract class AppHarness {
    /**
     * Work on the computation scheduler moves only when tick advances this clock, so delays in the
     * app never pass on their own.
     */
    protected final TestScheduler clock = new TestScheduler();
    /**
     * Holds every controller made by open, so stopServer can destroy them and tests can reach the
     * first one.
     */
    protected final List<ActivityController<?>> controllers = new ArrayList<>();
    protected final PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());
    protected ApiServer server;

    /**
     * The Config entry that instruments com.cynemex.utils lets this shadow replace
     * DeviceUtils.isRooted; tests set rooted before opening a screen.
     */
    @Implements(DeviceUtils.class)
    public static class Rooted {
        static boolean rooted;

        @Implementation
        protected static boolean isRooted() {
            return rooted;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0, 0);
        ApiConfig.setBaseUrl(server.address());
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        Rooted.rooted = false;
    }

    @After
    public void stopServer() throws Exception {
        // Draining queued main-thread work first lets it finish before the activities are
        // destroyed.
        idle();
        controllers.forEach(ActivityController::destroy);
        RxJavaHooks.reset();
        server.stop();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Asserts that the activity started one of this type, and opens it. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The message is the intent printed as text, or "null", so a failure shows what was
        // started instead.
        assertTrue(intent + "", intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return open(type, intent);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void tick(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
    }

    protected void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds, and idles the main looper
        // each round so work from other threads can land; the final assert fails if the condition
        // still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The texts shown by a view and those under it. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Texts are collected depth first, each followed by '|': a visible layout holding
        // TextViews "A" and "B" yields "A|B|".
        String texts = view instanceof TextView ? ((TextView) view).getText() + "|" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    protected static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    /** Clicks the shown view with this text. */
    protected void click(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also matches parts of a text regardless of case, so only exact matches
        // are kept; the cast assumes every match is a TextView.
        views.removeIf(view -> !((TextView) view).getText().toString().equals(text));
        // get(0) throws when no view has exactly this text, which fails the test.
        views.get(0).performClick();
        idle();
    }

    protected void clickDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
