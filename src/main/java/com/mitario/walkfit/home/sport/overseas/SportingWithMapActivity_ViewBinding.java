/*
 * ButterKnife binding that looks up six required views by ID in a source view and stores them in
 * the activity's fields, each checked against its expected type. The one-argument constructor uses
 * the window's decor view as the source. unbind nulls the same fields and the target, and a second
 * call throws IllegalStateException, so each binding can be cleared only once.
 */
package com.mitario.walkfit.home.sport.overseas;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class SportingWithMapActivity_ViewBinding implements Unbinder {
  private SportingWithMapActivity target;

  @UiThread
  public SportingWithMapActivity_ViewBinding(SportingWithMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportingWithMapActivity_ViewBinding(SportingWithMapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source or the view has another type,
    // naming the field in the message.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.sport_distance_tv = Utils.findRequiredViewAsType(source, R.id.sport_distance_tv, "field 'sport_distance_tv'", TextView.class);
    target.sport_pace_tv = Utils.findRequiredViewAsType(source, R.id.sport_pace_tv, "field 'sport_pace_tv'", TextView.class);
    target.sport_time_tv = Utils.findRequiredViewAsType(source, R.id.sport_time_tv, "field 'sport_time_tv'", TextView.class);
    target.sport_calorie_tv = Utils.findRequiredViewAsType(source, R.id.sport_calorie_tv, "field 'sport_calorie_tv'", TextView.class);
    target.distance_unit_tv = Utils.findRequiredViewAsType(source, R.id.distance_unit_tv, "field 'distance_unit_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportingWithMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.sport_distance_tv = null;
    target.sport_pace_tv = null;
    target.sport_time_tv = null;
    target.sport_calorie_tv = null;
    target.distance_unit_tv = null;
  }
}
