/*
 * Shows one launch ad image passed in from LaunchActivity and counts down from 3 to 0 on a skip
 * label, then opens the main screen. Tapping the label skips at once. Tapping the image, when the
 * ad has a link, stops the countdown, reports the click and opens the link in an H5 page. The
 * linkOpened flag then sends the user to the main screen when they return. The shared
 * countdownSubscription is cancelled on skip, on link open and in onDestroy, so only one path
 * starts MainActivity.
 */
package com.cynemex.yypassenger.module.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cynemex.utils.PrefsStore;
import com.cynemex.utils.SchedulerUtils;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.constant.WebPageType;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.BaseActivity;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.web.H5Activity;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * 广告页
 */
public class LaunchAdActivity extends BaseActivity {

    /**
     * The ad goes into the intent as a Serializable under "LAUNCH#AD", the key onCreate reads it
     * back with.
     */
    public static void start(Context ctx, AdFixedVO ad) {
        Intent intent = new Intent(ctx, LaunchAdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LAUNCH#AD", ad);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    @BindView(R.id.iv_launch_ad)
    ImageView mIvLaunchAd;
    @BindView(R.id.tv_launch_count)
    TextView mTvLaunchCount;

    @Inject
    PrefsStore cache;
    @Inject
    AdRepository adRepository;

    private AdFixedVO ad;
    private Subscription countdownSubscription;
    /**
     * Set only when an ad link is opened; onResume reads it to leave for the main screen once the
     * user comes back from the web page.
     */
    private boolean linkOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launchad);
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);

        bindAd((AdFixedVO) getIntent().getSerializableExtra("LAUNCH#AD"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // False on the first resume, so the ad stays up; true only after returning from the opened
        // link.
        if (linkOpened) {
            MainActivity.start(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountdown();
    }

    @OnClick({R.id.iv_launch_ad, R.id.tv_launch_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_launch_ad:
                // An ad with an empty or null link ignores taps, and the countdown keeps running.
                if (!TextUtils.isEmpty(ad.getLink())) {
                    linkOpened = true;
                    // Cancelling first stops skipToMain from opening the main screen while the web
                    // page is up.
                    cancelCountdown();
                    // Fire-and-forget click report: the result is dropped and errors are only
                    // logged, so a failed report doesn't block opening the link.
                    adRepository
                            .reportClick(ad.getUuid())
                            .compose(SchedulerUtils.applySchedulers())
                            .subscribe(any -> {
                            }, throwable -> Logger.d(throwable));
                    H5Activity.start(this, WebPageType.ACTIVITY_CENTER, ad.getLink(), ad.getTitle());
                }
                break;
            case R.id.tv_launch_count:
                cancelCountdown();
                MainActivity.start(this);
                finish();
                break;
            default:
                break;
        }
    }

    private void bindAd(AdFixedVO data) {
        // With a null ad, no image loads and no countdown starts, so only the skip label leaves
        // the screen.
        if (data != null) {
            ad = data;
            Glide.with(this)
                    .load(ad.getImg())
                    .into(mIvLaunchAd);

            Logger.d(JSON.toJSONString(ad));

            // interval emits 0,1,2,3 at 0s,1s,2s,3s; the map turns these into 3,2,1,0 and take(4)
            // then completes, so the label reads "3s" down to "0s" and onCompleted calls
            // skipToMain about 3 seconds in.
            countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .compose(SchedulerUtils.applySchedulers())
                    .map(tick -> 3 - tick.intValue())
                    .take(4)
                    .subscribe(this::updateCountdown, throwable -> ignoreMessage(throwable.getMessage()), this::skipToMain);
        }
    }

    private static void ignoreMessage(String message) {
    }

    final void skipToMain() {
        MainActivity.start(this);
        finish();
    }

    private void updateCountdown(Integer seconds) {
        mTvLaunchCount.setText(seconds + "s 跳过");
    }

    /**
     * Left empty so the back key does nothing; the user must wait for the countdown or tap skip.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The isUnsubscribed check lets this run more than once, for example on a skip tap and then
     * again in onDestroy.
     */
    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }
}
