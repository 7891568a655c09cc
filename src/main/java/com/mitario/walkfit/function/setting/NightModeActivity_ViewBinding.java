/*
 * Connects NightModeActivity's view fields and its click method to views found under a root view,
 * and undoes this in unbind. The constructor looks up each required view by id and assigns five
 * fields. It then attaches listeners to the start-time and end-time rows that forward to
 * target.click. Those two row views are kept so that unbind can detach their listeners.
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

public class NightModeActivity_ViewBinding implements Unbinder {
  private NightModeActivity target;

  private View view7f090125;

  private View view7f090121;

  @UiThread
  public NightModeActivity_ViewBinding(NightModeActivity target) {
    // Uses the activity window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NightModeActivity_ViewBinding(final NightModeActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.cb_switch = Utils.findRequiredViewAsType(source, R.id.cb_sedentary_switch, "field 'cb_switch'", CheckBox.class);
    target.item_tv_sedentary_start_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_start_time, "field 'item_tv_sedentary_start_time'", TextView.class);
    target.item_tv_sedentary_end_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_end_time, "field 'item_tv_sedentary_end_time'", TextView.class);
    target.ll_value = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'll_value'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sedentary_start_time, "method 'click'");
    view7f090125 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched, so a quick double tap opens only one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sedentary_end_time, "method 'click'");
    view7f090121 = view;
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
    NightModeActivity target = this.target;
    // A second unbind throws, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.cb_switch = null;
    target.item_tv_sedentary_start_time = null;
    target.item_tv_sedentary_end_time = null;
    target.ll_value = null;

    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
