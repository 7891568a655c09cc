/*
 * Binds `BrightSceenActivity` with ButterKnife. The constructor finds each view under a root,
 * stores it in the activity's fields, and routes clicks on the two time rows to `click(View)`.
 * `unbind` reverses this by clearing those fields and the row listeners, and it may run only once.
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

public class BrightSceenActivity_ViewBinding implements Unbinder {
  private BrightSceenActivity target;

  /**
   * The row views are kept here so `unbind` can detach their listeners later.
   */
  private View rlSedentaryStartTimeView;

  private View rlSedentaryEndTimeView;

  @UiThread
  public BrightSceenActivity_ViewBinding(BrightSceenActivity target) {
    // The window's decor view is the root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrightSceenActivity_ViewBinding(final BrightSceenActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.iv_anim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'iv_anim'", ImageView.class);
    target.cb_switch = Utils.findRequiredViewAsType(source, R.id.cb_sedentary_switch, "field 'cb_switch'", CheckBox.class);
    target.item_tv_sedentary_start_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_start_time, "field 'item_tv_sedentary_start_time'", TextView.class);
    target.item_tv_sedentary_end_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_end_time, "field 'item_tv_sedentary_end_time'", TextView.class);
    target.ll_value = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'll_value'", LinearLayout.class);
    View view;
    rlSedentaryStartTimeView = view = Utils.findRequiredView(source, R.id.rl_sedentary_start_time, "method 'click'");
    // `DebouncingOnClickListener` drops a click that follows another too closely, so a fast double
    // tap opens one picker.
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
    BrightSceenActivity target = this.target;
    // A second call fails here, because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.iv_anim = null;
    target.cb_switch = null;
    target.item_tv_sedentary_start_time = null;
    target.item_tv_sedentary_end_time = null;
    target.ll_value = null;

    // Removing the listeners drops their reference to the activity after unbinding.
    rlSedentaryStartTimeView.setOnClickListener(null);
    rlSedentaryStartTimeView = null;
    rlSedentaryEndTimeView.setOnClickListener(null);
    rlSedentaryEndTimeView = null;
  }
}
