/*
 * Connects WelcomeActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up ll_bottom, iv_walkfit and the three buttons, and throws if any id is
 * missing. It routes each button through a debouncing listener into target.click. The button views
 * are kept so that unbind can detach their listeners and drop every reference.
 */
package com.mitario.walkfit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View viewRegister;
  private View viewLogin;
  private View viewUnaccountLogin;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the root to search, so this only works after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.iv_walkfit = Utils.findRequiredViewAsType(source, R.id.iv_walkfit, "field 'iv_walkfit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'click'");
    viewRegister = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'click'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unaccount_login, "method 'click'");
    viewUnaccountLogin = view;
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
    WelcomeActivity target = this.target;
    // A second unbind call throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bottom = null;
    target.iv_walkfit = null;

    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewUnaccountLogin.setOnClickListener(null);
    viewUnaccountLogin = null;
  }
}
