/*
 * Wires ForgetPswdActivity to its layout with ButterKnife. Each view is found in the source, cast
 * and stored in the activity's fields, and the four clickable views get debounced listeners that
 * call the activity's click. Those four views are also kept here so unbind can remove their
 * listeners after clearing the fields.
 */
package com.mitario.walkfit.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class ForgetPswdActivity_ViewBinding implements Unbinder {
  private ForgetPswdActivity target;

  private View btnCodeView;
  private View ivEyeView;
  private View btnRegisterView;
  private View tvLoginView;

  @UiThread
  public ForgetPswdActivity_ViewBinding(ForgetPswdActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPswdActivity_ViewBinding(final ForgetPswdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong type throws at once, naming the field in the message.
    target.view_login_top = Utils.findRequiredView(source, R.id.view_login_top, "field 'view_login_top'");
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'click'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
    btnCodeView = view;
    // The debounced listener ignores a click that comes before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_pswd = Utils.findRequiredViewAsType(source, R.id.et_pswd, "field 'et_pswd'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'click'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // btn_register and tv_login have no field in the activity; only their listener references are
    // kept.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'click'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'click'");
    tvLoginView = view;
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
    ForgetPswdActivity target = this.target;
    // A second unbind throws here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_login_top = null;
    target.et_account = null;
    target.btn_code = null;
    target.et_pswd = null;
    target.et_code = null;
    target.iv_eye = null;

    // Removing each listener drops the anonymous class that holds the activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
