/*
 * Connects DialCenterActivity's view fields to views looked up by id, and sends clicks on the two
 * tabs and the back title area to its click method through debouncing listeners. The three clicked
 * views are stored so that unbind() can remove their listeners later. unbind() also nulls the
 * activity's fields, and it works only once per binding.
 */
package com.mitario.walkfit.function.dial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class DialCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind call is detected.
   */
  private DialCenterActivity target;

  private View presuppositionDialView;
  private View customDialView;
  /**
   * The back area is stored only so its listener can be removed; it has no matching field in the
   * activity.
   */
  private View titleLeftView;

  @UiThread
  public DialCenterActivity_ViewBinding(DialCenterActivity target) {
    // Without an explicit source view, ids are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialCenterActivity_ViewBinding(final DialCenterActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail if the id is missing or the view has the wrong type, and the
    // quoted text names the field or method in the error.
    target.mvp_dial = Utils.findRequiredViewAsType(source, R.id.mvp_dial, "field 'mvp_dial'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_presupposition_dial, "field 'tv_presupposition_dial' and method 'click'");
    target.tv_presupposition_dial = Utils.castView(view, R.id.tv_presupposition_dial, "field 'tv_presupposition_dial'", TextView.class);
    presuppositionDialView = view;
    // All three listeners call the same click method, which then branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_dial, "field 'tv_custom_dial' and method 'click'");
    target.tv_custom_dial = Utils.castView(view, R.id.tv_custom_dial, "field 'tv_custom_dial'", TextView.class);
    customDialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_left, "method 'click'");
    titleLeftView = view;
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
    DialCenterActivity target = this.target;
    // The target is cleared before anything else, so a second unbind() hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvp_dial = null;
    target.tv_presupposition_dial = null;
    target.tv_custom_dial = null;

    // Removing the listeners drops their references to the activity.
    presuppositionDialView.setOnClickListener(null);
    presuppositionDialView = null;
    customDialView.setOnClickListener(null);
    customDialView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
