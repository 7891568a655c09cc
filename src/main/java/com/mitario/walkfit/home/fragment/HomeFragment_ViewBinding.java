/*
 * Connects a HomeFragment to the views of its inflated layout using ButterKnife. The constructor
 * looks up each required view by id in source, stores it in the fragment's fields, and attaches
 * debounced click listeners that all forward to target.click. unbind reverses this by clearing
 * those fields and detaching the listeners, so it must run after the constructor and only once.
 */
package com.mitario.walkfit.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.view.MyCircleBar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private HomeFragment target;

  /**
   * The five clickable item views are kept here, not only on the fragment, so unbind can detach
   * their listeners; only the temperature item is also exposed as a fragment field.
   */
  private View tempItemView;

  private View sleepItemView;

  private View hrItemView;

  private View bpItemView;

  private View boItemView;

  /**
   * Each findRequired lookup throws if the id is missing from source or, for the typed form, the
   * view is of another class; the quoted text names the field or method in that error message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for every clickable item so each listener is attached right after its own lookup.
    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.sportDistanceTv = Utils.findRequiredViewAsType(source, R.id.mileage_txt, "field 'sportDistanceTv'", TextView.class);
    target.sportCalorieTv = Utils.findRequiredViewAsType(source, R.id.heat_txt, "field 'sportCalorieTv'", TextView.class);
    target.myCircleBar = Utils.findRequiredViewAsType(source, R.id.show_progress, "field 'myCircleBar'", MyCircleBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.last_sleep_tv = Utils.findRequiredViewAsType(source, R.id.last_sleep_tv, "field 'last_sleep_tv'", TextView.class);
    target.last_hr_tv = Utils.findRequiredViewAsType(source, R.id.last_hr_tv, "field 'last_hr_tv'", TextView.class);
    target.hr_last_date_tv = Utils.findRequiredViewAsType(source, R.id.hr_last_date_tv, "field 'hr_last_date_tv'", TextView.class);
    target.last_bp_tv = Utils.findRequiredViewAsType(source, R.id.last_bp_tv, "field 'last_bp_tv'", TextView.class);
    target.bp_last_date_tv = Utils.findRequiredViewAsType(source, R.id.bp_last_date_tv, "field 'bp_last_date_tv'", TextView.class);
    target.last_ox_tv = Utils.findRequiredViewAsType(source, R.id.last_ox_tv, "field 'last_ox_tv'", TextView.class);
    target.last_temp_tv = Utils.findRequiredViewAsType(source, R.id.last_temp_tv, "field 'last_temp_tv'", TextView.class);
    target.temp_last_date_tv = Utils.findRequiredViewAsType(source, R.id.temp_last_date_tv, "field 'temp_last_date_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.temp_item, "field 'temp_item' and method 'click'");
    target.temp_item = view;
    tempItemView = view;
    // DebouncingOnClickListener drops further clicks that arrive while one is pending, so a quick
    // double tap calls click once. All five items share target.click, which must tell them apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cut_image_ll = Utils.findRequiredViewAsType(source, R.id.cut_image_ll, "field 'cut_image_ll'", NestedScrollView.class);
    target.hide_title_tv = Utils.findRequiredViewAsType(source, R.id.hide_title_tv, "field 'hide_title_tv'", TextView.class);
    // The remaining items have no fragment field; they are looked up only to deliver clicks.
    view = Utils.findRequiredView(source, R.id.sleep_item, "method 'click'");
    sleepItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hr_item, "method 'click'");
    hrItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bp_item, "method 'click'");
    bpItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bo_item, "method 'click'");
    boItemView = view;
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
    HomeFragment target = this.target;
    // Reading the field into a local and clearing it first makes a second call fail here rather
    // than touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.sportDistanceTv = null;
    target.sportCalorieTv = null;
    target.myCircleBar = null;
    target.titleBar = null;
    target.view_top = null;
    target.last_sleep_tv = null;
    target.last_hr_tv = null;
    target.hr_last_date_tv = null;
    target.last_bp_tv = null;
    target.bp_last_date_tv = null;
    target.last_ox_tv = null;
    target.last_temp_tv = null;
    target.temp_last_date_tv = null;
    target.temp_item = null;
    target.cut_image_ll = null;
    target.hide_title_tv = null;

    // Detaching the listeners drops their references to target, so views that outlive the binding
    // no longer call into the fragment.
    tempItemView.setOnClickListener(null);
    tempItemView = null;
    sleepItemView.setOnClickListener(null);
    sleepItemView = null;
    hrItemView.setOnClickListener(null);
    hrItemView = null;
    bpItemView.setOnClickListener(null);
    bpItemView = null;
    boItemView.setOnClickListener(null);
    boItemView = null;
  }
}
