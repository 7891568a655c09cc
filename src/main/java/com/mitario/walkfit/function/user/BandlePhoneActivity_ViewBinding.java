/*
 * Connects a BandlePhoneActivity to its inflated layout: the constructor finds every required view
 * by id, assigns it to the activity's fields, and sends clicks from the code button, the eye icon
 * and the confirm button to the activity's click(View). unbind() may be called once; it nulls
 * those fields and removes the three listeners so the views stop referencing the activity.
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

public class BandlePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null value to detect a repeated call.
   */
  private BandlePhoneActivity target;

  /**
   * Kept separately because unbind() still needs these views after the target's fields are
   * cleared, and btn_confirm is never stored on the target.
   */
  private View viewBtnCode;

  private View viewIvEye;

  private View viewBtnConfirm;

  @UiThread
  public BandlePhoneActivity_ViewBinding(BandlePhoneActivity target) {
    // An activity's decor view is the root under which all of the bound ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandlePhoneActivity_ViewBinding(final BandlePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_pswd = Utils.findRequiredViewAsType(source, R.id.et_pswd, "field 'et_pswd'", EditText.class);
    // The same found view becomes both the btn_code field and the click source.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'click'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
    viewBtnCode = view;
    // Debouncing keeps a rapid double tap from invoking click() twice, which would otherwise send
    // two code requests.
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
    // Bound only for its click; BandlePhoneActivity has no field for the confirm button.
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
    BandlePhoneActivity target = this.target;
    // Guards against a second unbind(), which would otherwise hit the already nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.et_account = null;
    target.et_code = null;
    target.et_pswd = null;
    target.btn_code = null;
    target.iv_eye = null;
    target.top_pswd = null;
    target.rl_pswd = null;

    // Detaching the listeners removes the anonymous classes' hold on the activity.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
