/*
 * Connects an HrDataFragment to its inflated view. The base binding runs first, then the
 * constructor stores four TextViews found by id in the fragment's fields and wires both date
 * arrows to the fragment's dateClick. unbind undoes this and may run only once per binding.
 */
package com.mitario.walkfit.home.history.hr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.home.history.BaseLineChartFragment_ViewBinding;

public class HrDataFragment_ViewBinding extends BaseLineChartFragment_ViewBinding {
    private HrDataFragment target;

    private View view7f090264;
    private View view7f09023a;

    @UiThread
    public HrDataFragment_ViewBinding(HrDataFragment target, View source) {
        super(target, source);

        this.target = target;

        target.date_title_tv = Utils.findRequiredViewAsType(source, R.id.date_title_tv, "field 'date_title_tv'", TextView.class);
        target.hr_max_tv = Utils.findRequiredViewAsType(source, R.id.hr_max_tv, "field 'hr_max_tv'", TextView.class);
        target.hr_avg_tv = Utils.findRequiredViewAsType(source, R.id.hr_avg_tv, "field 'hr_avg_tv'", TextView.class);
        target.hr_min_tv = Utils.findRequiredViewAsType(source, R.id.hr_min_tv, "field 'hr_min_tv'", TextView.class);
        view7f090264 = Utils.findRequiredView(source, R.id.pre_date_iv, "method 'dateClick'");
        // Both arrows call the same dateClick, and the fragment tells them apart by the view
        // passed in. DebouncingOnClickListener filters out rapid repeat taps.
        view7f090264.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dateClick(p0);
            }
        });
        view7f09023a = Utils.findRequiredView(source, R.id.next_date_iv, "method 'dateClick'");
        view7f09023a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dateClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HrDataFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent, so a second unbind reaches the
        // exception above.
        this.target = null;

        target.date_title_tv = null;
        target.hr_max_tv = null;
        target.hr_avg_tv = null;
        target.hr_min_tv = null;

        view7f090264.setOnClickListener(null);
        view7f090264 = null;
        view7f09023a.setOnClickListener(null);
        view7f09023a = null;

        // The base views are released last, after this class's own fields; in the constructor the
        // base binding ran first.
        super.unbind();
    }
}
