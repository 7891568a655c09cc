/*
 * Wires a HeightActivity to its layout: the title bar, wheel picker and confirm button are found
 * by id and assigned to the activity, and the confirm button's clicks go to click(View). unbind()
 * clears those fields and the button's listener, and can run only once.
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

public class HeightActivity_ViewBinding implements Unbinder {
  private HeightActivity target;

  /**
   * Held here so unbind() can remove the listener after the target's btn_config field is nulled.
   */
  private View viewBtnConfig;

  @UiThread
  public HeightActivity_ViewBinding(HeightActivity target) {
    // The decor view is the root that the activity's ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeightActivity_ViewBinding(final HeightActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.data_picker = Utils.findRequiredViewAsType(source, R.id.data_picker, "field 'data_picker'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.btn_config, "field 'btn_config' and method 'click'");
    target.btn_config = Utils.castView(view, R.id.btn_config, "field 'btn_config'", Button.class);
    viewBtnConfig = view;
    // Debouncing drops a repeated tap that arrives before the first is handled, so one tap does
    // not save twice.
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
    HeightActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.data_picker = null;
    target.btn_config = null;

    // Removing the listener releases the activity reference the anonymous listener holds.
    viewBtnConfig.setOnClickListener(null);
    viewBtnConfig = null;
  }
}
