/*
 * Binds SportingActivity's annotated fields to views found by id in a given root and sends clicks
 * on the map-mode, continue and stop buttons to its click method through debouncing listeners.
 * unbind undoes this once by nulling those fields and detaching the listeners.
 */
package com.mitario.walkfit.home.sport.china;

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
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportingActivity_ViewBinding(final SportingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: an id that is missing, or a view of the wrong type, throws here
    // with the quoted field name in the message.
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
    view = Utils.findRequiredView(source, R.id.map_mode_btn, "method 'click'");
    mapModeBtnView = view;
    // A debouncing listener drops extra clicks that arrive before the previous one has finished,
    // so one tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_continue_btn, "method 'click'");
    sportContinueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_stop_btn, "method 'click'");
    sportStopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportingActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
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

    // The button views are kept only so their listeners can be removed here, which stops clicks
    // from reaching the activity after unbinding.
    mapModeBtnView.setOnClickListener(null);
    mapModeBtnView = null;
    sportContinueBtnView.setOnClickListener(null);
    sportContinueBtnView = null;
    sportStopBtnView.setOnClickListener(null);
    sportStopBtnView = null;
  }
}
