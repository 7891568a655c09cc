/*
 * Binds SportingActivity's annotated views. The constructor finds each view by id in a source
 * view, checks its type where one is declared, and stores it in the activity's fields. It gives
 * three buttons debounced click listeners that call the activity's click method, and keeps those
 * buttons so unbind can remove the listeners and null the fields.
 */
package com.mitario.walkfit.home.sport.overseas;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.view.TouchLoadingView;

public class SportingActivity_ViewBinding implements Unbinder {
  private SportingActivity target;

  private View mapModeBtnView;

  private View sportContinueBtnView;

  private View sportStopBtnView;

  @UiThread
  public SportingActivity_ViewBinding(SportingActivity target) {
    // Uses the activity window's decor view as the source for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportingActivity_ViewBinding(final SportingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type.
    target.sport_title_tv = Utils.findRequiredViewAsType(source, R.id.sport_title_tv, "field 'sport_title_tv'", TextView.class);
    target.sport_distance_tv = Utils.findRequiredViewAsType(source, R.id.sport_distance_tv, "field 'sport_distance_tv'", TextView.class);
    target.sport_time_tv = Utils.findRequiredViewAsType(source, R.id.sport_time_tv, "field 'sport_time_tv'", TextView.class);
    target.sport_calorie_tv = Utils.findRequiredViewAsType(source, R.id.sport_calorie_tv, "field 'sport_calorie_tv'", TextView.class);
    target.sport_speed_tv = Utils.findRequiredViewAsType(source, R.id.sport_speed_tv, "field 'sport_speed_tv'", TextView.class);
    target.gps_state_tv = Utils.findRequiredViewAsType(source, R.id.gps_state_tv, "field 'gps_state_tv'", TextView.class);
    target.sport_pause_ll = Utils.findRequiredView(source, R.id.sport_pause_ll, "field 'sport_pause_ll'");
    target.sport_pause_btn = Utils.findRequiredViewAsType(source, R.id.sport_pause_btn, "field 'sport_pause_btn'", TouchLoadingView.class);
    target.sport_continue_ll = Utils.findRequiredView(source, R.id.sport_continue_ll, "field 'sport_continue_ll'");
    target.sport_stop_ll = Utils.findRequiredView(source, R.id.sport_stop_ll, "field 'sport_stop_ll'");
    target.distance_unit_tv = Utils.findRequiredViewAsType(source, R.id.distance_unit_tv, "field 'distance_unit_tv'", TextView.class);
    // All three buttons forward to the same click(View), which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.map_mode_btn, "method 'click'");
    mapModeBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive straight after one it already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_continue_btn, "method 'click'");
    sportContinueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_stop_btn, "method 'click'");
    sportStopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportingActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sport_title_tv = null;
    target.sport_distance_tv = null;
    target.sport_time_tv = null;
    target.sport_calorie_tv = null;
    target.sport_speed_tv = null;
    target.gps_state_tv = null;
    target.sport_pause_ll = null;
    target.sport_pause_btn = null;
    target.sport_continue_ll = null;
    target.sport_stop_ll = null;
    target.distance_unit_tv = null;

    // Detaches the listeners so the buttons no longer reach the activity.
    mapModeBtnView.setOnClickListener(null);
    mapModeBtnView = null;
    sportContinueBtnView.setOnClickListener(null);
    sportContinueBtnView = null;
    sportStopBtnView.setOnClickListener(null);
    sportStopBtnView = null;
  }
}
