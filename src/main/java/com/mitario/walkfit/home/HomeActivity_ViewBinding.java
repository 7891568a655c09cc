/*
 * Binds HomeActivity's bottom bar, battery indicator and pager by id, and routes clicks on the
 * indicator to the activity's click method through a debouncing listener. unbind clears the three
 * fields and the listener, and it may run only once.
 */
package com.mitario.walkfit.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.module.view.MyViewPager;
import com.mitario.walkfit.R;
import com.mitario.walkfit.view.BottomBar;
import com.mitario.walkfit.view.CircleProgressView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields have been cleared.
   */
  private View ivImgClickView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    // Looked up once as a plain View so the same instance is both cast into the field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'click'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", CircleProgressView.class);
    ivImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.contentlayout, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
    target.iv_img = null;
    target.viewPager = null;

    // Detaches the listener so the view no longer calls back into the activity.
    ivImgClickView.setOnClickListener(null);
    ivImgClickView = null;
  }
}
