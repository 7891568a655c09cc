/*
 * Binds BleScannerActivity's views and click handlers from a layout root, and clears them on
 * unbind. The constructor looks up the title bar, top view, radar view and list into the
 * activity's fields. It also wires the scanner and guide buttons to the activity's click method
 * through debouncing listeners, keeping those buttons so unbind can detach them. unbind nulls the
 * fields and removes both listeners, and calling it a second time throws.
 */
package com.mitario.walkfit.function.connect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.view.RadarView;

public class BleScannerActivity_ViewBinding implements Unbinder {
  private BleScannerActivity target;

  private View view2131297249;

  private View view2131297205;

  @UiThread
  public BleScannerActivity_ViewBinding(BleScannerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleScannerActivity_ViewBinding(final BleScannerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout, naming the field or method
    // in its message.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.lottieanimation = Utils.findRequiredViewAsType(source, R.id.lottieanimation, "field 'lottieanimation'", RadarView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rlc_blue_device, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_scanner, "method 'click'");
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect_guide, "method 'click'");
    view2131297205 = view;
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
    BleScannerActivity target = this.target;
    // A null target means unbind has already run, so a second call throws rather than touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.view_top = null;
    target.lottieanimation = null;
    target.rv_list = null;

    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
  }
}
