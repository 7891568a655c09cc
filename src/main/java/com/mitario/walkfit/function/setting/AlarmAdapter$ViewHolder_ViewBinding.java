/*
 * Looks up the alarm row's time, repeat-days and delete TextViews in the given source view by
 * resource id and stores them in the holder's fields. unbind() then drops the holder and nulls
 * those fields.
 */
package com.mitario.walkfit.function.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class AlarmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlarmAdapter.ViewHolder target;

  @UiThread
  public AlarmAdapter$ViewHolder_ViewBinding(AlarmAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view is not a
    // TextView, and the quoted field name is used in that message.
    target.alarm_time = Utils.findRequiredViewAsType(source, R.id.alarm_time, "field 'alarm_time'", TextView.class);
    target.alarm_week = Utils.findRequiredViewAsType(source, R.id.alarm_week, "field 'alarm_week'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.alarm_del_btn, "field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmAdapter.ViewHolder target = this.target;
    // A second unbind() finds the holder already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarm_time = null;
    target.alarm_week = null;
    target.tv_delete = null;
  }
}
