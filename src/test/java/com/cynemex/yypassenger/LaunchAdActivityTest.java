/*
 * Tests the ad screen: the countdown label on the test clock, skipping, tapping the ad with and
 * without a link, back, and a missing ad. openAd builds a BusinessEntity whose image is the
 * server's ad.png and puts it, through AdFixedVO.createFrom, in the LAUNCH#AD extra. It leaves the
 * extra out when link is null.
 */
package com.cynemex.yypassenger;

import android.content.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.launch.LaunchAdActivity;
import com.cynemex.yypassenger.module.web.H5Activity;

import org.junit.*;
import org.robolectric.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LaunchAdActivityTest extends AppHarness {

    private LaunchAdActivity openAd(String link) {
        BusinessEntity ad = new BusinessEntity();
        ad.uuid = "AD001";
        ad.title = "新用户专享";
        ad.img = server.address() + "ad.png";
        ad.link = link;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchAdActivity.class);
        return open(LaunchAdActivity.class, link == null ? intent : intent.putExtra("LAUNCH#AD", AdFixedVO.createFrom(ad)));
    }

    private static String count(LaunchAdActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_launch_count)).getText().toString();
    }

    @Test
    public void showsImageAndCountsDownThenGoesHome() throws Exception {
        LaunchAdActivity activity = openAd("");
        for (int second = 3; second >= 0; second--) {
            // The first tick(0) reads the label before any time passes; each later one-second tick
            // lowers it by one, from 3s to 0s, and then home follows.
            tick(second == 3 ? 0 : 1);
            assertEquals(second + "s 跳过", count(activity));
        }
        follow(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        // The image is checked last, polling with await, since its drawable is not expected to be
        // there at once.
        await(() -> ((ImageView) activity.findViewById(R.id.iv_launch_ad)).getDrawable() != null);
    }

    @Test
    public void skipStopsCountdownAndGoesHome() {
        LaunchAdActivity activity = openAd("");
        tick(0);
        activity.findViewById(R.id.tv_launch_count).performClick();
        // Five seconds after the skip the label still reads 3s, showing the countdown stopped, and
        // home has already been started.
        tick(5);
        assertEquals("3s 跳过", count(activity));
        follow(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnLinkReportsClickOpensPageThenHome() {
        String link = server.address() + "ad.png";
        LaunchAdActivity activity = openAd(link);
        activity.findViewById(R.id.iv_launch_ad).performClick();
        // The tap must report one click for AD001 to the server before the page opens.
        assertEquals(1, (int) server.clicks.get("AD001"));
        H5Activity page = follow(activity, H5Activity.class);
        assertTrue(texts(page.getWindow().getDecorView()).contains("新用户专享"));
        ViewGroup layout = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(link, shadowOf((WebView) layout.getChildAt(1)).getLastLoadedUrl());
        // While the page is in front, the countdown must not finish the ad screen; only pausing
        // and resuming it lets home follow.
        tick(5);
        assertFalse(activity.isFinishing());
        controllers.get(0).pause().resume();
        follow(activity, MainActivity.class);
    }

    @Test
    public void tapWithoutLinkIsIgnored() {
        LaunchAdActivity activity = openAd("");
        tick(0);
        activity.findViewById(R.id.iv_launch_ad).performClick();
        // With an empty link the tap starts nothing and the countdown goes on, reaching 2s one
        // second later.
        assertNull(shadowOf(activity).getNextStartedActivity());
        tick(1);
        assertEquals("2s 跳过", count(activity));
    }

    @Test
    public void backIsIgnoredAndNoAdShowsNothing() {
        LaunchAdActivity activity = openAd(null);
        // Without the extra, back and five seconds both leave the screen open and the label empty.
        activity.onBackPressed();
        tick(5);
        assertFalse(activity.isFinishing());
        assertEquals("", count(activity));
    }
}
