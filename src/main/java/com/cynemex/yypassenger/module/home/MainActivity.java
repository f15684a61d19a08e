/*
 * Hosts the home screen: a map, home controls and a drawer menu as fragments, plus a car panel
 * loaded by route for the chosen trip type. On each resume it checks location permission. With
 * permission and a known location, it asks UserRepository for the home order and turns its status
 * into one order dialog. Without permission, it offers app settings or a default map position.
 * EventBus events, registered in onCreate and unregistered in onDestroy, open the drawer, switch
 * trip type, finish the screen, or show a single account-block dialog that logs out. orderDialog
 * and locationDialog each hold at most one visible dialog, since every new one first dismisses the
 * old one.
 */
package com.cynemex.yypassenger.module.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.PrefsStore;
import com.cynemex.utils.SchedulerUtils;
import com.cynemex.view.dialog.CommonDialog;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.BaseActivity;
import com.cynemex.yypassenger.constant.TripType;
import com.cynemex.yypassenger.data.account.AccountRepository;
import com.cynemex.yypassenger.data.entity.HomeOrderEntity;
import com.cynemex.yypassenger.data.map.MapRepository;
import com.cynemex.yypassenger.data.order.OrderRepository;
import com.cynemex.yypassenger.data.user.UserRepository;
import com.cynemex.yypassenger.event.MainUIEvent;
import com.cynemex.yypassenger.event.OrderEvent;
import com.cynemex.yypassenger.event.SocketEvent;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.home.controls.HomeControlsFragment;
import com.cynemex.yypassenger.module.home.menu.MenuFragment;
import com.cynemex.yypassenger.module.login.LoginActivity;
import com.cynemex.yypassenger.module.map.MapFragment;
import com.cynemex.yypassenger.service.socket.SocketData;
import com.cynemex.yypassenger.view.dialog.SingleButtonDialog;
import com.cynemex.yypassenger.view.dialog.TwoButtonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.dl_main)
    DrawerLayout mDlMain;

    /**
     * These three are set by onAttachFragment as well as by onCreate, which lets onCreate tell
     * whether the fragments already exist.
     */
    private MenuFragment menuFragment;
    private MapFragment mapFragment;
    private HomeControlsFragment homeControlsFragment;
    private CommonDialog orderDialog;
    private CommonDialog locationDialog;

    /**
     * Non-null while an account-block dialog is up; onEvent checks it to avoid stacking a second
     * one.
     */
    private Dialog blockDialog;

    OrderRepository orderRepository;
    PrefsStore cache;

    UserRepository userRepository;

    AccountRepository accountRepository;
    MapRepository mapRepository;

    /**
     * context must be an Activity, because it is cast to call overridePendingTransition; an
     * application context throws ClassCastException. The zero animation ids make the screen appear
     * without a transition.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    public void showCarFragment(TripType tripType) {
        // The route is TripType.getRoute plus "/home". ARouter's result is cast to Fragment, so
        // that route must resolve to a support Fragment. replaceFragment swaps out whatever car
        // panel was in the container.
        Fragment fragment = (Fragment) ARouter.getInstance().build(TripType.getRoute(tripType) + "/home").navigation();
        replaceFragment(R.id.fl_home_car_container, fragment);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // After a recreation, restored fragments attach during super.onCreate. Caching them here
        // stops onCreate from adding second copies of the map, controls and menu.
        if (fragment instanceof MenuFragment) {
            menuFragment = (MenuFragment) fragment;
        }
        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment) fragment;
        }
        if (fragment instanceof HomeControlsFragment) {
            homeControlsFragment = (HomeControlsFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity by default; orderRepository
        // decides what back does.
        orderRepository.handleBackPressed();
    }

    /**
     * Switches to the car panel for the trip type and records the order id in the repository
     * before closing the dialog.
     */
    private void enterWaitingOrder(int typeTrip, String orderUuid, CommonDialog alertDialog) {
        showCarFragment(TripType.fromType(typeTrip));
        orderRepository.setOrderUuid(orderUuid);
        alertDialog.close();
    }

    /**
     * Clearing blockDialog lets a later account-block event show a new dialog.
     */
    private void logout(CommonDialog alertDialog) {
        alertDialog.dismiss();
        blockDialog = null;
        accountRepository.clearUserInfo();
        accountRepository.clearToken();
        LoginActivity.start(this);
    }

    private void openOrderDetail(TripType tripType, String orderUuid, CommonDialog alertDialog) {
        OrderDetailActivity.start(this, tripType, orderUuid);
        alertDialog.close();
    }

    private void handleOrderStatus(HomeOrderEntity orderStatusEntity) {
        // A null entity or status 0 means there is nothing to prompt for, so any open order dialog
        // is removed.
        if (orderStatusEntity == null || orderStatusEntity.getStatus() == 0) {
            if (orderDialog != null) {
                orderDialog.dismiss();
            }
            return;
        }

        // Status 1 resumes the waiting order on this screen, and 5 opens the order detail.
        // Statuses 2, 3 and 4 share the two-button dialog with different title and action text.
        // Any other value leaves the current dialog as it is.
        switch (orderStatusEntity.getStatus()) {
            case 1:
                showWaitingOrderDialog(orderStatusEntity.getOrderUuid(), orderStatusEntity.getTypeTrip());
                break;

            case 3:
                showOngoingOrderDialog(
                        getString(R.string.dialog_title_has_paying_order),
                        getString(R.string.continue_pay),
                        orderStatusEntity.getOrderUuid(), TripType.fromType(orderStatusEntity.getTypeTrip())
                );
                break;

            case 2:
                showOngoingOrderDialog(
                        getString(R.string.dialog_title_has_ongoing_order),
                        getString(R.string.enter_trip),
                        orderStatusEntity.getOrderUuid(),
                        TripType.fromType(orderStatusEntity.getTypeTrip()));
                break;

            case 4:
                showOngoingOrderDialog(
                        getString(R.string.dialog_title_has_booking_order),
                        getString(R.string.continue_trip),
                        orderStatusEntity.getOrderUuid(),
                        TripType.fromType(orderStatusEntity.getTypeTrip()));
                break;

            case 5:
                showTimeoutOrderDialog(
                        orderStatusEntity.getOrderUuid(),
                        TripType.fromType(orderStatusEntity.getTypeTrip()));
                break;
        }
    }

    private void showWaitingOrderDialog(String orderUuid, int typeTrip) {
        if (orderDialog != null) {
            orderDialog.dismiss();
        }
        // Its single button calls enterWaitingOrder, which stays on this screen instead of opening
        // the detail page.
        orderDialog = new SingleButtonDialog(this,
                getString(R.string.dialog_title_has_waiting_order),
                null,
                getString(R.string.enter_trip))
                .setPositiveListener(alertDialog -> enterWaitingOrder(typeTrip, orderUuid, alertDialog));
        orderDialog.show();
    }

    private void showTimeoutOrderDialog(String orderUuid, TripType tripType) {
        if (orderDialog != null) {
            orderDialog.dismiss();
        }
        orderDialog = new SingleButtonDialog(this,
                getString(R.string.dialog_title_has_timeout_order),
                null,
                getString(R.string.continue_trip))
                .setPositiveListener(alertDialog -> openOrderDetail(tripType, orderUuid, alertDialog));
        orderDialog.show();
    }

    private void showOngoingOrderDialog(String title, String actionText, String orderUuid, TripType tripType) {
        if (orderDialog != null) {
            orderDialog.dismiss();
        }
        // The negative button only closes the dialog; the positive one opens the order detail page
        // for the given trip type and order.
        orderDialog = new TwoButtonDialog(this,
                title,
                null,
                getString(R.string.continue_know),
                actionText)
                .setPositiveListener(alertDialog -> openOrderDetailAndDismiss(tripType, orderUuid, alertDialog))
                .setNegativeListener(alertDialog -> alertDialog.close());
        orderDialog.show();
    }

    private void checkOrderStatus() {
        // While the repository's status is CONFIRM or WAITING, the home order is not fetched and
        // any order dialog is dismissed.
        if (orderRepository.getOrderStatus() == OrderStatus.CONFIRM || orderRepository.getOrderStatus() == OrderStatus.WAITING) {
            if (orderDialog != null) {
                orderDialog.dismiss();
            }
            return;
        }
        // Failures go to an empty error handler, so a failed request leaves the dialogs untouched.
        userRepository.getHomeOrder().compose(SchedulerUtils.applySchedulers())
                .subscribe(entity -> handleOrderStatus(entity), error -> { });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);
        // On first creation the fields are null and the three fragments are added; after a
        // recreation, onAttachFragment has already set them.
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
            addFragment(R.id.fl_map_container, mapFragment);
        }
        if (homeControlsFragment == null) {
            homeControlsFragment = HomeControlsFragment.newInstance();
            addFragment(R.id.fl_controls_container, homeControlsFragment);
        }
        if (menuFragment == null) {
            menuFragment = MenuFragment.newInstance();
            addFragment(R.id.fl_menu_container, menuFragment);
        }

        // Registering in onCreate and unregistering in onDestroy means events keep arriving while
        // the activity is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order check runs only when permission is granted and mapRepository reports a
        // location; with permission but no location, nothing happens on this resume.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (mapRepository.isLocated()) {
                checkOrderStatus();
            }
        } else {
            if (locationDialog != null) {
                locationDialog.dismiss();
            }
            // Any earlier location dialog was dismissed just above, so repeated resumes without
            // permission show only one.
            locationDialog = new TwoButtonDialog(this, getString(R.string.location_close), getString(R.string.location_close_content))
                    .setNegativeListener(alertDialog -> moveToDefaultLocation(alertDialog))
                    .setPositiveText(getString(R.string.menu_setting))
                    .setPositiveListener(alertDialog -> openAppSettings(alertDialog));
            locationDialog.show();
        }
    }

    final void openAppSettings(CommonDialog alertDialog) {
        alertDialog.close();
        // The package: URI opens this app's own details page in system settings, started with
        // FLAG_ACTIVITY_NEW_TASK in a new task.
        Uri uri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    final void moveToDefaultLocation(CommonDialog alertDialog) {
        alertDialog.close();
        // Sets a fixed latitude and longitude so the map has a position without location
        // permission.
        mapRepository.setLocation(new LatLng(24.487662, 118.104384));
    }

    final void openOrderDetailAndDismiss(TripType tripType, String orderUuid, CommonDialog alertDialog) {
        OrderDetailActivity.start(this, tripType, orderUuid);
        alertDialog.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketEvent event) {
        switch (event.type) {
            case 400:
                // For type 400, event.data must be a SocketData or null; any other type throws on
                // this cast.
                SocketData data = (SocketData) event.data;
                // A null payload falls back to fixed title and content strings.
                String title = data == null ? "封号" : data.getTitle();
                String content = data == null ? "账号被封" : data.getContent();
                // Only one account-block dialog at a time. logout clears blockDialog again.
                if (blockDialog == null) {
                    // Its one button runs logout, which clears the stored user info and token and
                    // opens the login screen.
                    blockDialog = new SingleButtonDialog(getApplicationContext(), title, content, "确认")
                            .setPositiveListener(alertDialog -> logout(alertDialog));
                    blockDialog.show();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(MainUIEvent event) {
        switch (event.type) {
            // Type 1 opens the drawer from the start edge.
            case 1:
                mDlMain.openDrawer(Gravity.START);
                break;
            case 2:
                // The order is reset and OrderEvent 305 is posted before the new car panel is
                // shown; event.data must be a TripType for the cast below.
                orderRepository.resetOrder();
                EventBus.getDefault().post(new OrderEvent(305));
                showCarFragment((TripType) event.data);
                break;
            case 7:
                // Type 7 closes this screen.
                finish();
                break;
        }
    }
}
