/*
 * Connects SedentaryRemindSettingActivity's annotated fields and its click method to views in the
 * layout, and undoes that on unbind. The constructor looks up each view by id and assigns it to
 * the matching field on target. It also wires the three row views to target.click through
 * DebouncingOnClickListener and keeps those views so unbind can detach their listeners. unbind
 * clears every field and listener and may run once per instance.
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

public class SedentaryRemindSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SedentaryRemindSettingActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this row.
   */
  private View viewRlSedentaryTime;

  private View viewRlSedentaryStartTime;

  private View viewRlSedentaryEndTime;

  @UiThread
  public SedentaryRemindSettingActivity_ViewBinding(SedentaryRemindSettingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in the
    // window when this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SedentaryRemindSettingActivity_ViewBinding(final SedentaryRemindSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type, so the layout and these fields must stay in step.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.cb_no_disturbing = Utils.findRequiredViewAsType(source, R.id.cb_no_disturbing, "field 'cb_no_disturbing'", CheckBox.class);
    target.cb_sedentary_switch = Utils.findRequiredViewAsType(source, R.id.cb_sedentary_switch, "field 'cb_sedentary_switch'", CheckBox.class);
    target.item_tv_sedentary_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_time, "field 'item_tv_sedentary_time'", TextView.class);
    target.item_tv_sedentary_start_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_start_time, "field 'item_tv_sedentary_start_time'", TextView.class);
    target.item_tv_sedentary_end_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_end_time, "field 'item_tv_sedentary_end_time'", TextView.class);
    target.ll_value = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'll_value'", LinearLayout.class);
    // All three rows route to the same click method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_sedentary_time, "method 'click'");
    viewRlSedentaryTime = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sedentary_start_time, "method 'click'");
    viewRlSedentaryStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sedentary_end_time, "method 'click'");
    viewRlSedentaryEndTime = view;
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
    SedentaryRemindSettingActivity target = this.target;
    // target is cleared just below, so a repeat call throws here instead of writing into null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the views and the activity
    // once unbinding is done.
    target.tb_title = null;
    target.cb_no_disturbing = null;
    target.cb_sedentary_switch = null;
    target.item_tv_sedentary_time = null;
    target.item_tv_sedentary_start_time = null;
    target.item_tv_sedentary_end_time = null;
    target.ll_value = null;

    viewRlSedentaryTime.setOnClickListener(null);
    viewRlSedentaryTime = null;
    viewRlSedentaryStartTime.setOnClickListener(null);
    viewRlSedentaryStartTime = null;
    viewRlSedentaryEndTime.setOnClickListener(null);
    viewRlSedentaryEndTime = null;
  }
}
