/*
 * Draws a grey full ring, a blue arc over it that covers progress percent of the ring, and the
 * label centred inside. setProgress stores the values and requests a redraw. onDraw works the
 * geometry out again from the current size on each draw.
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
 * A ring filled to a percentage (the band's battery), with a label in the middle.
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String label = "";

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** progress in percent, 0..100. */
    public void setProgress(int progress, String label) {
        this.progress = Math.max(0, Math.min(100, progress));
        this.label = label;
        // The label also serves as the accessibility text.
        setContentDescription(label);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the height, and the oval is inset by half a stroke on each
        // side. For example, 200x200 gives a stroke of 20, a size of 180 and an oval from 10 to
        // 190, so the stroke's outer edge reaches 0 and 200.
        float stroke = getHeight() / 10f;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(47, 128, 237));
        // Starting at -90 places the start at 12 o'clock, and the arc runs clockwise. For example,
        // 75 percent sweeps 270 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 3.5f);
        // Lowering the baseline by a third of the text size puts the text roughly at the vertical
        // middle.
        canvas.drawText(label, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
