/*
 * Looks up the mine tab's views in the given root, stores seven of them in MineFragment's fields
 * and hooks twenty-one views to MineFragment.click through debouncing listeners. Each hooked view
 * is also kept in a field here so unbind() can clear its listener later. The constructor needs the
 * inflated layout, and unbind() may run once, after which the fragment's bound fields are null.
 */
package com.mitario.walkfit.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mitario.walkfit.R;

/**
 * Binds the mine tab's views and sends every listed row's clicks to target.click(View). Any id missing
 * from the layout throws at once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call.
   */
  private MineFragment target;

  /**
   * Each of these View fields holds a clicked view only so unbind() can detach its listener; three
   * of them (ble_state, rl_device_unit_set, rl_temp_auto) are also stored on the fragment.
   */
  private View bleStateView;

  private View rlProfileView;

  private View rlLogoutView;

  private View rlTempAutoView;

  private View rlAboutView;

  private View rlAppLanguageView;

  private View rlHelpCenterSetView;

  private View rlUnbandDeviceView;

  private View rlUnitSetView;

  private View rlTragetStepView;

  private View rlDeviceAlarmView;

  private View rlDeviceSwitchTaishouView;

  private View rlDisturbTitleView;

  private View rlLongSitView;

  private View rlDeviceResetView;

  private View rlDeviceFindView;

  private View rlTakePhotoView;

  private View rlHeartAutoView;

  private View rlDeviceMessageView;

  private View rlDeviceUnitSetView;

  private View rlDeviceOtherSetView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what Utils puts in the error when the id is not found; it names
    // both the field and the method that need this view.
    view = Utils.findRequiredView(source, R.id.ble_state, "field 'ble_state' and method 'click'");
    // castView checks that the view is a TextView and fails with the same naming text if not; the
    // same view object then also gets the click listener.
    target.ble_state = Utils.castView(view, R.id.ble_state, "field 'ble_state'", TextView.class);
    bleStateView = view;
    // DebouncingOnClickListener disables all debounced views after a click until a re-enable it
    // posts to the view has run, so a fast double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row goes to the one click(View) method, which receives the tapped view and so has
        // only its id to tell rows apart.
        target.click(p0);
      }
    });
    // Display-only views are bound as fields but get no listener, so unbind() only nulls them.
    target.ble_battery = Utils.findRequiredViewAsType(source, R.id.ble_battery, "field 'ble_battery'", TextView.class);
    target.ble_version = Utils.findRequiredViewAsType(source, R.id.ble_version, "field 'ble_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_device_unit_set, "field 'rl_device_unit_set' and method 'click'");
    target.rl_device_unit_set = Utils.castView(view, R.id.rl_device_unit_set, "field 'rl_device_unit_set'", RelativeLayout.class);
    rlDeviceUnitSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_step_target = Utils.findRequiredViewAsType(source, R.id.tv_step_target, "field 'tv_step_target'", TextView.class);
    // view_status_bar is stored as a plain View, so no cast check is made.
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    view = Utils.findRequiredView(source, R.id.rl_temp_auto, "field 'rl_temp_auto' and method 'click'");
    target.rl_temp_auto = Utils.castView(view, R.id.rl_temp_auto, "field 'rl_temp_auto'", RelativeLayout.class);
    rlTempAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These rows are bound only for the click: the fragment has no field for them, so the error
    // text names just the method.
    view = Utils.findRequiredView(source, R.id.rl_profile, "method 'click'");
    rlProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'click'");
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'click'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_language, "method 'click'");
    rlAppLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_center_set, "method 'click'");
    rlHelpCenterSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unband_device, "method 'click'");
    rlUnbandDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unit_set, "method 'click'");
    rlUnitSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_traget_step, "method 'click'");
    rlTragetStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_alarm, "method 'click'");
    rlDeviceAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_switch_taishou, "method 'click'");
    rlDeviceSwitchTaishouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_disturb_title, "method 'click'");
    rlDisturbTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_long_sit, "method 'click'");
    rlLongSitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_reset, "method 'click'");
    rlDeviceResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_find, "method 'click'");
    rlDeviceFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_take_photo, "method 'click'");
    rlTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_auto, "method 'click'");
    rlHeartAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_message, "method 'click'");
    rlDeviceMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_other_set, "method 'click'");
    rlDeviceOtherSetView = view;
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
    MineFragment target = this.target;
    // A second unbind() throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of a layout that is going away;
    // the fragment must not use these fields after unbind.
    target.ble_state = null;
    target.ble_battery = null;
    target.ble_version = null;
    target.rl_device_unit_set = null;
    target.tv_step_target = null;
    target.view_status_bar = null;
    target.rl_temp_auto = null;

    // Listeners are removed before the references are dropped, since each listener holds the
    // fragment and would otherwise keep it reachable from its view.
    bleStateView.setOnClickListener(null);
    bleStateView = null;
    rlProfileView.setOnClickListener(null);
    rlProfileView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    rlTempAutoView.setOnClickListener(null);
    rlTempAutoView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlAppLanguageView.setOnClickListener(null);
    rlAppLanguageView = null;
    rlHelpCenterSetView.setOnClickListener(null);
    rlHelpCenterSetView = null;
    rlUnbandDeviceView.setOnClickListener(null);
    rlUnbandDeviceView = null;
    rlUnitSetView.setOnClickListener(null);
    rlUnitSetView = null;
    rlTragetStepView.setOnClickListener(null);
    rlTragetStepView = null;
    rlDeviceAlarmView.setOnClickListener(null);
    rlDeviceAlarmView = null;
    rlDeviceSwitchTaishouView.setOnClickListener(null);
    rlDeviceSwitchTaishouView = null;
    rlDisturbTitleView.setOnClickListener(null);
    rlDisturbTitleView = null;
    rlLongSitView.setOnClickListener(null);
    rlLongSitView = null;
    rlDeviceResetView.setOnClickListener(null);
    rlDeviceResetView = null;
    rlDeviceFindView.setOnClickListener(null);
    rlDeviceFindView = null;
    rlTakePhotoView.setOnClickListener(null);
    rlTakePhotoView = null;
    rlHeartAutoView.setOnClickListener(null);
    rlHeartAutoView = null;
    rlDeviceMessageView.setOnClickListener(null);
    rlDeviceMessageView = null;
    rlDeviceUnitSetView.setOnClickListener(null);
    rlDeviceUnitSetView = null;
    rlDeviceOtherSetView.setOnClickListener(null);
    rlDeviceOtherSetView = null;
  }
}
