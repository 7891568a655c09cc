/*
 * Connects UnitSettingActivity to its layout. The constructor looks up the title, six unit labels
 * and three temperature rows, stores them in the activity, and wires six row views to the
 * activity's click(View). unbind() clears the fields, detaches all six listeners, and may be
 * called only once.
 */
package com.mitario.walkfit.function.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class UnitSettingActivity_ViewBinding implements Unbinder {
  private UnitSettingActivity target;

  private View rlCUnitView;

  private View rlFUnitView;

  private View rlPublicWeightUnitView;

  private View rlEnglishWeightUnitView;

  private View rlPublicLengthUnitView;

  private View rlEnglishLengthUnitView;

  @UiThread
  public UnitSettingActivity_ViewBinding(UnitSettingActivity target) {
    // Uses the window's decor view as the lookup root, which requires the activity's content view
    // to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitSettingActivity_ViewBinding(final UnitSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type raises an exception whose message names the field.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.tv_public_length_unit = Utils.findRequiredViewAsType(source, R.id.tv_public_length_unit, "field 'tv_public_length_unit'", TextView.class);
    target.tv_english_length_unint = Utils.findRequiredViewAsType(source, R.id.tv_english_length_unint, "field 'tv_english_length_unint'", TextView.class);
    target.tv_public_weight_unit = Utils.findRequiredViewAsType(source, R.id.tv_public_weight_unit, "field 'tv_public_weight_unit'", TextView.class);
    target.tv_english_weight_unint = Utils.findRequiredViewAsType(source, R.id.tv_english_weight_unint, "field 'tv_english_weight_unint'", TextView.class);
    target.tv_c_unit = Utils.findRequiredViewAsType(source, R.id.tv_c_unit, "field 'tv_c_unit'", TextView.class);
    target.tv_f_unit = Utils.findRequiredViewAsType(source, R.id.tv_f_unit, "field 'tv_f_unit'", TextView.class);
    target.rl_temp_unit = Utils.findRequiredViewAsType(source, R.id.rl_temp_unit, "field 'rl_temp_unit'", RelativeLayout.class);
    // The Celsius and Fahrenheit rows are both a field and a click target, so one lookup serves
    // both: castView checks the type for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_c_unit, "field 'rl_c_unit' and method 'click'");
    target.rl_c_unit = Utils.castView(view, R.id.rl_c_unit, "field 'rl_c_unit'", RelativeLayout.class);
    rlCUnitView = view;
    // The debouncing listener ignores a click that comes before the previous one's reset, so rapid
    // taps call click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_f_unit, "field 'rl_f_unit' and method 'click'");
    target.rl_f_unit = Utils.castView(view, R.id.rl_f_unit, "field 'rl_f_unit'", RelativeLayout.class);
    rlFUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The weight and length rows have no activity field; only this binding keeps them, so unbind()
    // can reach them.
    view = Utils.findRequiredView(source, R.id.rl_public_weight_unit, "method 'click'");
    rlPublicWeightUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_english_weight_unit, "method 'click'");
    rlEnglishWeightUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_public_length_unit, "method 'click'");
    rlPublicLengthUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_english_length_unit, "method 'click'");
    rlEnglishLengthUnitView = view;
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
    UnitSettingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.tv_public_length_unit = null;
    target.tv_english_length_unint = null;
    target.tv_public_weight_unit = null;
    target.tv_english_weight_unint = null;
    target.tv_c_unit = null;
    target.tv_f_unit = null;
    target.rl_temp_unit = null;
    // rl_c_unit and rl_f_unit are cleared here as fields, while their listeners are removed
    // through rlCUnitView and rlFUnitView below.
    target.rl_c_unit = null;
    target.rl_f_unit = null;

    // Detaching each listener drops its reference to the activity, and the view fields are then
    // nulled.
    rlCUnitView.setOnClickListener(null);
    rlCUnitView = null;
    rlFUnitView.setOnClickListener(null);
    rlFUnitView = null;
    rlPublicWeightUnitView.setOnClickListener(null);
    rlPublicWeightUnitView = null;
    rlEnglishWeightUnitView.setOnClickListener(null);
    rlEnglishWeightUnitView = null;
    rlPublicLengthUnitView.setOnClickListener(null);
    rlPublicLengthUnitView = null;
    rlEnglishLengthUnitView.setOnClickListener(null);
    rlEnglishLengthUnitView = null;
  }
}
