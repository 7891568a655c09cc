/*
 * Connects HrMeasureActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each id under a root view, the window's decor view by default, casts it
 * where the field has a narrower type, and gives the measure button and the history row debounced
 * listeners that both call clickMeasure. unbind sets every field to null and removes both
 * listeners. It works only once, and a second call throws IllegalStateException.
 */
package com.mitario.walkfit.home.fragment.measure;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.view.MyHeartView;

public class HrMeasureActivity_ViewBinding implements Unbinder {
  private HrMeasureActivity target;

  /**
   * The two clickable views are kept here so that unbind can detach their listeners.
   */
  private View viewTestHbBtn;

  private View viewHrHistoryLayout;

  @UiThread
  public HrMeasureActivity_ViewBinding(HrMeasureActivity target) {
    // The root defaults to the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrMeasureActivity_ViewBinding(final HrMeasureActivity target, View source) {
    this.target = target;

    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.viewOfResult = Utils.findRequiredView(source, R.id.show_instView, "field 'viewOfResult'");
    target.viewOfMeasure = Utils.findRequiredView(source, R.id.show_testing, "field 'viewOfMeasure'");
    target.myHeartView = Utils.findRequiredViewAsType(source, R.id.heartView, "field 'myHeartView'", MyHeartView.class);
    target.heartAnimView = Utils.findRequiredView(source, R.id.heart_rate, "field 'heartAnimView'");
    target.viewOfNotData = Utils.findRequiredView(source, R.id.no_hb_tip_box, "field 'viewOfNotData'");
    View view;
    // findRequiredView throws when the id is missing, and the text passed in names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.test_hb_btn, "field 'test_hb_btn' and method 'clickMeasure'");
    target.test_hb_btn = Utils.castView(view, R.id.test_hb_btn, "field 'test_hb_btn'", Button.class);
    viewTestHbBtn = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
    // clickMeasure.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMeasure(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.cut_image_ll = Utils.findRequiredViewAsType(source, R.id.cut_image_ll, "field 'cut_image_ll'", LinearLayout.class);
    target.hide_title_tv = Utils.findRequiredViewAsType(source, R.id.hide_title_tv, "field 'hide_title_tv'", TextView.class);
    // The history row has no field in the activity, only a click listener, so only this class
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.hr_history_layout, "method 'clickMeasure'");
    viewHrHistoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMeasure(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HrMeasureActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.view_top = null;
    target.viewOfResult = null;
    target.viewOfMeasure = null;
    target.myHeartView = null;
    target.heartAnimView = null;
    target.viewOfNotData = null;
    target.test_hb_btn = null;
    target.recyclerView = null;
    target.cut_image_ll = null;
    target.hide_title_tv = null;

    // The listeners are removed through the saved references, because the activity fields have
    // already been set to null.
    viewTestHbBtn.setOnClickListener(null);
    viewTestHbBtn = null;
    viewHrHistoryLayout.setOnClickListener(null);
    viewHrHistoryLayout = null;
  }
}
