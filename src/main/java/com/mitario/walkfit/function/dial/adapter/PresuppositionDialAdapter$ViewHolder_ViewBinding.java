/*
 * Connects a PresuppositionDialAdapter row's LinearLayout and image view to views found by id, and
 * nulls them on unbind(), which throws if it is called a second time.
 */
package com.mitario.walkfit.function.dial.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class PresuppositionDialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PresuppositionDialAdapter.ViewHolder target;

  @UiThread
  public PresuppositionDialAdapter$ViewHolder_ViewBinding(PresuppositionDialAdapter.ViewHolder target, View source) {
    this.target = target;

    // The type is checked here, so a row layout whose ll_item is not a LinearLayout fails at bind
    // time.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.iv_dial = Utils.findRequiredViewAsType(source, R.id.iv_dial, "field 'iv_dial'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresuppositionDialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind() throws above.
    this.target = null;

    target.ll_item = null;
    target.iv_dial = null;
  }
}
