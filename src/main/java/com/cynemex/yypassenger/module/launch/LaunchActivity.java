/*
 * Runs app startup: it shows a splash image and checks for a rooted device or an emulator, then
 * requests permissions. Once permissions are handled it fetches the API config, and a 2-second
 * timer then routes to the guide, the launch ad page or the main screen. The warning dialogs
 * either finish the activity or continue into requestPermissions, which hands loadApiConfig to the
 * base class as the action for granted permissions. Whether the config loads or fails,
 * startSplashTimer runs, and it saves open-city and limit data into the injected PrefsStore in the
 * background while the timer runs. Each navigation away is followed by finish().
 */
package com.cynemex.yypassenger.module.launch;

import android.Manifest;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cynemex.network.ApiEntity;
import com.cynemex.utils.DeviceUtils;
import com.cynemex.utils.PrefsStore;
import com.cynemex.utils.SchedulerUtils;
import com.cynemex.view.dialog.AlertDialog;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiConfig;
import com.cynemex.yypassenger.api.ApiService;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.BaseActivity;
import com.cynemex.yypassenger.common.ServiceFactory;
import com.cynemex.yypassenger.data.config.ConfigRepository;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.entity.BusinessEntity;
import com.cynemex.yypassenger.data.entity.LimitEntity;
import com.cynemex.yypassenger.data.city.CityRepository;
import com.cynemex.yypassenger.data.business.BusinessRepository;
import com.cynemex.yypassenger.module.guide.GuideActivity;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.service.socket.SocketService;
import com.cynemex.yypassenger.view.dialog.SingleButtonDialog;
import com.cynemex.yypassenger.view.dialog.TwoButtonDialog;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class LaunchActivity extends BaseActivity {

    @BindView(R.id.launch_bg)
    ImageView mLaunchBg;

    @Inject
    CityRepository cityRepository;
    @Inject
    BusinessRepository businessRepository;
    /**
     * Shared key-value store: startup data is written here under "LaunchActivity#..." keys, and
     * the first-open flag is read from it.
     */
    @Inject
    PrefsStore cache;
    @Inject
    ConfigRepository configRepository;
    @Inject
    LimitRepository limitRepository;

    /**
     * Injection happens before the device checks, because every later step uses the injected
     * repositories and cache.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);

        Glide.with(this).load(R.drawable.splash).into(mLaunchBg);

        // Root is checked before emulator, so a rooted emulator gets only the root dialog; only a
        // device that passes both goes straight to requestPermissions.
        if (DeviceUtils.isRooted()) {
            // Root设备检测
            showRootWarning();
        } else if (DeviceUtils.isEmulator(this)) {
            // 模拟器检测
            showEmulatorWarning();
        } else {
            requestPermissions();
        }

        // The socket service is started right after the check dialogs are shown, without waiting
        // for the user's choice or for permissions.
        SocketService.start(this);

    }


    /**
     * In the final branch, cancel finishes the activity and confirm continues to
     * requestPermissions, so startup can go on despite root.
     */
    private void showRootWarning() {
        String channel = "ChannelA";
        if ("ChannelB".equals(channel) || "ChannelC".equals(channel)) {
            //弹窗提示已经root并退出应用
            new SingleButtonDialog(this, "警示", "检测到您的系统已被root，无法运行该应用", "好的")
                    .setConfirmListener(this::onRootExit)
                    .show();
        } else if ("ChannelD".equals(channel)) {
            //弹窗提示已经root但是可以继续操作
            new TwoButtonDialog(this, "提示", "该设备已被root，存在安全隐患，是否继续操作？", "不操作", "继续")
                    .setCancelListener(this::onExitOnClose)
                    .setConfirmListener(this::onRootContinue)
                    .show();
        } else {
            //默认显示提示已经root 情景模式弹框
            new TwoButtonDialog(this, "警示", "您所使用手机系统已ROOT！存在数据泄露风险。请确认是否在该环境下运行APP？")
                    .setCancelListener(this::onExitConfirmed)
                    .setConfirmListener(this::onRootWarningConfirmed) // 不退出
                    .show();
        }
    }

    /**
     * Finishes the activity before dismissing the dialog; the three exit handlers below do the
     * same thing for different dialogs.
     */
    final void onRootExit(AlertDialog dialog) {
        finish();
        dialog.dismiss();
    }

    final void onExitOnClose(AlertDialog dialog) {
        finish();
        dialog.dismiss();
    }

    final void onExitCancel(AlertDialog dialog) {
        finish();
        dialog.dismiss();
    }

    private void onExitConfirmed(AlertDialog dialog) {
        finish();
        dialog.dismiss();
    }

    /**
     * Continuing after the root warning resumes the normal flow at the permission step.
     */
    private void onRootWarningConfirmed(AlertDialog dialog) {
        requestPermissions();
        dialog.dismiss();
    }

    private void onRootContinue(AlertDialog dialog) {
        requestPermissions();
        dialog.dismiss();
    }

    private void showEmulatorWarning() {
        // 模拟器警示
        new SingleButtonDialog(this, "警示", "检测到您的系统是模拟器，无法运行该应用", "好的")
                .setConfirmListener(this::onExitCancel)
                .show();
    }

    /**
     * loadApiConfig is passed as the follow-up action, and the string resource explains why the
     * permissions are needed.
     */
    private void requestPermissions() {
        checkPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE
                },
                this::loadApiConfig, R.string.base_permission_needed);
    }

    /**
     * Denial offers only an exit: the single confirm button finishes the activity.
     */
    @Override
    protected void onPermissionDenied(String[] perms) {
        super.onPermissionDenied(perms);
        new AlertDialog(this, AlertDialog.DialogType.ERROR_TYPE)
                .setContentText("获取权限失败，退出应用？").setConfirmText("确定")
                .setConfirmListener(this::onExitCancel)
                .show();
    }

    /**
     * switchIfEmpty turns an empty config stream into an error, so one of the two callbacks always
     * runs and the splash never stalls.
     */
    final void loadApiConfig() {
        // API配置拉取完成后，再进行广告页面的请求
        configRepository
                .getApiConfig()
                .compose(SchedulerUtils.applySchedulers())
                .switchIfEmpty(Observable.error(new Throwable("no api config")))
                .subscribe(this::onApiConfigLoaded, this::onConfigError);
    }

    /**
     * The loaded config is not read here; success and failure both lead to startSplashTimer.
     */
    private void onApiConfigLoaded(ApiEntity apiConfig) {
        // 启动页
        startSplashTimer();
    }

    private void onConfigError(Throwable e) {
        // API配置加载失败，继续加载启动页
        startSplashTimer();
    }

    /**
     * The background loads start first, so they run during the 2-second wait; the navigation in
     * onSplashTick does not wait for them to finish.
     */
    private void startSplashTimer() {
        loadStartupData();

        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::onSplashTick, throwable -> Logger.d(throwable));
    }

    /**
     * A null limit config leaves any value already cached under this key unchanged.
     */
    private void saveLimitConfig(LimitEntity limitConfig) {
        if (limitConfig != null) {
            cache.put("LaunchActivity#CONFIG_LIMIT_DATA", limitConfig);
        }
    }

    private void loadStartupData() {
        //保存开通城市时限配置
        limitRepository
                .getOpenCities()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::saveOpenCityList, throwable -> Logger.d(throwable));


        // Builds an ApiService from the configured base URL and the shared cache, then fetches the
        // limit config for saveLimitConfig.
        ServiceFactory.create(ApiService.class, ApiConfig.getBaseUrl(), cache)
                .getLimitConfig()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::saveLimitConfig, throwable -> Logger.d(throwable));
    }

    /**
     * The server returns a JSON string, and it is cached as a list of BusinessEntity parsed by
     * fastjson.
     */
    private void saveOpenCityList(String json) {
        cache.put("LaunchActivity#OPEN_CITY_LIST", JSON.parseArray(json, BusinessEntity.class));
    }


    /**
     * Runs once, when the 2-second timer fires; the tick value is ignored.
     */
    private void onSplashTick(Long count) {
        // The flag defaults to true, so on a fresh install with no stored value the guide is shown
        // instead of ads.
        if (cache.getBoolean("LaunchActivity#FIRST_OPEN_APP", true)) {
            // 第一次开打App
            GuideActivity.start(this);
            finish();
        } else {
            // Ads for the current city code are flattened, converted one by one with
            // AdFixedVO.createFrom and collected into a single list, so onAdListLoaded gets one
            // list or onLaunchError gets the failure.
            businessRepository
                    .getAdList(cityRepository.getCityCode(), null, 5)
                    .flatMapIterable(list -> list)
                    .map(AdFixedVO::createFrom)
                    .toList()
                    .compose(SchedulerUtils.applySchedulers())
                    .subscribe(this::onAdListLoaded, this::onLaunchError);
        }
    }

    /**
     * Only the first ad is shown; for example, a list of three ads opens LaunchAdActivity with
     * ads.get(0).
     */
    private void onAdListLoaded(List<AdFixedVO> ads) {
        if (ads.isEmpty()) {
            MainActivity.start(this);
            finish();
        } else {
            LaunchAdActivity.start(this, ads.get(0));
            finish();
        }
    }

    /**
     * Any failure fetching or converting ads falls back to the main screen, so startup still
     * completes.
     */
    private void onLaunchError(Throwable e) {
        Logger.d(e);
        MainActivity.start(this);
        finish();
    }
}
