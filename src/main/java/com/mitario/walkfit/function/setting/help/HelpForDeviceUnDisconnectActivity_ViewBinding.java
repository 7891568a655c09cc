/*
 * Binds only the title bar of HelpForDeviceUnDisconnectActivity; there are no click listeners to
 * attach or remove. The one-argument constructor searches the activity's decor view. unbind clears
 * the title field and the target, and throws if called a second time.
 */
package com.mitario.walkfit.function.setting.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class HelpForDeviceUnDisconnectActivity_ViewBinding implements Unbinder {
  private HelpForDeviceUnDisconnectActivity target;

  @UiThread
  public HelpForDeviceUnDisconnectActivity_ViewBinding(
      HelpForDeviceUnDisconnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpForDeviceUnDisconnectActivity_ViewBinding(HelpForDeviceUnDisconnectActivity target,
      View source) {
    this.target = target;

    // Throws if the layout has no tb_title view or that view is not a TitleBar.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpForDeviceUnDisconnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
  }
}
