/*
 * Binds the user-info screen's views to the fields of a UserInfoActivity and sends clicks on seven
 * rows (head, nickname, age, sex, height, weight, step distance) to its single click(View) method.
 * The constructor looks up each view in the given source view and keeps every clickable row in a
 * private field, so that unbind can later detach the listeners and clear the activity's
 * references. The constructor must run before unbind, and unbind may run only once.
 */
package com.mitario.walkfit.function.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.item.SelviroItemRelativiLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Each click* field holds the raw View that received a listener, apart from the activity's own
   * field, so unbind can still reach it after the activity fields are nulled.
   */
  private View clickRlHeadView;
  private View clickRlNicknameView;
  private View clickRlAgeView;
  private View clickRlSexView;
  private View clickRlHeightView;
  private View clickRlWeightView;
  private View clickRlStepDistanceView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the field when the id is absent
    // from the source, so a layout missing any of these ids fails at binding instead of leaving a
    // null field.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.cut_head = Utils.findRequiredView(source, R.id.cut_head, "field 'cut_head'");
    // rl_head is kept as a plain View; the other rows are cast to SelviroItemRelativiLayout, and a
    // layout with a different type there fails at bind time.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rl_head' and method 'click'");
    target.rl_head = view;
    clickRlHeadView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap calls click once; all seven rows forward to the same target.click and pass
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // The id rl_nicckname must exist in the layout as spelled, and castView then requires it to be
    // a SelviroItemRelativiLayout or binding throws.
    view = Utils.findRequiredView(source, R.id.rl_nicckname, "field 'rl_nicckname' and method 'click'");
    target.rl_nicckname = Utils.castView(view, R.id.rl_nicckname, "field 'rl_nicckname'", SelviroItemRelativiLayout.class);
    clickRlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cut_nickname = Utils.findRequiredView(source, R.id.cut_nickname, "field 'cut_nickname'");
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rl_age' and method 'click'");
    target.rl_age = Utils.castView(view, R.id.rl_age, "field 'rl_age'", SelviroItemRelativiLayout.class);
    clickRlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rl_sex' and method 'click'");
    target.rl_sex = Utils.castView(view, R.id.rl_sex, "field 'rl_sex'", SelviroItemRelativiLayout.class);
    clickRlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "field 'rl_height' and method 'click'");
    target.rl_height = Utils.castView(view, R.id.rl_height, "field 'rl_height'", SelviroItemRelativiLayout.class);
    clickRlHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rl_weight' and method 'click'");
    target.rl_weight = Utils.castView(view, R.id.rl_weight, "field 'rl_weight'", SelviroItemRelativiLayout.class);
    clickRlWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_step_distance, "field 'rl_step_distance' and method 'click'");
    target.rl_step_distance = Utils.castView(view, R.id.rl_step_distance, "field 'rl_step_distance'", SelviroItemRelativiLayout.class);
    clickRlStepDistanceView = view;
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
    // Reads target into a local and nulls the field first, so a second unbind sees null and throws
    // instead of clearing twice.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code on the activity that touches these fields sees null.
    target.tb_title = null;
    target.cut_head = null;
    target.rl_head = null;
    target.iv_head = null;
    target.rl_nicckname = null;
    target.cut_nickname = null;
    target.rl_age = null;
    target.rl_sex = null;
    target.rl_height = null;
    target.rl_weight = null;
    target.rl_step_distance = null;

    // The anonymous listener captures target, so removing it cuts the link from each view back to
    // the activity before the click* field is cleared too.
    clickRlHeadView.setOnClickListener(null);
    clickRlHeadView = null;
    clickRlNicknameView.setOnClickListener(null);
    clickRlNicknameView = null;
    clickRlAgeView.setOnClickListener(null);
    clickRlAgeView = null;
    clickRlSexView.setOnClickListener(null);
    clickRlSexView = null;
    clickRlHeightView.setOnClickListener(null);
    clickRlHeightView = null;
    clickRlWeightView.setOnClickListener(null);
    clickRlWeightView = null;
    clickRlStepDistanceView.setOnClickListener(null);
    clickRlStepDistanceView = null;
  }
}
