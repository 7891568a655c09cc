/*
 * Connects a BandleEmailAddressActivity to its inflated layout: the constructor looks up each
 * required view by id, stores it in the activity's fields, and routes clicks on the code button,
 * the eye icon and the confirm button to the activity's single click(View) method. unbind()
 * reverses this once, nulling the activity fields and detaching the three click listeners so the
 * views no longer reach the activity.
 */
package com.mitario.walkfit.function.user;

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
import com.mitario.walkfit.base.title.TitleBar;

public class BandleEmailAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); unbind() treats null as "already unbound".
   */
  private BandleEmailAddressActivity target;

  /**
   * The clickable views are kept here as well as on the target because unbind() must detach their
   * listeners after it has nulled the target's fields; the confirm button has no target field at
   * all.
   */
  private View viewBtnCode;

  private View viewIvEye;

  private View viewBtnConfirm;

  @UiThread
  public BandleEmailAddressActivity_ViewBinding(BandleEmailAddressActivity target) {
    // For an activity, the window's decor view is the root that every bound id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandleEmailAddressActivity_ViewBinding(final BandleEmailAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_pswd = Utils.findRequiredViewAsType(source, R.id.et_pswd, "field 'et_pswd'", EditText.class);
    // One lookup serves both the field and the click handler, so the same view instance gets both.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'click'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
    viewBtnCode = view;
    // The debouncing listener stops a second click that arrives before the first has been handled,
    // so one tap does not run click() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'click'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    viewIvEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.top_pswd = Utils.findRequiredView(source, R.id.top_pswd, "field 'top_pswd'");
    target.rl_pswd = Utils.findRequiredView(source, R.id.rl_pswd, "field 'rl_pswd'");
    // The confirm button is only wired for clicks; the activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'click'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BandleEmailAddressActivity target = this.target;
    // A second unbind() fails here instead of touching listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of a layout that may be torn
    // down.
    target.tb_title = null;
    target.et_account = null;
    target.et_code = null;
    target.et_pswd = null;
    target.btn_code = null;
    target.iv_eye = null;
    target.top_pswd = null;
    target.rl_pswd = null;

    // Removing the listeners breaks the path from the views back to the activity held by the
    // anonymous listeners.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
