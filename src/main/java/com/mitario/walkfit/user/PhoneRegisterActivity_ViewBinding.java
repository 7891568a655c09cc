/*
 * Looks up each view of the phone sign-up layout under one root view, stores six of them in the
 * activity's fields, and gives five clickable views a listener that calls the activity's click
 * with the tapped view. The constructor needs the layout to be in place already. unbind undoes
 * this once, clearing the activity's fields and every listener it set.
 */
package com.mitario.walkfit.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import com.mitario.walkfit.R;

/**
 * Binds the phone sign-up views and routes their clicks to the activity's click(). Each lookup
 * throws if the layout lacks that id.
 */
public class PhoneRegisterActivity_ViewBinding implements Unbinder {
  private PhoneRegisterActivity target;

  /**
   * The clicked views are kept here apart from the activity's fields because btn_register,
   * tv_login and tv_phone_register have no activity field, so unbind can reach their listeners
   * only through these.
   */
  private View ivEyeView;

  private View btnRegisterView;

  private View tvLoginView;

  private View tvPhoneRegisterView;

  private View btnCodeView;

  @UiThread
  public PhoneRegisterActivity_ViewBinding(PhoneRegisterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneRegisterActivity_ViewBinding(final PhoneRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception message when the id is missing or the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'click'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    ivEyeView = view;
    // Every listener calls the same click(View), which has to tell the views apart by the view it
    // is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.view_login_top = Utils.findRequiredView(source, R.id.view_login_top, "field 'view_login_top'");
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'click'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_pswd = Utils.findRequiredViewAsType(source, R.id.et_pswd, "field 'et_pswd'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.tv_phone_register, "method 'click'");
    tvPhoneRegisterView = view;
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
    PhoneRegisterActivity target = this.target;
    // A second unbind throws here, because target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_eye = null;
    target.view_login_top = null;
    target.et_account = null;
    target.et_code = null;
    target.btn_code = null;
    target.et_pswd = null;

    // The anonymous listeners hold the activity through the captured target, so removing them
    // drops that reference from the views.
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvPhoneRegisterView.setOnClickListener(null);
    tvPhoneRegisterView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
  }
}
