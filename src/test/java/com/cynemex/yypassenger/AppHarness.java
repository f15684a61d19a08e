package com.cynemex.yypassenger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.utils.DeviceUtils;
import com.cynemex.utils.PrefsStore;
import com.cynemex.yypassenger.api.ApiConfig;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app as its Application wires it, against the API stand-in; requests run at once, timers on a test clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cynemex.utils", shadows = AppHarness.Rooted.class)
public abstract class AppHarness {
    protected final TestScheduler clock = new TestScheduler();
    protected final List<ActivityController<?>> controllers = new ArrayList<>();
    protected final PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());
    protected ApiServer server;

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
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The texts of a view and those under it. */
    public static String texts(View view) {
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

    /** Clicks the view showing this text. */
    protected void click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            click(((ViewGroup) view).getChildAt(i), text);
        }
        idle();
    }

    protected void clickDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
