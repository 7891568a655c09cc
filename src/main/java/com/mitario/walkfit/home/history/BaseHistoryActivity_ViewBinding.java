/*
 * Binds the four view fields of a BaseHistoryActivity by id and releases them again. Each lookup
 * throws if the view is absent or of another type, so the layout must contain tb_title,
 * tabSegment, cut_image_ll and hide_title_tv.
 */
package com.mitario.walkfit.home.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class BaseHistoryActivity_ViewBinding implements Unbinder {
  private BaseHistoryActivity target;

  @UiThread
  public BaseHistoryActivity_ViewBinding(BaseHistoryActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHistoryActivity_ViewBinding(BaseHistoryActivity target, View source) {
    this.target = target;

    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", QMUITabSegment.class);
    target.cut_image_ll = Utils.findRequiredViewAsType(source, R.id.cut_image_ll, "field 'cut_image_ll'", LinearLayout.class);
    target.hide_title_tv = Utils.findRequiredViewAsType(source, R.id.hide_title_tv, "field 'hide_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHistoryActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.tabSegment = null;
    target.cut_image_ll = null;
    target.hide_title_tv = null;
  }
}
