package com.cynemex.yypassenger;

import android.Manifest;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.api.ApiConfig;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.LimitEntity;
import com.cynemex.yypassenger.module.guide.GuideActivity;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.launch.LaunchActivity;
import com.cynemex.yypassenger.module.launch.LaunchAdActivity;
import com.cynemex.yypassenger.service.socket.SocketService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchActivityTest extends AppHarness {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private LaunchActivity launch(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        return open(LaunchActivity.class, null);
    }

    @Test
    public void firstOpenGoesToGuideWhoseStartGoesHome() {
        LaunchActivity launch = launch(true);
        tick(2);
        assertTrue(launch.isFinishing());
        GuideActivity guide = follow(launch, GuideActivity.class);
        click(guide.getWindow().getDecorView(), "立即体验");
        assertFalse(prefs.getBoolean("LaunchActivity#FIRST_OPEN_APP", true));
        follow(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void passingDeviceAsksForPermissionsAndStartsSocket() {
        LaunchActivity launch = launch(false);
        assertEquals(5, shadowOf(launch).getLastRequestedPermission().requestedPermissions.length);
        assertEquals(SocketService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void rootedDeviceWarnsCancelExitsConfirmAsks() {
        Rooted.rooted = true;
        LaunchActivity launch = launch(false);
        assertTrue(dialogTexts().startsWith("警示|"));
        clickDialog("确定");
        assertEquals(5, shadowOf(launch).getLastRequestedPermission().requestedPermissions.length);
        launch = launch(false);
        clickDialog("取消");
        assertTrue(launch.isFinishing());
    }

    @Test
    public void emulatorWarnsAndExits() {
        ShadowBuild.setFingerprint("generic/sdk_gphone/emu");
        LaunchActivity launch = launch(true);
        assertTrue(dialogTexts().contains("模拟器"));
        clickDialog("好的");
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getLastRequestedPermission());
    }

    @Test
    public void grantedPermissionsLoadApiConfigAndStartupData() {
        ApiConfig.setBaseUrl(server.address().replace("127.0.0.1", "localhost"));
        LaunchActivity launch = launch(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        launch.onRequestPermissionsResult(1, PERMISSIONS, new int[5]);
        idle();
        assertEquals(server.address(), ApiConfig.getBaseUrl());
        assertEquals("厦门", JSON.parseArray(prefs.getString("LaunchActivity#OPEN_CITY_LIST"), BusinessEntity.class).get(0).title);
        assertEquals(7, JSON.parseObject(prefs.getString("LaunchActivity#CONFIG_LIMIT_DATA"), LimitEntity.class).bookingDays);
    }

    @Test
    public void deniedPermissionShowsExitDialog() {
        LaunchActivity launch = launch(false);
        launch.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0, 0, PackageManager.PERMISSION_DENIED, 0});
        idle();
        assertTrue(dialogTexts().contains("获取权限失败，退出应用？"));
    }

    @Test
    public void failedConfigStillLaunches() {
        ApiConfig.setBaseUrl("http://127.0.0.1:1/");
        LaunchActivity launch = launch(true);
        tick(2);
        follow(launch, GuideActivity.class);
    }

    @Test
    public void brokenLimitConfigKeepsOpenCities() {
        server.data.setProperty("limit.broken", "?");
        launch(true);
        assertTrue(prefs.getString("LaunchActivity#OPEN_CITY_LIST").contains("上海"));
        assertNull(prefs.getString("LaunchActivity#CONFIG_LIMIT_DATA"));
    }

    @Test
    public void returningUserSeesFirstAdOfTheirCity() {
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
        server.data.remove("ad.AD001");
        follow(launchAndWait(), MainActivity.class);
        server.data.setProperty("ad.AD009", "|5||x|");
        LaunchActivity launch = launch(true);
        ApiConfig.setBaseUrl("http://127.0.0.1:1/");
        tick(2);
        follow(launch, MainActivity.class);
    }

    private LaunchActivity launchAndWait() {
        LaunchActivity launch = launch(true);
        tick(2);
        return launch;
    }
}
