/*
 * Connects the account screen's title bar, six item rows and logout button to the activity's
 * fields, and routes clicks on all seven clickable views to its click(View) method. Each lookup
 * fails with an exception naming the field when the view is missing from the layout. The clickable
 * views are kept in their own fields so unbind can detach their listeners later.
 */
package com.mitario.walkfit.function.user;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.item.SelviroItemRelativiLayout;

public class AccountManagementActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AccountManagementActivity target;

  private View mobileClickView;
  private View emailAddressClickView;
  private View wechatClickView;
  private View facebookClickView;
  private View googleClickView;
  private View changePswdClickView;
  private View logoutClickView;

  @UiThread
  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    // Each row's view is found once, cast to its field type, kept for unbind and given a debounced
    // listener; the rows below repeat this pattern.
    view = Utils.findRequiredView(source, R.id.rl_mobile, "field 'rl_mobile' and method 'click'");
    target.rl_mobile = Utils.castView(view, R.id.rl_mobile, "field 'rl_mobile'", SelviroItemRelativiLayout.class);
    mobileClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has moved past the first one, so a quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_email_address, "field 'rl_email_address' and method 'click'");
    target.rl_email_address = Utils.castView(view, R.id.rl_email_address, "field 'rl_email_address'", SelviroItemRelativiLayout.class);
    emailAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat' and method 'click'");
    target.rl_wechat = Utils.castView(view, R.id.rl_wechat, "field 'rl_wechat'", SelviroItemRelativiLayout.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_facebook, "field 'rl_facebook' and method 'click'");
    target.rl_facebook = Utils.castView(view, R.id.rl_facebook, "field 'rl_facebook'", SelviroItemRelativiLayout.class);
    facebookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_google, "field 'rl_google' and method 'click'");
    target.rl_google = Utils.castView(view, R.id.rl_google, "field 'rl_google'", SelviroItemRelativiLayout.class);
    googleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pswd, "field 'rl_change_pswd' and method 'click'");
    target.rl_change_pswd = Utils.castView(view, R.id.rl_change_pswd, "field 'rl_change_pswd'", SelviroItemRelativiLayout.class);
    changePswdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The logout button is bound like the rows; click() itself tells it apart by id.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'click'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagementActivity target = this.target;
    // Calling unbind twice fails here rather than clearing the fields of an activity that is no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, then the listeners are removed from the kept views, which must
    // happen before those references are dropped.
    target.tb_title = null;
    target.rl_mobile = null;
    target.rl_email_address = null;
    target.rl_wechat = null;
    target.rl_facebook = null;
    target.rl_google = null;
    target.rl_change_pswd = null;
    target.btn_logout = null;

    mobileClickView.setOnClickListener(null);
    mobileClickView = null;
    emailAddressClickView.setOnClickListener(null);
    emailAddressClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    facebookClickView.setOnClickListener(null);
    facebookClickView = null;
    googleClickView.setOnClickListener(null);
    googleClickView = null;
    changePswdClickView.setOnClickListener(null);
    changePswdClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
  }
}
