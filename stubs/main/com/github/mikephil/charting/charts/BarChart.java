// Stand-in for MPAndroidChart (not served by any registry reached here): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Bars, stacked when an entry has several values. */
public class BarChart extends Chart<BarData> {
    private boolean fitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected float xPadding() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas, float xMin, float xMax, float[] range) {
        // Bars span 0.8 of an x step, or 0.9 with fitBars; MPAndroidChart's setFitBars instead
        // pads the x range by half a bar.
        float half = (px(1, 0, xMax - xMin) - px(0, 0, xMax - xMin)) * (fitBars ? 0.45f : 0.4f);
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                float x = px(e.getX(), xMin, xMax);
                float[] parts = e.getYVals() == null ? new float[]{e.getY()} : e.getYVals();
                float base = 0;
                for (int i = 0; i < parts.length; i++) {
                    paint.setColor(set.getColor(i));
                    canvas.drawRect(x - half, py(base + parts[i], range), x + half, py(base, range), paint);
                    base += parts[i];
                }
            }
        }
    }
}
