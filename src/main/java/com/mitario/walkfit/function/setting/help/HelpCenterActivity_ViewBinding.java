/*
 * Wires HelpCenterActivity's views. It fills the title bar field and attaches a debouncing click
 * listener to each of the four help rows. Each listener forwards to the activity's click method,
 * which switches on the tapped view's id. The row views are kept in fields only so that unbind can
 * detach their listeners; unbind then nulls them together with the title field and the target.
 */
package com.mitario.walkfit.function.setting.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  private View helpOneView;
  private View helpTwoView;
  private View helpThreeView;
  private View helpFourView;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // The one-argument form searches the activity's window decor view, so the content layout must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_help_one, "method 'click'");
    helpOneView = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous one has been
    // reset, so a quick double tap does not open two help screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_two, "method 'click'");
    helpTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_three, "method 'click'");
    helpThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_four, "method 'click'");
    helpFourView = view;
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
    HelpCenterActivity target = this.target;
    // A second unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;

    helpOneView.setOnClickListener(null);
    helpOneView = null;
    helpTwoView.setOnClickListener(null);
    helpTwoView = null;
    helpThreeView.setOnClickListener(null);
    helpThreeView = null;
    helpFourView.setOnClickListener(null);
    helpFourView = null;
  }
}
