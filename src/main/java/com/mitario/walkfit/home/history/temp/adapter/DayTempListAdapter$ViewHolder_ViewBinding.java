/*
 * Binds the three TextViews of a DayTempListAdapter.ViewHolder from its item view and clears them
 * again on unbind. Each lookup is by id and expected type, and ButterKnife throws if a required
 * view is missing or of the wrong type, naming the field in its message.
 */
package com.mitario.walkfit.home.history.temp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class DayTempListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DayTempListAdapter.ViewHolder target;

  @UiThread
  public DayTempListAdapter$ViewHolder_ViewBinding(DayTempListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.hrBloodTimeTv = Utils.findRequiredViewAsType(source, R.id.item_child_hr_datetime_tv, "field 'hrBloodTimeTv'", TextView.class);
    target.hrBloodDataTv = Utils.findRequiredViewAsType(source, R.id.item_child_hr_data_tv, "field 'hrBloodDataTv'", TextView.class);
    target.item_child_hr_unit_tv = Utils.findRequiredViewAsType(source, R.id.item_child_hr_unit_tv, "field 'item_child_hr_unit_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayTempListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hrBloodTimeTv = null;
    target.hrBloodDataTv = null;
    target.item_child_hr_unit_tv = null;
  }
}
