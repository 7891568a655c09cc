/*
 * Links a BaseLineChartFragment to its layout: the view with id chart is found under the given
 * root and stored as a LineChart in the fragment's chart field, and unbind clears it and throws if
 * called again.
 */
package com.mitario.walkfit.home.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.mitario.walkfit.R;

public class BaseLineChartFragment_ViewBinding implements Unbinder {
  private BaseLineChartFragment target;

  @UiThread
  public BaseLineChartFragment_ViewBinding(BaseLineChartFragment target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLineChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
