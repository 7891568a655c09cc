/*
 * Binds PresuppositionDialFragment's rv_list to the RecyclerView in a given layout. unbind clears
 * it again and throws if called a second time.
 */
package com.mitario.walkfit.function.dial.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class PresuppositionDialFragment_ViewBinding implements Unbinder {
  private PresuppositionDialFragment target;

  @UiThread
  public PresuppositionDialFragment_ViewBinding(PresuppositionDialFragment target, View source) {
    this.target = target;

    // Fails with the quoted field description if the layout lacks a RecyclerView under this id.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresuppositionDialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
  }
}
