/*
 * Binds AlterBandlePhoneActivity's title bar and phone text view from a root view. It forwards
 * btn_alter clicks to the activity's click method through a debouncing listener. alterButtonView
 * holds the only reference to that button. unbind nulls both fields and detaches the listener, and
 * throws on a second call.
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

public class AlterBandlePhoneActivity_ViewBinding implements Unbinder {
  private AlterBandlePhoneActivity target;

  private View alterButtonView;

  /**
   * Uses the decor view as root, so the activity's content view must be set first.
   */
  @UiThread
  public AlterBandlePhoneActivity_ViewBinding(AlterBandlePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterBandlePhoneActivity_ViewBinding(final AlterBandlePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    // The exception for a missing btn_alter names the click method that needed it.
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
    AlterBandlePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.tv_phone_number = null;

    alterButtonView.setOnClickListener(null);
    alterButtonView = null;
  }
}
