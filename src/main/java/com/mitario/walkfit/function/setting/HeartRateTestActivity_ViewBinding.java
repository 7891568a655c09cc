/*
 * Binds the heart-rate test screen's title, animation image, two check boxes, three value labels
 * and value row to the activity's fields, and routes clicks on four rows to its click method.
 * unbind clears those fields, detaches the four listeners and throws if called a second time. All
 * lookups are required, so a layout missing any of these ids fails at bind time.
 */
package com.mitario.walkfit.function.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class HeartRateTestActivity_ViewBinding implements Unbinder {
  private HeartRateTestActivity target;

  /**
   * Each clickable row is kept in its own field so unbind can remove that row's listener.
   */
  private View rlHeartTestView;

  private View rlHearttestStartTimeView;

  private View rlHearttestEndTimeView;

  private View rlHearttestRepeatCycView;

  @UiThread
  public HeartRateTestActivity_ViewBinding(HeartRateTestActivity target) {
    // Uses the decor view as the lookup root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartRateTestActivity_ViewBinding(final HeartRateTestActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.iv_anim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'iv_anim'", ImageView.class);
    target.cb_heart_test = Utils.findRequiredViewAsType(source, R.id.cb_heart_test, "field 'cb_heart_test'", CheckBox.class);
    target.cb_heart_sleep = Utils.findRequiredViewAsType(source, R.id.cb_heart_sleep, "field 'cb_heart_sleep'", CheckBox.class);
    target.tv_hearttest_start_time = Utils.findRequiredViewAsType(source, R.id.tv_hearttest_start_time, "field 'tv_hearttest_start_time'", TextView.class);
    target.tv_hearttest_end_time = Utils.findRequiredViewAsType(source, R.id.tv_hearttest_end_time, "field 'tv_hearttest_end_time'", TextView.class);
    target.tv_hearttest_repeat_cyc = Utils.findRequiredViewAsType(source, R.id.tv_hearttest_repeat_cyc, "field 'tv_hearttest_repeat_cyc'", TextView.class);
    target.ll_value = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'll_value'", LinearLayout.class);
    // All four rows call the same target.click, and the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_heart_test, "method 'click'");
    rlHeartTestView = view;
    // The debouncing listener drops a click that arrives before the previous one is dispatched, so
    // one double tap does not open a chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hearttest_start_time, "method 'click'");
    rlHearttestStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hearttest_end_time, "method 'click'");
    rlHearttestEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hearttest_repeat_cyc, "method 'click'");
    rlHearttestRepeatCycView = view;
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
    HeartRateTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of touching the
    // activity again.
    this.target = null;

    target.tb_title = null;
    target.iv_anim = null;
    target.cb_heart_test = null;
    target.cb_heart_sleep = null;
    target.tv_hearttest_start_time = null;
    target.tv_hearttest_end_time = null;
    target.tv_hearttest_repeat_cyc = null;
    target.ll_value = null;

    // Listeners are removed before the references are dropped, so the rows no longer hold
    // listeners that captured the activity.
    rlHeartTestView.setOnClickListener(null);
    rlHeartTestView = null;
    rlHearttestStartTimeView.setOnClickListener(null);
    rlHearttestStartTimeView = null;
    rlHearttestEndTimeView.setOnClickListener(null);
    rlHearttestEndTimeView = null;
    rlHearttestRepeatCycView.setOnClickListener(null);
    rlHearttestRepeatCycView = null;
  }
}
