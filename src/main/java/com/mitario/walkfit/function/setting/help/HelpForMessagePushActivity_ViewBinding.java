/*
 * Fills HelpForMessagePushActivity's title bar field and sets a debouncing click listener on each
 * of the four help rows, six to nine. Every listener forwards the tapped view to the activity's
 * click method. The rows are kept in fields for unbind, which throws if run twice, then clears the
 * title field, removes each row's listener and drops the references.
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

public class HelpForMessagePushActivity_ViewBinding implements Unbinder {
  private HelpForMessagePushActivity target;

  private View helpSixView;
  private View helpSevenView;
  private View helpEightView;
  private View helpNineView;

  @UiThread
  public HelpForMessagePushActivity_ViewBinding(HelpForMessagePushActivity target) {
    // Searches from the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpForMessagePushActivity_ViewBinding(final HelpForMessagePushActivity target,
      View source) {
    this.target = target;

    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    View view;
    // Throws, naming method 'click', if the layout lacks this row.
    view = Utils.findRequiredView(source, R.id.rl_help_six, "method 'click'");
    helpSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_seven, "method 'click'");
    helpSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_eight, "method 'click'");
    helpEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_nine, "method 'click'");
    helpNineView = view;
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
    HelpForMessagePushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;

    // Listeners are removed explicitly because each anonymous listener holds the activity, and
    // leaving one on a view would keep the activity reachable through that view.
    helpSixView.setOnClickListener(null);
    helpSixView = null;
    helpSevenView.setOnClickListener(null);
    helpSevenView = null;
    helpEightView.setOnClickListener(null);
    helpEightView = null;
    helpNineView.setOnClickListener(null);
    helpNineView = null;
  }
}
