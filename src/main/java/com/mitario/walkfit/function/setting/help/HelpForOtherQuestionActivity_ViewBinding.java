/*
 * Binds the help screen's title bar into its activity and clears it again on unbind; the
 * one-argument constructor searches the window's decor view, so it must run after the activity's
 * content view is set.
 */
package com.mitario.walkfit.function.setting.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class HelpForOtherQuestionActivity_ViewBinding implements Unbinder {
  private HelpForOtherQuestionActivity target;

  @UiThread
  public HelpForOtherQuestionActivity_ViewBinding(HelpForOtherQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpForOtherQuestionActivity_ViewBinding(HelpForOtherQuestionActivity target,
      View source) {
    this.target = target;

    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpForOtherQuestionActivity target = this.target;
    // A second unbind call fails here instead of passing silently, because the target was already
    // set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
  }
}
