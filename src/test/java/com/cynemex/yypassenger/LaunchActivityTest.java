/*
 * Tests the launch screen: the permission request, the rooted and emulator checks, loading the API
 * configuration and startup data into prefs, and where it goes after tick(2). A first open leads
 * to the guide, and a returning user with an ad for their city goes to the ad screen. Otherwise it
 * goes home, including when requests fail. launch opens the screen and answers its last permission
 * request, granting it only when allow is true.
 */
package com.cynemex.yypassenger;


import com.alibaba.fastjson.*;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.api.ApiConfig;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.LimitEntity;
import com.cynemex.yypassenger.module.guide.GuideActivity;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.launch.LaunchActivity;
import com.cynemex.yypassenger.module.launch.LaunchAdActivity;
import com.cynemex.yypassenger.service.socket.SocketService;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LaunchActivityTest extends AppHarness {
    /** Opens the launch screen and answers its permission request, if any. */
    private LaunchActivity launch(boolean allow) {
        LaunchActivity launch = open(LaunchActivity.class, null);
        ShadowActivity.PermissionsRequest request = shadowOf(launch).getLastRequestedPermission();
        // A screen that stopped before asking, as on an emulator, leaves request null, and nothing
        // is answered.
        if (request != null) {
            if (allow) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            }
            // The results array is empty either way, so only the grantPermissions call above
            // separates the allowed and denied cases.
            launch.onRequestPermissionsResult(1, request.requestedPermissions, new int[0]);
            idle();
        }
        return launch;
    }

    @Test
    public void firstOpenGoesToGuideWhoseStartGoesHome() {
        LaunchActivity launch = launch(true);
        tick(2);
        assertTrue(launch.isFinishing());
        GuideActivity guide = follow(launch, GuideActivity.class);
        click(guide.getWindow().getDecorView(), "立即体验");
        // Pressing the guide's start button must store false under the first-open key.
        assertFalse(prefs.getBoolean("LaunchActivity#FIRST_OPEN_APP", true));
        follow(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void passingDeviceAsksForPermissionsAndStartsSocket() {
        LaunchActivity launch = open(LaunchActivity.class, null);
        // Five permissions are asked for as soon as the screen opens, and SocketService starts in
        // the same pass.
        assertEquals(5, shadowOf(launch).getLastRequestedPermission().requestedPermissions.length);
        assertEquals(SocketService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void rootedDeviceWarnsCancelExitsConfirmAsks() {
        // With the shadow reporting a rooted device, a warning dialog comes first; confirming
        // moves on to the permission request, and cancelling finishes the screen.
        Rooted.rooted = true;
        LaunchActivity launch = open(LaunchActivity.class, null);
        assertTrue(dialogTexts().startsWith("警示|"));
        clickDialog("确定");
        assertEquals(5, shadowOf(launch).getLastRequestedPermission().requestedPermissions.length);
        launch = open(LaunchActivity.class, null);
        clickDialog("取消");
        assertTrue(launch.isFinishing());
    }

    @Test
    public void emulatorWarnsAndExits() {
        // A generic emulator fingerprint must make the screen warn and exit without ever asking
        // for permissions.
        ShadowBuild.setFingerprint("generic/sdk_gphone/emu");
        LaunchActivity launch = launch(true);
        assertTrue(dialogTexts().contains("模拟器"));
        clickDialog("好的");
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getLastRequestedPermission());
    }

    @Test
    public void grantedPermissionsLoadApiConfigAndStartupData() {
        // Starting from another host name, the loaded configuration is expected to set the base
        // address back to the server's own.
        ApiConfig.setBaseUrl(server.address().replace("127.0.0.1", "localhost"));
        launch(true);
        assertEquals(server.address(), ApiConfig.getBaseUrl());
        // Both caches are stored as JSON: the open-city list parses into BusinessEntity items, and
        // the limit data into a LimitEntity with bookingDays 7.
        assertEquals("厦门", JSON.parseArray(prefs.getString("LaunchActivity#OPEN_CITY_LIST"), BusinessEntity.class).get(0).title);
        assertEquals(7, JSON.parseObject(prefs.getString("LaunchActivity#CONFIG_LIMIT_DATA"), LimitEntity.class).bookingDays);
    }

    @Test
    public void deniedPermissionShowsExitDialog() {
        LaunchActivity launch = launch(false);
        assertTrue(dialogTexts().contains("获取权限失败，退出应用？"));
        clickDialog("确定");
        assertTrue(launch.isFinishing());
    }

    @Test
    public void failedConfigStillLaunches() {
        // Failing requests must not stop the launch; the guide still follows after tick(2).
        ApiConfig.setBaseUrl("http://127.0.0.1:1/");
        LaunchActivity launch = launch(true);
        tick(2);
        follow(launch, GuideActivity.class);
    }

    @Test
    public void brokenLimitConfigKeepsOpenCities() {
        // An unterminated JSON body for limit/config leaves no limit data cached, yet the
        // open-city list is still saved.
        server.data.setProperty("limit/config", "{");
        launch(true);
        assertTrue(prefs.getString("LaunchActivity#OPEN_CITY_LIST").contains("上海"));
        assertNull(prefs.getString("LaunchActivity#CONFIG_LIMIT_DATA"));
    }

    @Test
    public void returningUserSeesFirstAdOfTheirCity() {
        // A returning user with city code 310100, with the AD001 entry removed from the server,
        // must get that city's first ad in the LAUNCH#AD extra of the started screen.
        prefs.put("LaunchActivity#FIRST_OPEN_APP", false);
        prefs.put("CITY_CODE", "310100");
        server.data.remove("ad.AD001");
        LaunchActivity launch = launch(true);
        tick(2);
        AdFixedVO ad = (AdFixedVO) shadowOf(launch).peekNextStartedActivity().getSerializableExtra("LAUNCH#AD");
        assertEquals("上海专车特惠", ad.getTitle());
        follow(launch, LaunchAdActivity.class);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void noAdsOrFailedAdsGoHome() {
        prefs.put("LaunchActivity#FIRST_OPEN_APP", false);
        // With no ad left, home follows; the second run below adds an AD009 entry and then makes
        // the requests fail.
        server.data.remove("ad.AD001");
        LaunchActivity launch = launch(true);
        tick(2);
        follow(launch, MainActivity.class);
        server.data.setProperty("ad.AD009", "|5|x|");
        launch = launch(true);
        // The address changes after launch and before tick(2), so requests made from then on fail,
        // and home must still follow.
        ApiConfig.setBaseUrl("http://127.0.0.1:1/");
        tick(2);
        follow(launch, MainActivity.class);
    }
}
