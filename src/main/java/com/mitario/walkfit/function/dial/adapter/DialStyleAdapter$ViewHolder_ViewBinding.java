/*
 * Connects a DialStyleAdapter row's frame, marker view and two image views to views found by id in
 * the row layout, and releases them on unbind(), which may run only once per holder.
 */
package com.mitario.walkfit.function.dial.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class DialStyleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialStyleAdapter.ViewHolder target;

  @UiThread
  public DialStyleAdapter$ViewHolder_ViewBinding(DialStyleAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup fails if the id is missing or, where a type is given, the view has a different
    // type.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", FrameLayout.class);
    // The marker view is taken as a plain View, so no cast is checked.
    target.view_select = Utils.findRequiredView(source, R.id.view_select, "field 'view_select'");
    target.iv_dial = Utils.findRequiredViewAsType(source, R.id.iv_dial, "field 'iv_dial'", ImageView.class);
    target.iv_style_dial = Utils.findRequiredViewAsType(source, R.id.iv_style_dial, "field 'iv_style_dial'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialStyleAdapter.ViewHolder target = this.target;
    // The target is nulled first, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.view_select = null;
    target.iv_dial = null;
    target.iv_style_dial = null;
  }
}
