/*
 * Connects the sleep week/month fragment to its inflated layout. The constructor first runs the
 * parent chart binding. It then fills each of the fragment's TextView fields by id and sends taps
 * on the previous-date and next-date arrows to the fragment's dateClick. The two arrow views are
 * kept in fields so that unbind can detach their listeners later. Call unbind at most once: it
 * clears the view fields, removes the listeners, and then lets the parent release its own
 * bindings.
 */
package com.mitario.walkfit.home.history.sleep;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.home.history.BaseBarChartFragment_ViewBinding;

public class SleepWeekMonthDataFragment_ViewBinding extends BaseBarChartFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind; a null value marks the binding as already released and
   * is what the guard in unbind checks.
   */
  private SleepWeekMonthDataFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached to this view.
   */
  private View view7f090264;

  private View view7f09023a;

  @UiThread
  public SleepWeekMonthDataFragment_ViewBinding(final SleepWeekMonthDataFragment target,
      View source) {
    // The parent binding runs first, so the base chart fragment's views are bound before this
    // class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with the quoted field text in its message when the id is absent
    // from the layout or the view is not a TextView, so a mismatched layout fails here rather than
    // later with a null field.
    target.date_title_tv = Utils.findRequiredViewAsType(source, R.id.date_title_tv, "field 'date_title_tv'", TextView.class);
    target.sleep_duration_tip_tv = Utils.findRequiredViewAsType(source, R.id.sleep_duration_tip_tv, "field 'sleep_duration_tip_tv'", TextView.class);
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
    target.deep_sleep_bgview = Utils.findRequiredViewAsType(source, R.id.deep_sleep_bgview, "field 'deep_sleep_bgview'", TextView.class);
    target.somnolence_sleep_bgview = Utils.findRequiredViewAsType(source, R.id.somnolence_sleep_bgview, "field 'somnolence_sleep_bgview'", TextView.class);
    target.sober_sleep_bgview = Utils.findRequiredViewAsType(source, R.id.sober_sleep_bgview, "field 'sober_sleep_bgview'", TextView.class);
    // Both arrows call the same dateClick, which tells them apart by the view id passed in.
    view = Utils.findRequiredView(source, R.id.pre_date_iv, "method 'dateClick'");
    view7f090264 = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so one quick double tap moves the date only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_date_iv, "method 'dateClick'");
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SleepWeekMonthDataFragment target = this.target;
    // A second unbind call lands here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any work is done, so a repeat call hits the guard even if
    // the steps below are still running.
    this.target = null;

    target.date_title_tv = null;
    target.sleep_duration_tip_tv = null;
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
    target.deep_sleep_bgview = null;
    target.somnolence_sleep_bgview = null;
    target.sober_sleep_bgview = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners alive, and with
    // them the released fragment.
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;

    // The parent is released last, which reverses the order used in the constructor.
    super.unbind();
  }
}
