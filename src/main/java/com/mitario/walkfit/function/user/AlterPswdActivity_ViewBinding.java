/*
 * Binds AlterPswdActivity's title bar, three password fields and three eye icons from a root view.
 * It hooks the three icons and the confirm button to the one click method, each through its own
 * debouncing listener. Every clickable view is also kept in a private field, because the confirm
 * button has no field on the activity. unbind nulls the seven activity fields, detaches all four
 * listeners and throws if called again.
 */
package com.mitario.walkfit.function.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class AlterPswdActivity_ViewBinding implements Unbinder {
  private AlterPswdActivity target;

  private View oldEyeView;

  private View newEyeView;

  private View confirmEyeView;

  private View confirmButtonView;

  /**
   * Uses the decor view as root, so the activity's content view must already be set.
   */
  @UiThread
  public AlterPswdActivity_ViewBinding(AlterPswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPswdActivity_ViewBinding(final AlterPswdActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.et_old_pswd = Utils.findRequiredViewAsType(source, R.id.et_old_pswd, "field 'et_old_pswd'", EditText.class);
    target.et_new_pswd = Utils.findRequiredViewAsType(source, R.id.et_new_pswd, "field 'et_new_pswd'", EditText.class);
    target.et_confirm_pswd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pswd, "field 'et_confirm_pswd'", EditText.class);
    // The local view is reused for each clickable lookup, so each result is copied to its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_old_eye, "field 'iv_old_eye' and method 'click'");
    target.iv_old_eye = Utils.castView(view, R.id.iv_old_eye, "field 'iv_old_eye'", ImageView.class);
    oldEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_eye, "field 'iv_new_eye' and method 'click'");
    target.iv_new_eye = Utils.castView(view, R.id.iv_new_eye, "field 'iv_new_eye'", ImageView.class);
    newEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_eye, "field 'iv_confirm_eye' and method 'click'");
    target.iv_confirm_eye = Utils.castView(view, R.id.iv_confirm_eye, "field 'iv_confirm_eye'", ImageView.class);
    confirmEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // btn_confirm is looked up only as a plain View because the activity keeps no field for it.
    // Its id still reaches click, which dispatches it to confirm.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'click'");
    confirmButtonView = view;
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
    AlterPswdActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.et_old_pswd = null;
    target.et_new_pswd = null;
    target.et_confirm_pswd = null;
    target.iv_old_eye = null;
    target.iv_new_eye = null;
    target.iv_confirm_eye = null;

    // Listeners are removed through the kept views, because the activity's icon fields were
    // already nulled above.
    oldEyeView.setOnClickListener(null);
    oldEyeView = null;
    newEyeView.setOnClickListener(null);
    newEyeView = null;
    confirmEyeView.setOnClickListener(null);
    confirmEyeView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
