/*
 * Binds a DayBloodListAdapter row holder's time and reading text views to the views with those ids
 * in the row, and clears them on unbind. unbind may run only once, because the target is set to
 * null the first time.
 */
package com.mitario.walkfit.home.history.blood.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class DayBloodListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DayBloodListAdapter.ViewHolder target;

  @UiThread
  public DayBloodListAdapter$ViewHolder_ViewBinding(DayBloodListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if either view is missing or is not a TextView, so the row layout must contain
    // both ids.
    target.hrBloodTimeTv = Utils.findRequiredViewAsType(source, R.id.item_child_hr_datetime_tv, "field 'hrBloodTimeTv'", TextView.class);
    target.hrBloodDataTv = Utils.findRequiredViewAsType(source, R.id.item_child_hr_data_tv, "field 'hrBloodDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayBloodListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hrBloodTimeTv = null;
    target.hrBloodDataTv = null;
  }
}
