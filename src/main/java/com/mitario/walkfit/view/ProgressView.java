/*
 * Draws a circular progress ring centred in the view. A faint wide ring and a thin inner ring are
 * always painted, and a white arc over the wide ring grows clockwise from twelve o'clock in
 * proportion to progress. onMeasure caches the size that both drawing helpers centre on, and
 * updateProgress stores the value and invalidates so that onDraw repaints.
 */
package com.mitario.walkfit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.mitario.walkfit.R;

public class ProgressView extends View {

    private float totalWidth = 0;
    private float totalHeight = 0;
    private float raduis = 0;
    private int progress;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        totalWidth = getMeasuredWidth();
        totalHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircle(canvas);

        // At zero only the background rings are shown, and no empty arc is drawn.
        if (progress == 0)
            return;

        drawProgress(canvas);
    }


    /***
     * 绘制圆弧进度
     * @param canvas
     */
    private void drawProgress(Canvas canvas) {
        float centerX = totalWidth / 2;
        float centerY = totalHeight / 2;

        // The radius is 35% of the shorter side: a 200x300 view gives 200 * 0.7 * 0.5 = 70.
        // drawCircle uses the same rule, so the arc lies exactly on the wide ring.
        if (totalHeight > totalWidth) {
            raduis = totalWidth;
        } else {
            raduis = totalHeight;
        }
        raduis = raduis * 0.7f * 0.5f;

        float startAngle = -90;
        // Percent to degrees: progress 25 gives 25 / 100 * 360 = 90, a quarter turn from the top
        // to three o'clock. The sweep is truncated to whole degrees when drawn.
        float sweepAngle = progress / 100f * 360;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.DIMEN_18PX));
        paint.setColor(0xffffffff);
        canvas.drawArc(new RectF(centerX - raduis, centerY - raduis, centerX + raduis, centerY + raduis), startAngle, (int) sweepAngle, false, paint);
    }

    /***
     * 绘制大小圆
     * @param canvas
     */
    private void drawCircle(Canvas canvas) {
        float centerX = totalWidth / 2;
        float centerY = totalHeight / 2;

        if (totalHeight > totalWidth) {
            raduis = totalWidth;
        } else {
            raduis = totalHeight;
        }
        raduis = raduis * 0.7f * 0.5f;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.DIMEN_18PX));
        // This ring has the same radius and stroke width as the progress arc, so it acts as the
        // translucent track that the white arc covers.
        paint.setColor(0x30FFFFFF);
        canvas.drawCircle(centerX, centerY, raduis, paint);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.DIMEN_1PX));
        // The thin guide ring is drawn DIMEN_20PX inside the track's centre line.
        canvas.drawCircle(centerX, centerY, raduis - getContext().getResources().getDimension(R.dimen.DIMEN_20PX), paint);
    }

    /**
     * Takes a percentage; invalidate schedules onDraw to repaint with the new value.
     */
    public void updateProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
