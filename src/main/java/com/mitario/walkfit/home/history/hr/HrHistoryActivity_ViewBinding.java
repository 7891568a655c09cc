/*
 * Binds the activity's view_top field on top of the base activity's bindings. The one-argument
 * constructor searches from the window's decor view. unbind clears view_top, then the base
 * bindings, and throws if called twice.
 */
package com.mitario.walkfit.home.history.hr;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.home.history.BaseHistoryActivity_ViewBinding;

public class HrHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private HrHistoryActivity target;

  @UiThread
  public HrHistoryActivity_ViewBinding(HrHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrHistoryActivity_ViewBinding(HrHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
  }

  @Override
  public void unbind() {
    HrHistoryActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.view_top = null;

    super.unbind();
  }
}
