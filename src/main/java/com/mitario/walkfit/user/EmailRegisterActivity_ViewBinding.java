/*
 * Binds EmailRegisterActivity's views and click handler with ButterKnife. The constructor looks up
 * each view in the source, stores it into the activity's fields and attaches listeners that call
 * the activity's click method. It keeps its own references to the five clickable views so unbind
 * can detach their listeners. unbind clears everything and may run only once per binding.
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

public class EmailRegisterActivity_ViewBinding implements Unbinder {
  private EmailRegisterActivity target;

  private View btnCodeView;
  private View ivEyeView;
  private View btnRegisterView;
  private View tvPhoneRegisterView;
  private View tvLoginView;

  @UiThread
  public EmailRegisterActivity_ViewBinding(EmailRegisterActivity target) {
    // With no source given, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailRegisterActivity_ViewBinding(final EmailRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field in
    // that error.
    target.view_login_top = Utils.findRequiredView(source, R.id.view_login_top, "field 'view_login_top'");
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    // btn_code is looked up once and used both as the field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'click'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
    btnCodeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap does not run click twice.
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
    // btn_register, tv_phone_register and tv_login are bound only for clicks, so no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'click'");
    btnRegisterView = view;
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
    EmailRegisterActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_login_top = null;
    target.et_account = null;
    target.btn_code = null;
    target.et_pswd = null;
    target.et_code = null;
    target.iv_eye = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvPhoneRegisterView.setOnClickListener(null);
    tvPhoneRegisterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
