/*
 * ButterKnife binder for SportHistoryActivity. It looks up each annotated view in the given root
 * and assigns it to the activity's field. unbind clears those fields and can run only once.
 */
package com.mitario.walkfit.home.sport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class SportHistoryActivity_ViewBinding implements Unbinder {
  private SportHistoryActivity target;

  @UiThread
  public SportHistoryActivity_ViewBinding(SportHistoryActivity target) {
    // With no root given, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportHistoryActivity_ViewBinding(SportHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // name is used in that error.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.sport_distance_tv = Utils.findRequiredViewAsType(source, R.id.sport_distance_tv, "field 'sport_distance_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.viewOfNotData = Utils.findRequiredView(source, R.id.no_hb_tip_box, "field 'viewOfNotData'");
    target.distance_unit_tv = Utils.findRequiredViewAsType(source, R.id.distance_unit_tv, "field 'distance_unit_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportHistoryActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.sport_distance_tv = null;
    target.recyclerView = null;
    target.viewOfNotData = null;
    target.distance_unit_tv = null;
  }
}
