/*
 * Connects the step history fragment to its inflated layout. The constructor runs the parent chart
 * binding first and then fills the fragment's text views and plain views by id. It sends taps on
 * the set-target button and on both date arrows to the fragment's dateClick. The three clickable
 * views are kept so unbind can detach their listeners. unbind may be called only once: it clears
 * the fields, removes the listeners, and then releases the parent.
 */
package com.mitario.walkfit.home.history.step;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.home.history.BaseBarChartFragment_ViewBinding;

public class StepDataFragment_ViewBinding extends BaseBarChartFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; null means the binding was already released.
   */
  private StepDataFragment target;

  /**
   * These three views are kept only so unbind can detach the click listeners set on them.
   */
  private View view7f09031a;

  private View view7f090264;

  private View view7f09023a;

  @UiThread
  public StepDataFragment_ViewBinding(final StepDataFragment target, View source) {
    // The parent runs first so the shared chart views are bound before this fragment's own views.
    super(target, source);

    this.target = target;

    View view;
    target.date_title_tv = Utils.findRequiredViewAsType(source, R.id.date_title_tv, "field 'date_title_tv'", TextView.class);
    target.data_type_tv = Utils.findRequiredViewAsType(source, R.id.data_type_tv, "field 'data_type_tv'", TextView.class);
    target.step_data_tv = Utils.findRequiredViewAsType(source, R.id.step_data_tv, "field 'step_data_tv'", TextView.class);
    target.distance_data_tv = Utils.findRequiredViewAsType(source, R.id.distance_data_tv, "field 'distance_data_tv'", TextView.class);
    target.calorie_data_tv = Utils.findRequiredViewAsType(source, R.id.calorie_data_tv, "field 'calorie_data_tv'", TextView.class);
    target.day_layout = Utils.findRequiredView(source, R.id.day_layout, "field 'day_layout'");
    target.week_month_layout = Utils.findRequiredView(source, R.id.week_month_layout, "field 'week_month_layout'");
    // This view is both stored in the fragment field and given a click listener, so a single
    // lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.set_target_btn, "field 'set_target_btn' and method 'dateClick'");
    target.set_target_btn = view;
    view7f09031a = view;
    // All three clickable views go to dateClick, which branches on the view id; the debouncing
    // listener ignores a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick(p0);
      }
    });
    target.target_tv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'target_tv'", TextView.class);
    // The progress views are bound as plain Views with no type check, because the fragment only
    // changes their layout weights.
    target.progress_v1 = Utils.findRequiredView(source, R.id.progress_v1, "field 'progress_v1'");
    target.progress_v2 = Utils.findRequiredView(source, R.id.progress_v2, "field 'progress_v2'");
    target.labDanwei = Utils.findRequiredViewAsType(source, R.id.labDanwei, "field 'labDanwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pre_date_iv, "method 'dateClick'");
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_date_iv, "method 'dateClick'");
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepDataFragment target = this.target;
    // A second call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_title_tv = null;
    target.data_type_tv = null;
    target.step_data_tv = null;
    target.distance_data_tv = null;
    target.calorie_data_tv = null;
    target.day_layout = null;
    target.week_month_layout = null;
    target.set_target_btn = null;
    target.target_tv = null;
    target.progress_v1 = null;
    target.progress_v2 = null;
    target.labDanwei = null;

    // Removing the listeners stops the views from keeping the released fragment alive.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;

    // The parent is released last, which reverses the order used in the constructor.
    super.unbind();
  }
}
