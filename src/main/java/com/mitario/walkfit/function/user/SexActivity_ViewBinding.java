/*
 * Connects a SexActivity to its layout: the title bar, the two option images and the confirm
 * button are located by id, assigned to the activity's fields, and the three clickable views send
 * clicks to its click(View). unbind() runs once, nulling the four fields and removing the
 * listeners so the views drop their hold on the activity.
 */
package com.mitario.walkfit.function.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  /**
   * The clickable views are kept here so unbind() can detach their listeners after clearing the
   * target's fields.
   */
  private View viewBoy;

  private View viewGirl;

  private View viewBtnConfig;

  @UiThread
  public SexActivity_ViewBinding(SexActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexActivity_ViewBinding(final SexActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    // The layout id is boy while the field is iv_boy; the error text names the field so a missing
    // view can be traced to it.
    view = Utils.findRequiredView(source, R.id.boy, "field 'iv_boy' and method 'click'");
    target.iv_boy = Utils.castView(view, R.id.boy, "field 'iv_boy'", ImageView.class);
    viewBoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.girl, "field 'iv_girl' and method 'click'");
    target.iv_girl = Utils.castView(view, R.id.girl, "field 'iv_girl'", ImageView.class);
    viewGirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Debounced like the two images, so a fast double tap on confirm does not start two saves.
    view = Utils.findRequiredView(source, R.id.btn_config, "field 'btn_config' and method 'click'");
    target.btn_config = Utils.castView(view, R.id.btn_config, "field 'btn_config'", Button.class);
    viewBtnConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SexActivity target = this.target;
    // Rejects a second unbind(), since the listener views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.iv_boy = null;
    target.iv_girl = null;
    target.btn_config = null;

    // Detaching each listener removes the anonymous listener's reference to the activity.
    viewBoy.setOnClickListener(null);
    viewBoy = null;
    viewGirl.setOnClickListener(null);
    viewGirl = null;
    viewBtnConfig.setOnClickListener(null);
    viewBtnConfig = null;
  }
}
