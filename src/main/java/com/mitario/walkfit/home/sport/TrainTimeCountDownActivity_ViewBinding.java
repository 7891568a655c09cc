/*
 * ButterKnife binder for TrainTimeCountDownActivity. It assigns the countdown text view from the
 * given root and clears it again in unbind, which may run only once.
 */
package com.mitario.walkfit.home.sport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class TrainTimeCountDownActivity_ViewBinding implements Unbinder {
  private TrainTimeCountDownActivity target;

  @UiThread
  public TrainTimeCountDownActivity_ViewBinding(TrainTimeCountDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainTimeCountDownActivity_ViewBinding(TrainTimeCountDownActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a TextView.
    target.train_time_count_down_txtView = Utils.findRequiredViewAsType(source, R.id.train_time_count_down_txtView, "field 'train_time_count_down_txtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainTimeCountDownActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.train_time_count_down_txtView = null;
  }
}
