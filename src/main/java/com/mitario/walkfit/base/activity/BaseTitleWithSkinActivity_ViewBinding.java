/*
 * ButterKnife binding for BaseTitleWithSkinActivity: the constructors find R.id.tb_title in the
 * given view, or in the window's decor view by default, and store it in the activity's tb_title;
 * unbind clears that field and the stored target.
 */
package com.mitario.walkfit.base.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class BaseTitleWithSkinActivity_ViewBinding implements Unbinder {
    private BaseTitleWithSkinActivity target;

    @UiThread
    public BaseTitleWithSkinActivity_ViewBinding(BaseTitleWithSkinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseTitleWithSkinActivity_ViewBinding(BaseTitleWithSkinActivity target, View source) {
        this.target = target;

        // The lookup fails if the view is absent or is not a TitleBar.
        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTitleWithSkinActivity target = this.target;
        // A second unbind throws here, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_title = null;
    }
}
