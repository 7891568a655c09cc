/*
 * Butter Knife binding for TestActivity: the constructor finds iv_test in the source view, which
 * by default is the window's decor view, stores it in the activity field and sends its debounced
 * clicks to click(); unbind undoes this once.
 */
package com.mitario.walkfit.imgtheme.test;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View ivTestView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_test, "field 'iv_test' and method 'click'");
    target.iv_test = Utils.castView(view, R.id.iv_test, "field 'iv_test'", ImageView.class);
    ivTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_test = null;

    // Removing the listener stops clicks from reaching the released activity.
    ivTestView.setOnClickListener(null);
    ivTestView = null;
  }
}
