/*
 * Binds the feedback screen's views to the activity's fields by id and routes submit-button clicks
 * to its click method; unbind reverses this. Every lookup is required, so a layout missing one of
 * these ids fails at bind time with the quoted field name in the message.
 */
package com.mitario.walkfit.function.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.item.SelviroItemRelativiLayout;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can detach the listener from the submit button.
   */
  private View btnSubmitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_feedback_length = Utils.findRequiredViewAsType(source, R.id.tv_feedback_length, "field 'tv_feedback_length'", TextView.class);
    target.rlv_img = Utils.findRequiredViewAsType(source, R.id.rlv_img, "field 'rlv_img'", RecyclerView.class);
    target.ysrl_img = Utils.findRequiredViewAsType(source, R.id.ysrl_img, "field 'ysrl_img'", SelviroItemRelativiLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'click'");
    btnSubmitView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been dispatched, so a quick double tap does not submit twice.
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
    FeedBackActivity target = this.target;
    // Calling unbind a second time throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.et_title = null;
    target.et_content = null;
    target.tv_feedback_length = null;
    target.rlv_img = null;
    target.ysrl_img = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
