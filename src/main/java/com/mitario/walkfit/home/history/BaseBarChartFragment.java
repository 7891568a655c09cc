/*
 * Applies shared bar-chart styling for history fragments to the chart bound from the layout. The
 * description, legend, pinch zoom and grid background are turned off, x grid lines are hidden and
 * x labels sit at the bottom.
 */
package com.mitario.walkfit.home.history;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.fragment.BaseFragment;

public abstract class BaseBarChartFragment extends BaseFragment {

    @BindView(R.id.barChart)
    protected BarChart chart;

    @Override
    protected void init() {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        // Only the right-hand axis is changed here: it starts at zero and is hidden, while the
        // left axis keeps its defaults.
        YAxis leftAxis = chart.getAxis(YAxis.AxisDependency.RIGHT);
        leftAxis.setAxisMinimum(0);
        leftAxis.setEnabled(false);
        leftAxis.setDrawGridLines(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.setAutoScaleMinMaxEnabled(true);
        chart.getLegend().setEnabled(false);
    }


}
