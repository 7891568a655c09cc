// Stand-in for MPAndroidChart (not served by any registry reached here): only what the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * An axis: its range (fixed or from the data), the step between labels, how many labels at most,
 * and the formatter that writes them.
 */
public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter formatter;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean forceLabels;
    private int minLabels = 2;
    private int maxLabels = 25;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float gridDashLength;
    private boolean customMin, customMax;
    private float axisMinimum, axisMaximum;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return formatter;
    }

    /** The label of a value: from the formatter, or the value itself. */
    public String getFormattedLabel(float value) {
        if (formatter != null) return formatter.getFormattedValue(value, this);
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** At most count labels (between the min and max label counts); force puts exactly count. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(minLabels, Math.min(maxLabels, count));
        this.forceLabels = force;
    }

    public void setAxisMinLabels(int labels) {
        minLabels = labels;
    }

    public void setAxisMaxLabels(int labels) {
        maxLabels = labels;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashLength = lineLength;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        axisMaximum = max;
    }

    /** The lower end: the one set, else the data's. */
    public float getAxisMinimum(float dataMin) {
        return customMin ? axisMinimum : dataMin;
    }

    /** The upper end: the one set, else the data's. */
    public float getAxisMaximum(float dataMax) {
        return customMax ? axisMaximum : dataMax;
    }

    /**
     * The values that get a label between min and max: granularity apart, thinned to the label
     * count (or exactly the label count when forced).
     */
    public float[] labelValues(float min, float max) {
        if (max < min || labelCount <= 0) return new float[0];
        if (forceLabels) {
            float[] values = new float[labelCount];
            for (int i = 0; i < labelCount; i++) values[i] = labelCount == 1 ? min : min + (max - min) * i / (labelCount - 1);
            return values;
        }
        float step = granularity > 0 ? granularity : 1f;
        while ((max - min) / step + 1 > labelCount) step += granularity > 0 ? granularity : 1f;
        int n = (int) Math.floor((max - min) / step) + 1;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = min + i * step;
        return values;
    }
}
