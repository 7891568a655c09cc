/*
 * Fills the activity's list and title-bar fields from its layout when constructed, and clears them
 * on unbind. A second unbind throws.
 */
package com.mitario.walkfit.debug;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the list and the title bar by id; each lookup throws if the layout lacks that id.
 */
public class DebugDataDetailListActivity_ViewBinding implements Unbinder {
  private DebugDataDetailListActivity target;

  @UiThread
  public DebugDataDetailListActivity_ViewBinding(DebugDataDetailListActivity target) {
    // This form searches the window's whole decor view, so it can find the views only after the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugDataDetailListActivity_ViewBinding(DebugDataDetailListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugDataDetailListActivity target = this.target;
    // The first unbind clears target, so a second call fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are no longer
    // bound.
    target.recyclerView = null;
    target.tb_title = null;
  }
}
