/*
 * Connects TempDataFragment's fields and click handler to its layout on top of the base line chart
 * bindings. It finds the date title and the three figure views, and fills unitTvs with the max,
 * average and minimum unit views in that order. Both arrow buttons are routed to dateClick. The
 * arrow views are kept in fields so unbind can detach their listeners before clearing the
 * fragment's references.
 */
package com.mitario.walkfit.home.history.temp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.home.history.BaseLineChartFragment_ViewBinding;

public class TempDataFragment_ViewBinding extends BaseLineChartFragment_ViewBinding {
  private TempDataFragment target;

  /**
   * Previous-period arrow, held so unbind can remove its listener.
   */
  private View view7f090264;

  /**
   * Next-period arrow, held so unbind can remove its listener.
   */
  private View view7f09023a;

  @UiThread
  public TempDataFragment_ViewBinding(final TempDataFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.date_title_tv = Utils.findRequiredViewAsType(source, R.id.date_title_tv, "field 'date_title_tv'", TextView.class);
    target.temp_max_tv = Utils.findRequiredViewAsType(source, R.id.temp_max_tv, "field 'temp_max_tv'", TextView.class);
    target.temp_avg_tv = Utils.findRequiredViewAsType(source, R.id.temp_avg_tv, "field 'temp_avg_tv'", TextView.class);
    target.temp_min_tv = Utils.findRequiredViewAsType(source, R.id.temp_min_tv, "field 'temp_min_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pre_date_iv, "method 'dateClick'");
    view7f090264 = view;
    // Both arrows call the same dateClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dateClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_date_iv, "method 'dateClick'");
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dateClick(clickedView);
      }
    });
    // The order here matches the ids in the fragment's BindViews annotation: max, average,
    // minimum.
    target.unitTvs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.max_unit_tv, "field 'unitTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.avg_unit_tv, "field 'unitTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.min_unit_tv, "field 'unitTvs'", TextView.class));
  }

  @Override
  public void unbind() {
    TempDataFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_title_tv = null;
    target.temp_max_tv = null;
    target.temp_avg_tv = null;
    target.temp_min_tv = null;
    target.unitTvs = null;

    // Detaches the arrow listeners so they no longer hold the fragment after unbinding.
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;

    super.unbind();
  }
}
