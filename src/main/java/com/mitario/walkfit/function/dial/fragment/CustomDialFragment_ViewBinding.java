/*
 * Connects CustomDialFragment's annotated fields to views in a given layout. Taps on the
 * background image and on both tab labels are routed to the fragment's click method. The
 * constructor fills the fields and attaches the listeners, and unbind clears both. unbind may run
 * only once per binding.
 */
package com.mitario.walkfit.function.dial.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class CustomDialFragment_ViewBinding implements Unbinder {
  private CustomDialFragment target;

  private View bgView;
  private View styleDialView;
  private View positionDialView;

  /**
   * Each lookup fails fast with the quoted field description if the id is missing or has the wrong
   * view type. The three clickable views are also kept in fields so unbind can detach their
   * listeners.
   */
  @UiThread
  public CustomDialFragment_ViewBinding(final CustomDialFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_custom_bg, "field 'iv_custom_bg' and method 'click'");
    target.iv_custom_bg = Utils.castView(view, R.id.iv_custom_bg, "field 'iv_custom_bg'", ImageView.class);
    bgView = view;
    // Butter Knife's debouncing listener ignores repeat taps that arrive before the previous one
    // has been handled, then forwards the view to the fragment's click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_custom_src = Utils.findRequiredViewAsType(source, R.id.iv_custom_src, "field 'iv_custom_src'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_style_dial, "field 'tv_style_dial' and method 'click'");
    target.tv_style_dial = Utils.castView(view, R.id.tv_style_dial, "field 'tv_style_dial'", TextView.class);
    styleDialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position_dial, "field 'tv_position_dial' and method 'click'");
    target.tv_position_dial = Utils.castView(view, R.id.tv_position_dial, "field 'tv_position_dial'", TextView.class);
    positionDialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_style = Utils.findRequiredViewAsType(source, R.id.rl_style, "field 'rl_style'", RecyclerView.class);
    target.rl_position = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rl_position'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialFragment target = this.target;
    // The target is cleared before anything else, so a second unbind throws instead of writing to
    // a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_custom_bg = null;
    target.iv_custom_src = null;
    target.tv_style_dial = null;
    target.tv_position_dial = null;
    target.rl_style = null;
    target.rl_position = null;

    // Detaching each listener drops the view's hold on the anonymous class, which in turn
    // references the fragment through target.
    bgView.setOnClickListener(null);
    bgView = null;
    styleDialView.setOnClickListener(null);
    styleDialView = null;
    positionDialView.setOnClickListener(null);
    positionDialView = null;
  }
}
