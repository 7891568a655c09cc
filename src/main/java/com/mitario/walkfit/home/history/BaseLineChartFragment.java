/*
 * Turns off the chart's description, pinch zoom, grid background and legend, and draws the X axis
 * labels at the bottom without vertical grid lines; the chart field must already be bound when
 * init runs.
 */
package com.mitario.walkfit.home.history;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.fragment.BaseFragment;

/**
 * Base of the line-chart history pages: the chart's defaults, set before the page's own.
 */
public abstract class BaseLineChartFragment extends BaseFragment {

    @BindView(R.id.chart)
    protected LineChart chart;

    public BaseLineChartFragment() {
    }

    @Override
    protected void init() {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        XAxis xAxis = chart.getXAxis();
        // Only the X axis loses its grid lines; the Y axes keep their own grid settings.
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getLegend().setEnabled(false);
    }
}
