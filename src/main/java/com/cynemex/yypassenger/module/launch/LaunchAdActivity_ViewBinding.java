/*
 * Finds the ad image and the countdown text inside a source view, stores them in the activity's
 * mIvLaunchAd and mTvLaunchCount fields, and sends clicks on both to the activity's onViewClicked.
 * unbind reverses this, detaching each listener before dropping its field. It works only once: a
 * second call throws because target is already null.
 */
package com.cynemex.yypassenger.module.launch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class LaunchAdActivity_ViewBinding<T extends LaunchAdActivity> implements Unbinder {
  protected T target;

  public LaunchAdActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // One debouncing listener serves both views, so onViewClicked has to tell them apart by the
    // view it receives.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.mIvLaunchAd = Utils.findRequiredViewAsType(source, R.id.iv_launch_ad, "field 'mIvLaunchAd'", ImageView.class);
    target.mIvLaunchAd.setOnClickListener(listener);
    target.mTvLaunchCount = Utils.findRequiredViewAsType(source, R.id.tv_launch_count, "field 'mTvLaunchCount'", TextView.class);
    target.mTvLaunchCount.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvLaunchAd.setOnClickListener(null);
    target.mIvLaunchAd = null;
    target.mTvLaunchCount.setOnClickListener(null);
    target.mTvLaunchCount = null;
    this.target = null;
  }
}
