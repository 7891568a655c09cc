/*
 * Binds `DisturbSwitchActivity` with ButterKnife. The constructor fills the activity's view fields
 * from a root view and hooks the start and end rows to `click(View)`. `unbind` nulls those fields,
 * removes the row listeners and may be called just once.
 */
package com.mitario.walkfit.function.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class DisturbSwitchActivity_ViewBinding implements Unbinder {
  private DisturbSwitchActivity target;

  /**
   * Kept only so `unbind` can later clear each row's click listener.
   */
  private View rlSedentaryStartTimeView;

  private View rlSedentaryEndTimeView;

  @UiThread
  public DisturbSwitchActivity_ViewBinding(DisturbSwitchActivity target) {
    // Defaults the root to the decor view, searching the whole activity window for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisturbSwitchActivity_ViewBinding(final DisturbSwitchActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, with the quoted field name in the
    // message.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.cb_switch = Utils.findRequiredViewAsType(source, R.id.cb_sedentary_switch, "field 'cb_switch'", CheckBox.class);
    target.item_tv_sedentary_start_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_start_time, "field 'item_tv_sedentary_start_time'", TextView.class);
    target.item_tv_sedentary_end_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_end_time, "field 'item_tv_sedentary_end_time'", TextView.class);
    target.ll_value = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'll_value'", LinearLayout.class);
    View view;
    rlSedentaryStartTimeView = view = Utils.findRequiredView(source, R.id.rl_sedentary_start_time, "method 'click'");
    // The debouncing listener ignores a click arriving right after another, so rapid taps open the
    // picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    rlSedentaryEndTimeView = view = Utils.findRequiredView(source, R.id.rl_sedentary_end_time, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisturbSwitchActivity target = this.target;
    // Clearing `target` first makes any later `unbind` call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.cb_switch = null;
    target.item_tv_sedentary_start_time = null;
    target.item_tv_sedentary_end_time = null;
    target.ll_value = null;

    // Detaching the listeners leaves the row views with no reference back to the activity.
    rlSedentaryStartTimeView.setOnClickListener(null);
    rlSedentaryStartTimeView = null;
    rlSedentaryEndTimeView.setOnClickListener(null);
    rlSedentaryEndTimeView = null;
  }
}
