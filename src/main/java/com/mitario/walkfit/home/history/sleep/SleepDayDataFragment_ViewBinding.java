/*
 * Binds the sleep day page's views to the fragment's fields and wires its two date arrows to the
 * fragment's dateClick method. The constructor looks up each required view in the inflated layout
 * and assigns it, casting to TextView or ChatLinearViewSleep as the field needs. The two arrow
 * views are kept in fields so unbind can later detach their listeners. The binder is meant to be
 * built once per view and unbound once: unbind clears every field it set, and a second call
 * throws.
 */
package com.mitario.walkfit.home.history.sleep;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.view.ChatLinearViewSleep;

public class SleepDayDataFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private SleepDayDataFragment target;

  /**
   * Keeps the previous-date arrow so unbind can remove the click listener set on it.
   */
  private View view7f090264;

  /**
   * Keeps the next-date arrow for the same reason as the previous-date arrow.
   */
  private View view7f09023a;

  @UiThread
  public SleepDayDataFragment_ViewBinding(final SleepDayDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string names the field in that error.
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
    target.deepPercentTv = Utils.findRequiredViewAsType(source, R.id.deep_sleep_bfb, "field 'deepPercentTv'", TextView.class);
    target.lightPercentTv = Utils.findRequiredViewAsType(source, R.id.somnolence_sleep_bfb, "field 'lightPercentTv'", TextView.class);
    target.awakePercentTv = Utils.findRequiredViewAsType(source, R.id.sosleep_bfb, "field 'awakePercentTv'", TextView.class);
    // The only lookup cast to ChatLinearViewSleep rather than TextView, so the layout view with
    // this id must be of that type.
    target.clv_sleep = Utils.findRequiredViewAsType(source, R.id.clv_sleep, "field 'clv_sleep'", ChatLinearViewSleep.class);
    target.deep_sleep_bgview = Utils.findRequiredViewAsType(source, R.id.deep_sleep_bgview, "field 'deep_sleep_bgview'", TextView.class);
    target.somnolence_sleep_bgview = Utils.findRequiredViewAsType(source, R.id.somnolence_sleep_bgview, "field 'somnolence_sleep_bgview'", TextView.class);
    target.date_title_tv = Utils.findRequiredViewAsType(source, R.id.date_title_tv, "field 'date_title_tv'", TextView.class);
    // Both arrows call the same dateClick; the fragment tells them apart by the id of the clicked
    // view it is passed.
    view = Utils.findRequiredView(source, R.id.pre_date_iv, "method 'dateClick'");
    view7f090264 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap moves the date once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dateClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_date_iv, "method 'dateClick'");
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dateClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepDayDataFragment target = this.target;
    // Copying the field to a local and then nulling it makes any later unbind call fail here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.deepPercentTv = null;
    target.lightPercentTv = null;
    target.awakePercentTv = null;
    target.clv_sleep = null;
    target.deep_sleep_bgview = null;
    target.somnolence_sleep_bgview = null;
    target.date_title_tv = null;

    // Listeners are removed before the references are dropped; each anonymous listener holds the
    // fragment, so the arrow views would otherwise keep it reachable.
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
  }
}
