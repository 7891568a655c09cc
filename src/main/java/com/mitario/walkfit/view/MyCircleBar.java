/*
 * Draws a 270 degree grey track that is open at the bottom, a blue arc over it for progress /
 * maxProgress, and the raw count in the middle. The setters store the value and request a redraw.
 * Each onDraw works out the size again from the view's current dimensions.
 */
package com.mitario.walkfit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The day's step ring: filled to progress / max, with the step count in the middle.
 */
public class MyCircleBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * setMaxProgress also accepts zero or negative values, and onDraw treats these as an empty arc
     * instead of dividing by them.
     */
    private int maxProgress = 10000;
    private int progress;

    public MyCircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void updateProgress(int progress) {
        // Not clamped here. onDraw caps the arc at full, but the text shows the real number, for
        // example 12000 against a maximum of 10000.
        this.progress = progress;
        setContentDescription(String.valueOf(progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is 1/14 of the shorter side, and the oval is inset by two strokes so the
        // round caps stay inside the view. For example, 280 px gives a stroke of 20 and a size of
        // 240.
        float stroke = Math.min(getWidth(), getHeight()) / 14f;
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.rgb(224, 224, 224));
        // Starts at 135 degrees (lower left, counting clockwise from 3 o'clock) and sweeps 270
        // degrees to the lower right, which leaves a 90 degree gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(Color.rgb(47, 128, 237));
        // The float cast avoids integer division. For example, 2500 of 10000 gives 0.25, which is
        // a 67.5 degree arc.
        float ratio = maxProgress <= 0 ? 0 : Math.min(1f, (float) progress / maxProgress);
        canvas.drawArc(oval, 135, 270 * ratio, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 5);
        canvas.drawText(String.valueOf(progress), getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
