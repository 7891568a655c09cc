/*
 * Binds the step history screen's title bar from the window's decor view on top of the base
 * history bindings; unbind clears it and refuses a second call.
 */
package com.mitario.walkfit.home.history.step;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.home.history.BaseHistoryActivity_ViewBinding;

public class StepHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private StepHistoryActivity target;

  @UiThread
  public StepHistoryActivity_ViewBinding(StepHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StepHistoryActivity_ViewBinding(StepHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
  }

  @Override
  public void unbind() {
    StepHistoryActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;

    super.unbind();
  }
}
