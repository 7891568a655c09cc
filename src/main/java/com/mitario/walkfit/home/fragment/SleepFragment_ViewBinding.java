/*
 * Fills all nineteen view fields of SleepFragment from its inflated layout by resource id, and
 * clears them again in unbind(). Every lookup is required, so the source view must contain each id
 * with a matching view class, or construction throws. unbind() first drops its fragment reference,
 * then nulls each field, which leaves the fragment with no view references.
 */
package com.mitario.walkfit.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.view.ChatLinearViewSleep;

public class SleepFragment_ViewBinding implements Unbinder {
  private SleepFragment target;

  @UiThread
  public SleepFragment_ViewBinding(SleepFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the requested class, stops binding with an exception
    // that names the quoted field.
    target.sleepInfoTv = Utils.findRequiredViewAsType(source, R.id.sleep_qk_txt, "field 'sleepInfoTv'", TextView.class);
    target.sleepStartTimeTv = Utils.findRequiredViewAsType(source, R.id.start_sleep_time, "field 'sleepStartTimeTv'", TextView.class);
    target.sleepEndTimeTv = Utils.findRequiredViewAsType(source, R.id.end_sleep_time, "field 'sleepEndTimeTv'", TextView.class);
    target.sleepTimeHourTv = Utils.findRequiredViewAsType(source, R.id.total_sleep_dtime, "field 'sleepTimeHourTv'", TextView.class);
    target.sleepTimeMinuteTv = Utils.findRequiredViewAsType(source, R.id.total_sleep_ttime, "field 'sleepTimeMinuteTv'", TextView.class);
    target.sleepDeepHourTv = Utils.findRequiredViewAsType(source, R.id.deep_sleep_dtime, "field 'sleepDeepHourTv'", TextView.class);
    target.sleepDeepMinuteTv = Utils.findRequiredViewAsType(source, R.id.deep_sleep_ttime, "field 'sleepDeepMinuteTv'", TextView.class);
    target.sleepLightHourTv = Utils.findRequiredViewAsType(source, R.id.somnolence_sleep_dtime, "field 'sleepLightHourTv'", TextView.class);
    target.sleepLIghtMinuteTv = Utils.findRequiredViewAsType(source, R.id.somnolence_sleep_ttime, "field 'sleepLIghtMinuteTv'", TextView.class);
    target.sleepAwakeHourTv = Utils.findRequiredViewAsType(source, R.id.sober_dtime, "field 'sleepAwakeHourTv'", TextView.class);
    target.sleepAwakeMinuteTv = Utils.findRequiredViewAsType(source, R.id.sober_ttime, "field 'sleepAwakeMinuteTv'", TextView.class);
    // view_status_bar is declared as a plain View, so it is looked up with findRequiredView and no
    // class check.
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.deepPercentTv = Utils.findRequiredViewAsType(source, R.id.deep_sleep_bfb, "field 'deepPercentTv'", TextView.class);
    target.lightPercentTv = Utils.findRequiredViewAsType(source, R.id.somnolence_sleep_bfb, "field 'lightPercentTv'", TextView.class);
    target.awakePercentTv = Utils.findRequiredViewAsType(source, R.id.sosleep_bfb, "field 'awakePercentTv'", TextView.class);
    // clv_sleep is checked against the custom chart class rather than a framework widget.
    target.clv_sleep = Utils.findRequiredViewAsType(source, R.id.clv_sleep, "field 'clv_sleep'", ChatLinearViewSleep.class);
    target.deep_sleep_bgview = Utils.findRequiredViewAsType(source, R.id.deep_sleep_bgview, "field 'deep_sleep_bgview'", TextView.class);
    target.somnolence_sleep_bgview = Utils.findRequiredViewAsType(source, R.id.somnolence_sleep_bgview, "field 'somnolence_sleep_bgview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepFragment target = this.target;
    // Throws on a second call, so unbind() must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields sees null; onDataSyncSuccess tests
    // awakePercentTv for null before it queries.
    target.sleepInfoTv = null;
    target.sleepStartTimeTv = null;
    target.sleepEndTimeTv = null;
    target.sleepTimeHourTv = null;
    target.sleepTimeMinuteTv = null;
    target.sleepDeepHourTv = null;
    target.sleepDeepMinuteTv = null;
    target.sleepLightHourTv = null;
    target.sleepLIghtMinuteTv = null;
    target.sleepAwakeHourTv = null;
    target.sleepAwakeMinuteTv = null;
    target.view_status_bar = null;
    target.titleBar = null;
    target.deepPercentTv = null;
    target.lightPercentTv = null;
    target.awakePercentTv = null;
    target.clv_sleep = null;
    target.deep_sleep_bgview = null;
    target.somnolence_sleep_bgview = null;
  }
}
