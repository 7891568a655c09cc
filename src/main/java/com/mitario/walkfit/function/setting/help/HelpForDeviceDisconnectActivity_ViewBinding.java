/*
 * Connects HelpForDeviceDisconnectActivity to its layout. It fills the title bar field from
 * tb_title and gives each of the four setting rows a debouncing listener that passes the tapped
 * view to the activity's click method. Each row is stored in its own field so that unbind can
 * remove the listener set on it. unbind rejects a second call, then clears the title field and
 * those rows.
 */
package com.mitario.walkfit.function.setting.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class HelpForDeviceDisconnectActivity_ViewBinding implements Unbinder {
  private HelpForDeviceDisconnectActivity target;

  private View electricityProtectionView;
  private View sinceStartupView;
  private View notifyUserView;
  private View messagePushView;

  @UiThread
  public HelpForDeviceDisconnectActivity_ViewBinding(HelpForDeviceDisconnectActivity target) {
    // Uses the activity's decor view as the search root, so call it after the layout is in place,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpForDeviceDisconnectActivity_ViewBinding(final HelpForDeviceDisconnectActivity target,
      View source) {
    this.target = target;

    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    View view;
    // The shared view local is reassigned for each row; the field keeps the reference that unbind
    // needs.
    view = Utils.findRequiredView(source, R.id.rl_electricity_protection_settings, "method 'click'");
    electricityProtectionView = view;
    // A click arriving before the debounce resets is dropped, so a quick double tap calls click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_since_startup_settings, "method 'click'");
    sinceStartupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notify_user_settings, "method 'click'");
    notifyUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_push_setting, "method 'click'");
    messagePushView = view;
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
    HelpForDeviceDisconnectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind call throws instead of repeating this teardown.
    this.target = null;

    target.tb_title = null;

    electricityProtectionView.setOnClickListener(null);
    electricityProtectionView = null;
    sinceStartupView.setOnClickListener(null);
    sinceStartupView = null;
    notifyUserView.setOnClickListener(null);
    notifyUserView = null;
    messagePushView.setOnClickListener(null);
    messagePushView = null;
  }
}
