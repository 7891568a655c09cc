// Stand-in for MPAndroidChart (not served by any registry reached here): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Lines through the points of each series, with a dot on each point when asked. */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas canvas, float xMin, float xMax, float[] range) {
        float density = getResources().getDisplayMetrics().density;
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> values = set.getValues();
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(set.getLineWidth() * density);
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float x = px(e.getX(), xMin, xMax), y = py(e.getY(), range);
                if (i > 0) {
                    Entry p = values.get(i - 1);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(px(p.getX(), xMin, xMax), py(p.getY(), range), x, y, paint);
                }
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x, y, 3 * density, paint);
                }
            }
        }
        // the axis and value labels that Chart draws next are filled text
        paint.setStyle(Paint.Style.FILL);
    }
}
