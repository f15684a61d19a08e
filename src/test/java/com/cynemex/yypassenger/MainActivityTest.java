/*
 * Tests the home screen: its fragments, the drawer and trip-type controls, dialogs for a pending
 * order set on the server, the location-permission dialog, and account-block events arriving on
 * EventBus or through a push socket. home optionally grants coarse location and a last known GPS
 * location before opening. order sets the server's order/home reply for a status. resume pauses
 * and resumes the first screen, after which the tests expect the order to be checked again.
 */
package com.cynemex.yypassenger;

import android.*;
import android.content.*;
import android.location.*;
import android.os.*;
import android.provider.*;
import android.support.v4.view.*;
import android.support.v4.widget.*;

import com.cynemex.yypassenger.event.OrderEvent;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.exchange.ExchangeActivity;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.home.car.CarHomeFragment;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.service.socket.SocketData;
import com.cynemex.yypassenger.service.socket.SocketService;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.net.*;
import java.nio.charset.*;
import java.time.*;
import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppHarness {
    /**
     * Filled by onOrderEvent only while this test object is registered on EventBus.
     */
    private final List<Integer> orderEvents = new ArrayList<>();

    @Subscribe
    public void onOrderEvent(OrderEvent event) {
        orderEvents.add(event.type);
    }

    private MainActivity home(boolean located) {
        if (located) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        }
        return open(MainActivity.class, null);
    }

    private void order(int status) {
        // order(3), for example, makes the reply {"status":3,"orderUuid":"O3","typeTrip":2}, so
        // each status carries its own uuid.
        server.data.setProperty("order/home", "{\"status\":" + status + ",\"orderUuid\":\"O" + status + "\",\"typeTrip\":2}");
    }

    private void resume() {
        controllers.get(0).pause().resume();
        idle();
    }

    @Test
    public void hostsFragmentsOnceKeepsThemWhenRecreatedAndBackCloses() {
        home(true);
        // recreate swaps in a new activity, which controllers.get(0).get() then returns; exactly
        // three fragments are expected after it.
        controllers.get(0).recreate();
        MainActivity home = (MainActivity) controllers.get(0).get();
        assertEquals(3, home.getSupportFragmentManager().getFragments().size());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void controlsOpenDrawerAndShowTripHomeMenuOpensExchange() {
        MainActivity home = home(true);
        click(home.getWindow().getDecorView(), "菜单");
        DrawerLayout drawer = home.findViewById(R.id.dl_main);
        // The drawer slides by scrolling, so each frame calls computeScroll and moves the looper
        // on 20 ms; 60 frames give 1.2 seconds.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Registering only around the trip tap records just the events from that tap, expected to
        // be a single one of type 305.
        EventBus.getDefault().register(this);
        click(home.getWindow().getDecorView(), "拼车");
        EventBus.getDefault().unregister(this);
        assertEquals(List.of(305), orderEvents);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_car_container) instanceof CarHomeFragment.Carpool);
        click(home.getWindow().getDecorView(), "兑换码");
        follow(home, ExchangeActivity.class);
    }

    @Test
    public void ongoingOrdersShowTwoButtonDialogsThatOpenDetail() {
        String[] texts = {"进行中的订单|我知道了|进入行程|", "待支付的订单|我知道了|继续支付|", "已预约的订单|我知道了|继续行程|"};
        order(2);
        MainActivity home = home(true);
        // After a resume, statuses 2 to 4 each bring exactly one showing dialog with their own
        // texts, never one stacked on another.
        for (int status = 2; status <= 4; status++) {
            order(status);
            resume();
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()).count());
            assertTrue(dialogTexts().contains(texts[status - 2]));
        }
        clickDialog("继续行程");
        // The detail screen must show the uuid O4 of the last order, and no dialog is left
        // showing.
        assertTrue(texts(follow(home, OrderDetailActivity.class).getWindow().getDecorView()).contains("O4"));
        assertEquals("", dialogTexts());
        resume();
        // With no order/home entry on the server, a resume shows no dialog.
        server.data.remove("order/home");
        resume();
        assertEquals("", dialogTexts());
    }

    @Test
    public void waitingOrderShowsTripHomeAndIsFollowed() {
        order(1);
        MainActivity home = home(true);
        clickDialog("进入行程");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_car_container) instanceof CarHomeFragment.Special);
        // A status-5 reply brings no dialog on the first resume; only after back does the next
        // resume offer "继续行程".
        order(5);
        resume();
        assertEquals("", dialogTexts());
        home.onBackPressed();
        resume();
        clickDialog("继续行程");
        follow(home, OrderDetailActivity.class);
    }

    @Test
    public void withoutLocationPermissionOffersSettingsOrDefaultPlace() {
        order(3);
        MainActivity home = home(false);
        // Without coarse location the location dialog comes first. "设置" opens the app details
        // settings, and once the dialog is cancelled and the permission granted, the next resume
        // shows the status-3 order dialog.
        assertTrue(dialogTexts().startsWith("定位服务未开启|"));
        clickDialog("设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        resume();
        clickDialog("取消");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        resume();
        assertTrue(dialogTexts().startsWith("您有一个待支付的订单|"));
    }

    @Test
    public void accountBlockShowsOneDialogWhoseButtonLogsOut() {
        MainActivity home = home(true);
        prefs.put("TOKEN", "t");
        SocketData data = new SocketData();
        data.title = "账号封禁";
        data.content = "违规";
        // Two block events bring one dialog holding the first event's title and content. After its
        // button clears TOKEN and opens login, a null payload still yields a dialog with fixed
        // texts.
        EventBus.getDefault().post(new SocketEvent(400, data));
        EventBus.getDefault().post(new SocketEvent(400, null));
        assertTrue(dialogTexts().endsWith("|账号封禁|违规|确认|"));
        clickDialog("确认");
        assertNull(prefs.getString("TOKEN"));
        follow(home, LoginActivity.class);
        EventBus.getDefault().post(new SocketEvent(400, null));
        assertTrue(dialogTexts().contains("|封号|账号被封|"));
    }

    @Test
    public void pushedLineReachesHomeAsBlockDialog() throws Exception {
        try (ServerSocket push = new ServerSocket(0)) {
            // SocketService reads this property for its address, so it connects to this
            // ServerSocket's port; accept returns once the reader thread has connected.
            System.setProperty("yy.socket", "127.0.0.1:" + push.getLocalPort());
            home(true);
            Robolectric.buildService(SocketService.class).create().startCommand(0, 1);
            try (Socket app = push.accept()) {
                // The line ends in a newline because the service reads whole lines; the type-400
                // message must reach home as a dialog with title T and content C.
                app.getOutputStream().write("{\"type\":400,\"data\":{\"title\":\"T\",\"content\":\"C\"}}\n".getBytes(StandardCharsets.UTF_8));
                await(() -> dialogTexts().contains("|T|C|"));
            }
        }
    }
}
