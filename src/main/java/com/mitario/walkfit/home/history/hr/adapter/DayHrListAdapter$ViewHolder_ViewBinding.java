/*
 * Fills a DayHrListAdapter row holder's time and value TextViews from its item view, and nulls
 * them on unbind. ButterKnife.bind in the holder's constructor creates this binding, which keeps
 * the holder until unbind. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.mitario.walkfit.home.history.hr.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class DayHrListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DayHrListAdapter.ViewHolder target;

  @UiThread
  public DayHrListAdapter$ViewHolder_ViewBinding(DayHrListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.hrBloodTimeTv = Utils.findRequiredViewAsType(source, R.id.item_child_hr_datetime_tv, "field 'hrBloodTimeTv'", TextView.class);
    target.hrBloodDataTv = Utils.findRequiredViewAsType(source, R.id.item_child_hr_data_tv, "field 'hrBloodDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayHrListAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.hrBloodTimeTv = null;
    target.hrBloodDataTv = null;
  }
}
