/*
 * Wires an AgeActivity to its views. The constructor looks up the title bar, the LoopView picker
 * and the config button in a given root view and stores them in the activity's fields. It also
 * routes button clicks to the activity's click method through a debouncing listener. unbind undoes
 * all of this and may run only once per binding.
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

public class AgeActivity_ViewBinding implements Unbinder {
  private AgeActivity target;

  private View btnConfigView;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public AgeActivity_ViewBinding(AgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgeActivity_ViewBinding(final AgeActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.data_picker = Utils.findRequiredViewAsType(source, R.id.data_picker, "field 'data_picker'", LoopView.class);
    // The button is also kept in btnConfigView, so unbind can still remove its listener after the
    // activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.btn_config, "field 'btn_config' and method 'click'");
    target.btn_config = Utils.castView(view, R.id.btn_config, "field 'btn_config'", Button.class);
    btnConfigView = view;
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
    AgeActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.data_picker = null;
    target.btn_config = null;

    btnConfigView.setOnClickListener(null);
    btnConfigView = null;
  }
}
