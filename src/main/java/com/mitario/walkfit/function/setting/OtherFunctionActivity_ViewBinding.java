/*
 * Looks up OtherFunctionActivity's title bar and two switch boxes by id under a root view and
 * assigns them to its fields; unbind sets them to null again. No click listeners are attached
 * here.
 */
package com.mitario.walkfit.function.setting;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class OtherFunctionActivity_ViewBinding implements Unbinder {
  private OtherFunctionActivity target;

  @UiThread
  public OtherFunctionActivity_ViewBinding(OtherFunctionActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherFunctionActivity_ViewBinding(OtherFunctionActivity target, View source) {
    this.target = target;

    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.cb_zhengdong_switch = Utils.findRequiredViewAsType(source, R.id.cb_zhengdong_switch, "field 'cb_zhengdong_switch'", CheckBox.class);
    target.cb_sleep_switch = Utils.findRequiredViewAsType(source, R.id.cb_sleep_switch, "field 'cb_sleep_switch'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFunctionActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.cb_zhengdong_switch = null;
    target.cb_sleep_switch = null;
  }
}
