/*
 * Binds a DeviceFragment to its inflated layout through ButterKnife. The constructor looks up
 * views in the given root by resource id, stores seven of them in the fragment's fields, and gives
 * fifteen views a debouncing click listener that forwards to the fragment's single click method.
 * The binding keeps its own references to those fifteen clickable views so that unbind can later
 * detach their listeners. Construct it on the UI thread once the layout exists. Call unbind once,
 * when the fragment's views are torn down, because a second call throws.
 */
package com.mitario.walkfit.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class DeviceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and that null is also the marker it checks
   * for a repeated call.
   */
  private DeviceFragment target;

  /**
   * Each View field in this group holds one clickable view only so that unbind can remove its
   * listener. Most of these views have no matching field in the fragment.
   */
  private View bleStateView;

  private View rlTempAutoView;

  private View rlDeviceFindView;

  private View rlTakePhotoView;

  private View rlDeviceAlarmView;

  private View rlLongSitView;

  private View rlDeviceSwitchTaishouView;

  private View rlDisturbTitleView;

  private View rlHeartAutoView;

  private View rlDeviceMessageView;

  private View rlNightModeView;

  private View rlSwitchZhengdongView;

  private View rlDeviceResetView;

  private View rlUnbandDeviceView;

  private View rlAddressContactView;

  @UiThread
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found under source. The description string
    // identifies the binding in that exception's message.
    target.rl_top = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    // One local is reused for every view that also gets a listener, and it is copied into a
    // binding field before it is overwritten.
    View view;
    // The description names both the field and the method because a missing ble_state breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ble_state, "field 'ble_state' and method 'click'");
    // castView checks the view's type and throws if ble_state is not a TextView, so the fragment
    // field never holds the wrong type.
    target.ble_state = Utils.castView(view, R.id.ble_state, "field 'ble_state'", TextView.class);
    bleStateView = view;
    // The anonymous listener captures the final target parameter. This is why unbind must remove
    // every listener and not only null the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All fifteen listeners call the same target.click with the clicked view. The fragment
        // must therefore tell them apart by the view itself, for example by its id.
        target.click(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check. These three text views are
    // display-only and get no listener.
    target.ble_version = Utils.findRequiredViewAsType(source, R.id.ble_version, "field 'ble_version'", TextView.class);
    target.ble_battery = Utils.findRequiredViewAsType(source, R.id.ble_battery, "field 'ble_battery'", TextView.class);
    target.ble_mac = Utils.findRequiredViewAsType(source, R.id.ble_mac, "field 'ble_mac'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_temp_auto, "field 'rl_temp_auto' and method 'click'");
    // rl_temp_auto is stored as a plain View with no cast, because the fragment field only needs
    // it as a generic view.
    target.rl_temp_auto = view;
    rlTempAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // From here on, each view is bound only to the click method. The description says just "method
    // 'click'", and only this binding keeps a reference to the view.
    view = Utils.findRequiredView(source, R.id.rl_device_find, "method 'click'");
    rlDeviceFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_take_photo, "method 'click'");
    rlTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_alarm, "method 'click'");
    rlDeviceAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_long_sit, "method 'click'");
    rlLongSitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_switch_taishou, "method 'click'");
    rlDeviceSwitchTaishouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_disturb_title, "method 'click'");
    rlDisturbTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heart_auto, "method 'click'");
    rlHeartAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_message, "method 'click'");
    rlDeviceMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_night_mode, "method 'click'");
    rlNightModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch_zhengdong, "method 'click'");
    rlSwitchZhengdongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_reset, "method 'click'");
    rlDeviceResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unband_device, "method 'click'");
    rlUnbandDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_contact, "method 'click'");
    rlAddressContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFragment target = this.target;
    // A second unbind, or one after a failed clear, stops here instead of dereferencing the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's link to the fragment is cleared before anything else, so a later call hits the
    // check above.
    this.target = null;

    // Nulling these seven fields stops the fragment from keeping the detached view hierarchy alive
    // after its views are destroyed.
    target.rl_top = null;
    target.view_status_bar = null;
    target.ble_state = null;
    target.ble_version = null;
    target.ble_battery = null;
    target.ble_mac = null;
    target.rl_temp_auto = null;

    // Setting the listener to null drops the anonymous listener and its captured fragment. Nulling
    // the binding's own reference then frees the view, and the same two steps repeat for each of
    // the fifteen clickable views.
    bleStateView.setOnClickListener(null);
    bleStateView = null;
    rlTempAutoView.setOnClickListener(null);
    rlTempAutoView = null;
    rlDeviceFindView.setOnClickListener(null);
    rlDeviceFindView = null;
    rlTakePhotoView.setOnClickListener(null);
    rlTakePhotoView = null;
    rlDeviceAlarmView.setOnClickListener(null);
    rlDeviceAlarmView = null;
    rlLongSitView.setOnClickListener(null);
    rlLongSitView = null;
    rlDeviceSwitchTaishouView.setOnClickListener(null);
    rlDeviceSwitchTaishouView = null;
    rlDisturbTitleView.setOnClickListener(null);
    rlDisturbTitleView = null;
    rlHeartAutoView.setOnClickListener(null);
    rlHeartAutoView = null;
    rlDeviceMessageView.setOnClickListener(null);
    rlDeviceMessageView = null;
    rlNightModeView.setOnClickListener(null);
    rlNightModeView = null;
    rlSwitchZhengdongView.setOnClickListener(null);
    rlSwitchZhengdongView = null;
    rlDeviceResetView.setOnClickListener(null);
    rlDeviceResetView = null;
    rlUnbandDeviceView.setOnClickListener(null);
    rlUnbandDeviceView = null;
    rlAddressContactView.setOnClickListener(null);
    rlAddressContactView = null;
  }
}
