/*
 * Connects LoginActivity's annotated fields and its click handler to the views of its layout, in
 * the Unbinder form that ButterKnife uses. The constructor looks up each required view by id,
 * fills the four fields, and gives each of the eight clickable views a debouncing listener that
 * forwards to LoginActivity.click; it also keeps each clickable view in its own field. unbind
 * undoes this a single time: it nulls the target's fields, removes the listeners and drops the
 * stored views, and it throws if called again.
 */
package com.mitario.walkfit.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already released.
     */
    private LoginActivity target;

    private View view2131296607;
    private View view2131296419;
    private View view2131297257;
    private View view2131297210;
    private View view2131297219;
    private View view2131296690;
    private View view2131296692;
    private View view2131296689;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the quoted text names the field
        // or method in that error.
        target.view_login_top = Utils.findRequiredView(source, R.id.view_login_top, "field 'view_login_top'");
        target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
        target.et_pswd = Utils.findRequiredViewAsType(source, R.id.et_pswd, "field 'et_pswd'", EditText.class);
        // iv_eye is both a bound field and a click target, so it is found once, cast to ImageView
        // for the field, and also given a listener.
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'click'");
        target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
        view2131296607 = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The other seven views are click targets only, so they get listeners but no field on
        // LoginActivity.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'click'");
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unaccount_login, "method 'click'");
        view2131297257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_email_register, "method 'click'");
        view2131297210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pswd, "method 'click'");
        view2131297219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'click'");
        view2131296690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_facebook_login, "method 'click'");
        view2131296692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_google_login, "method 'click'");
        view2131296689 = view;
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
        LoginActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released along with the activity.
        target.view_login_top = null;
        target.et_account = null;
        target.et_pswd = null;
        target.iv_eye = null;

        // Listeners are removed before the references are dropped, so no view keeps calling click
        // on the released activity.
        view2131296607.setOnClickListener(null);
        view2131296607 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131297257.setOnClickListener(null);
        view2131297257 = null;
        view2131297210.setOnClickListener(null);
        view2131297210 = null;
        view2131297219.setOnClickListener(null);
        view2131297219 = null;
        view2131296690.setOnClickListener(null);
        view2131296690 = null;
        view2131296692.setOnClickListener(null);
        view2131296692 = null;
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
    }
}
