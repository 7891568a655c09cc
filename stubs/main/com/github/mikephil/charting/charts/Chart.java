// Stand-in for MPAndroidChart (not served by any registry reached here): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart over x and y axes: keeps its data, asks the axis formatters for the x labels and draws
 * the series (how, each chart type says) with their values when asked.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float extraLeftOffset;
    /**
     * These flags are stored but never read: this stub has no touch zooming or scaling and draws
     * no grid background, unlike MPAndroidChart.
     */
    private boolean pinchZoom, drawGridBackground, autoScale, scaleX = true, scaleY = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScale = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleX = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleY = enabled;
    }

    /** The y range drawn: from the axes' set ends, else from the data (bars from 0). */
    protected float[] yRange(float dataMin, float dataMax) {
        YAxis axis = axisLeft.isEnabled() ? axisLeft : axisRight;
        // This range always reaches 0 and gets no margin, line charts included, whereas
        // MPAndroidChart by default adds 10% space above and below the data.
        float min = axis.getAxisMinimum(Math.min(dataMin, 0));
        float max = axis.getAxisMaximum(dataMax);
        if (max <= min) max = min + 1;
        return new float[]{min, max};
    }

    protected float px(float x, float xMin, float xMax) {
        android.graphics.RectF r = viewPortHandler.getContentRect();
        return xMax == xMin ? r.centerX() : r.left + (x - xMin) / (xMax - xMin) * r.width();
    }

    protected float py(float y, float[] range) {
        android.graphics.RectF r = viewPortHandler.getContentRect();
        return r.bottom - (y - range[0]) / (range[1] - range[0]) * r.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float text = xAxis.getTextSize() * density;
        viewPortHandler.setContent(8 * density + extraLeftOffset * density, 8 * density + text,
                getWidth() - 8 * density, getHeight() - 8 * density - text);
        float[] b = mData == null ? null : mData.bounds();
        if (b == null) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // Only the series, x labels and values are drawn here: no y-axis labels, grid lines, axis
        // lines, legend or description, which MPAndroidChart draws by default.
        float xMin = b[0] - xPadding(), xMax = b[1] + xPadding();
        float[] range = yRange(b[2], b[3]);
        drawData(canvas, xMin, xMax, range);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(text);
        paint.setTextAlign(Paint.Align.CENTER);
        if (xAxis.isEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? getHeight() - 4 * density : text;
            for (float v : xAxis.labelValues(b[0], b[1])) {
                canvas.drawText(xAxis.getFormattedLabel(v), px(v, xMin, xMax), y, paint);
            }
        }
        if (mData.isDrawValuesEnabled()) drawValues(canvas, xMin, xMax, range, density);
    }

    private void drawValues(Canvas canvas, float xMin, float xMax, float[] range, float density) {
        paint.setColor(mData.getValueTextColor());
        paint.setTextSize(9 * density);
        int index = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.isDrawValuesEnabled()) {
                for (Entry e : set.getValues()) {
                    String label = mData.getValueFormatter() == null ? String.valueOf(e.getY())
                            : mData.getValueFormatter().getFormattedValue(e.getY(), e, index, viewPortHandler);
                    canvas.drawText(label, px(e.getX(), xMin, xMax), py(e.getY(), range) - 4 * density, paint);
                }
            }
            index++;
        }
    }

    /** Room kept beside the first and last x (half a bar for bar charts). */
    protected abstract float xPadding();

    protected abstract void drawData(Canvas canvas, float xMin, float xMax, float[] range);
}
