/*
 * Binds a BloodDataFragment's date title and its max, average and min blood-pressure text views to
 * views in the given root, and sends clicks on both date arrows to the fragment's dateClick
 * through debouncing listeners. The parent binding runs first in the constructor and last in
 * unbind. unbind clears the fields and listeners this class set, and it may run only once per
 * binding.
 */
package com.mitario.walkfit.home.history.blood;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.home.history.BaseLineChartFragment_ViewBinding;

public class BloodDataFragment_ViewBinding extends BaseLineChartFragment_ViewBinding {
  private BloodDataFragment target;

  /**
   * Holds the previous-date arrow so unbind can detach its listener later.
   */
  private View view7f0a02db;

  /**
   * Holds the next-date arrow for the same reason.
   */
  private View view7f0a0271;

  @UiThread
  public BloodDataFragment_ViewBinding(final BloodDataFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails at once if the view with that id is missing or is not a TextView.
    target.date_title_tv = Utils.findRequiredViewAsType(source, R.id.date_title_tv, "field 'date_title_tv'", TextView.class);
    target.bp_max_tv = Utils.findRequiredViewAsType(source, R.id.bp_max_tv, "field 'bp_max_tv'", TextView.class);
    target.bp_avg_tv = Utils.findRequiredViewAsType(source, R.id.bp_avg_tv, "field 'bp_avg_tv'", TextView.class);
    target.bp_min_tv = Utils.findRequiredViewAsType(source, R.id.bp_min_tv, "field 'bp_min_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pre_date_iv, "method 'dateClick'");
    view7f0a02db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_date_iv, "method 'dateClick'");
    view7f0a0271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodDataFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_title_tv = null;
    target.bp_max_tv = null;
    target.bp_avg_tv = null;
    target.bp_min_tv = null;

    // Detaching the listeners stops the arrows from keeping the fragment reachable through the
    // anonymous listeners.
    view7f0a02db.setOnClickListener(null);
    view7f0a02db = null;
    view7f0a0271.setOnClickListener(null);
    view7f0a0271 = null;

    // The parent unbinds only after this class has cleared its own fields.
    super.unbind();
  }
}
