/*
 * Binds StepTargetActivity's title bar, picker and confirm button from its layout into the
 * activity's fields. It also forwards confirm-button clicks, through a debouncing listener, to the
 * activity's click method. unbind nulls those fields and removes the listener, and it may be
 * called once only.
 */
package com.mitario.walkfit.function.user;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weigan.loopview.LoopView;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class StepTargetActivity_ViewBinding implements Unbinder {
    private StepTargetActivity target;

    private View view7f0900a0;

    @UiThread
    public StepTargetActivity_ViewBinding(StepTargetActivity target) {
        // When no root is given, the activity window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StepTargetActivity_ViewBinding(final StepTargetActivity target, View source) {
        this.target = target;

        View view;
        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
        target.data_picker = Utils.findRequiredViewAsType(source, R.id.data_picker, "field 'data_picker'", LoopView.class);
        view = Utils.findRequiredView(source, R.id.btn_config, "field 'btn_config' and method 'click'");
        target.btn_config = Utils.castView(view, R.id.btn_config, "field 'btn_config'", Button.class);
        // Holds the button separately so unbind can still detach its listener after the target's
        // field is nulled.
        view7f0900a0 = view;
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
        StepTargetActivity target = this.target;
        // A second unbind finds the target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_title = null;
        target.data_picker = null;
        target.btn_config = null;

        // Removing the listener stops clicks from calling into an activity whose bindings are
        // released.
        view7f0900a0.setOnClickListener(null);
        view7f0900a0 = null;
    }
}
