/*
 * Binds the weight screen's title bar, picker and confirm button to a WeightActivity and sends
 * confirm clicks to its click method, dropping rapid repeats. unbind nulls those fields, detaches
 * the listener, and throws IllegalStateException if called a second time.
 */
package com.mitario.walkfit.function.user;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weigan.loopview.LoopView;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class WeightActivity_ViewBinding implements Unbinder {
  private WeightActivity target;

  private View clickBtnConfigView;

  @UiThread
  public WeightActivity_ViewBinding(WeightActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightActivity_ViewBinding(WeightActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.data_picker = Utils.findRequiredViewAsType(source, R.id.data_picker, "field 'data_picker'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.btn_config, "field 'btn_config' and method 'click'");
    // castView throws if the view with this id is not a Button.
    target.btn_config = Utils.castView(view, R.id.btn_config, "field 'btn_config'", Button.class);
    clickBtnConfigView = view;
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
    WeightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.data_picker = null;
    target.btn_config = null;

    // The listener captures target, so removing it drops the view's link back to the activity.
    clickBtnConfigView.setOnClickListener(null);
    clickBtnConfigView = null;
  }
}
