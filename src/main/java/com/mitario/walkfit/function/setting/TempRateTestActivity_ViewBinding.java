/*
 * Connects TempRateTestActivity to its layout. The constructor looks up six views by id and stores
 * them in the activity's fields, then attaches click listeners to four row views that all forward
 * to the activity's click(View). unbind() reverses this by clearing those fields and removing the
 * listeners, and may be called only once.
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

public class TempRateTestActivity_ViewBinding implements Unbinder {
  private TempRateTestActivity target;

  private View rlHeartTestView;

  private View rlHeartTestStartTimeView;

  private View rlHeartTestEndTimeView;

  private View rlHeartTestRepeatCycView;

  @UiThread
  public TempRateTestActivity_ViewBinding(TempRateTestActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempRateTestActivity_ViewBinding(final TempRateTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.cb_heart_test = Utils.findRequiredViewAsType(source, R.id.cb_heart_test, "field 'cb_heart_test'", CheckBox.class);
    target.tv_hearttest_start_time = Utils.findRequiredViewAsType(source, R.id.tv_hearttest_start_time, "field 'tv_hearttest_start_time'", TextView.class);
    target.tv_hearttest_end_time = Utils.findRequiredViewAsType(source, R.id.tv_hearttest_end_time, "field 'tv_hearttest_end_time'", TextView.class);
    target.tv_hearttest_repeat_cyc = Utils.findRequiredViewAsType(source, R.id.tv_hearttest_repeat_cyc, "field 'tv_hearttest_repeat_cyc'", TextView.class);
    target.ll_value = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'll_value'", LinearLayout.class);
    // The four rows are kept only in this binding's own fields so unbind() can detach their
    // listeners; the activity never holds them.
    view = Utils.findRequiredView(source, R.id.rl_heart_test, "method 'click'");
    rlHeartTestView = view;
    // The debouncing listener drops a click that comes before the previous click's debounce is
    // reset, so a fast double tap opens one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hearttest_start_time, "method 'click'");
    rlHeartTestStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hearttest_end_time, "method 'click'");
    rlHeartTestEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hearttest_repeat_cyc, "method 'click'");
    rlHeartTestRepeatCycView = view;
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
    TempRateTestActivity target = this.target;
    // target is read into a local before being cleared, so a second unbind() finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.cb_heart_test = null;
    target.tv_hearttest_start_time = null;
    target.tv_hearttest_end_time = null;
    target.tv_hearttest_repeat_cyc = null;
    target.ll_value = null;

    // Removing each listener drops its reference to the activity.
    rlHeartTestView.setOnClickListener(null);
    rlHeartTestView = null;
    rlHeartTestStartTimeView.setOnClickListener(null);
    rlHeartTestStartTimeView = null;
    rlHeartTestEndTimeView.setOnClickListener(null);
    rlHeartTestEndTimeView = null;
    rlHeartTestRepeatCycView.setOnClickListener(null);
    rlHeartTestRepeatCycView = null;
  }
}
