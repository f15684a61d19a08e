/*
 * Binds launch_bg as the ImageView mLaunchBg and fails if it is absent or of another type. unbind
 * nulls the field, and a second unbind throws.
 */
package com.cynemex.yypassenger.module.launch;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class LaunchActivity_ViewBinding<T extends LaunchActivity> implements Unbinder {
  protected T target;

  public LaunchActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.mLaunchBg = Utils.findRequiredViewAsType(source, R.id.launch_bg, "field 'mLaunchBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field drops the view reference once the binding ends.
    target.mLaunchBg = null;
    this.target = null;
  }
}
