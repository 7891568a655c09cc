/*
 * Binds AlterBandleEmailAddressActivity's title bar and e-mail text view from a root view. It
 * sends btn_alter clicks to the activity's click method through a debouncing listener. The button
 * has no field on the activity, so alterButtonView is the only reference unbind has to it. unbind
 * nulls the two fields and detaches the listener, and throws if run twice.
 */
package com.mitario.walkfit.function.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class AlterBandleEmailAddressActivity_ViewBinding implements Unbinder {
  private AlterBandleEmailAddressActivity target;

  private View alterButtonView;

  /**
   * Uses the decor view as root, so the content view must be set before this runs.
   */
  @UiThread
  public AlterBandleEmailAddressActivity_ViewBinding(AlterBandleEmailAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterBandleEmailAddressActivity_ViewBinding(final AlterBandleEmailAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.tv_email_info = Utils.findRequiredViewAsType(source, R.id.tv_email_info, "field 'tv_email_info'", TextView.class);
    // If btn_alter is missing from the layout, the exception raised here names the click method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.btn_alter, "method 'click'");
    alterButtonView = view;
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
    AlterBandleEmailAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.tv_email_info = null;

    alterButtonView.setOnClickListener(null);
    alterButtonView = null;
  }
}
