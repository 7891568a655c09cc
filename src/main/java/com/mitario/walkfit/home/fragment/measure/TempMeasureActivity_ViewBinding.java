/*
 * Connects each annotated field of the temperature screen to its view, found by id under a root
 * view, and sends clicks on the button and the history row to clickMeasure. The required lookups
 * fail when an id is missing from the layout. unbind reverses all of this and clears the fields
 * that the activity checks for null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.view.MyHeartView;

public class TempMeasureActivity_ViewBinding implements Unbinder {
  private TempMeasureActivity target;

  private View testHbBtnView;

  private View tempHistoryLayoutView;

  @UiThread
  public TempMeasureActivity_ViewBinding(TempMeasureActivity target) {
    // With no root view given, it searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempMeasureActivity_ViewBinding(final TempMeasureActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.viewOfResult = Utils.findRequiredView(source, R.id.show_instView, "field 'viewOfResult'");
    target.viewOfMeasure = Utils.findRequiredView(source, R.id.show_testing, "field 'viewOfMeasure'");
    target.myHeartView = Utils.findRequiredViewAsType(source, R.id.heartView, "field 'myHeartView'", MyHeartView.class);
    target.heartAnimView = Utils.findRequiredViewAsType(source, R.id.heart_rate, "field 'heartAnimView'", LottieAnimationView.class);
    target.viewOfNotData = Utils.findRequiredView(source, R.id.no_hb_tip_box, "field 'viewOfNotData'");
    // The button is both a field and a click target. The single view that is found is cast for the
    // field and also kept in testHbBtnView, so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.test_hb_btn, "field 'test_hb_btn' and method 'clickMeasure'");
    target.test_hb_btn = Utils.castView(view, R.id.test_hb_btn, "field 'test_hb_btn'", Button.class);
    testHbBtnView = view;
    // The debouncing listener ignores a click that follows another one too closely, so quick
    // double taps do not toggle the measurement twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMeasure(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.cut_image_ll = Utils.findRequiredViewAsType(source, R.id.cut_image_ll, "field 'cut_image_ll'", LinearLayout.class);
    target.hide_title_tv = Utils.findRequiredViewAsType(source, R.id.hide_title_tv, "field 'hide_title_tv'", TextView.class);
    // The history row has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.temp_history_layout, "method 'clickMeasure'");
    tempHistoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMeasure(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempMeasureActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared by the first call.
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

    // Removing the listeners means a click after unbind can no longer reach the activity.
    testHbBtnView.setOnClickListener(null);
    testHbBtnView = null;
    tempHistoryLayoutView.setOnClickListener(null);
    tempHistoryLayoutView = null;
  }
}
