/*
 * Runs the app from the launch screen for the number of seconds in the "seconds" property, default
 * 8, tapping in turn the texts listed comma-separated in "taps". Every 50 ms it drains the main
 * looper, grants and answers any new permission request, starts any requested SocketService and
 * switches to the next started screen. It then taps the first view, under the showing dialog or
 * else the screen, whose text contains the next tap, and prints the screen name and texts whenever
 * they change.
 */
package com.cynemex.yypassenger;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;

import com.cynemex.yypassenger.module.launch.LaunchActivity;
import com.cynemex.yypassenger.service.socket.SocketService;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import static org.robolectric.Shadows.shadowOf;

/** The host's part, as the README says, delivering the taps given; not in the test run. */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Object answered = null;
        String shown = "";
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("taps", "").split(",")));
        for (long end = System.currentTimeMillis() + Long.getLong("seconds", 8) * 1000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            // Comparing by identity with the last answered request keeps one request from being
            // answered again every round.
            if (request != null && request != answered) {
                answered = request;
                shadowOf(app).grantPermissions(request.requestedPermissions);
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Intents without a component, such as action-only settings intents, are passed over
            // and the current screen stays.
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            ArrayList<View> tapped = new ArrayList<>();
            (dialog != null && dialog.isShowing() ? dialog.getWindow() : screen.getWindow()).getDecorView()
                    .findViewsWithText(tapped, taps.peek(), View.FIND_VIEWS_WITH_TEXT);
            // A tap is popped only after a view matched it. With no "taps" property the list holds
            // one empty string, and after the last pop peek returns null; neither matches a view,
            // so tapping stops.
            if (!tapped.isEmpty()) {
                tapped.get(0).performClick();
                taps.pop();
            }
            // Comparing with the last printed state prints each distinct state once rather than
            // every 50 ms.
            String text = screen.getClass().getSimpleName() + ": " + AppHarness.texts(screen.getWindow().getDecorView())
                    + (dialog != null && dialog.isShowing() ? " dialog: " + AppHarness.texts(dialog.getWindow().getDecorView()) : "");
            if (!text.equals(shown)) {
                System.out.println(shown = text);
            }
        }
    }
}
