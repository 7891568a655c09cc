/*
 * Links a BaseBarChartFragment to its layout. The constructor finds the barChart view under the
 * given root and stores it in the fragment's chart field, throwing if it is missing or not a
 * BarChart.
 */
package com.mitario.walkfit.home.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.mitario.walkfit.R;

public class BaseBarChartFragment_ViewBinding implements Unbinder {
  private BaseBarChartFragment target;

  @UiThread
  public BaseBarChartFragment_ViewBinding(BaseBarChartFragment target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'chart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBarChartFragment target = this.target;
    // target is cleared before the field, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
