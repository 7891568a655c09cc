/*
 * Draws three concentric rings and one radius line from the centre. Once startScan sets the flag,
 * each draw moves the line on 6 degrees and asks for another draw 30 ms later, so the line keeps
 * turning.
 */
package com.mitario.walkfit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scanning animation: rings and a sweep line turning while a scan runs.
 */
public class RadarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scanning;
    private float angle;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScan() {
        scanning = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The outer ring's radius is 90% of the shorter half-side. On a 200 by 100 view, r =
        // min(100, 50) * 0.9 = 45.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        for (int i = 1; i <= 3; i++) canvas.drawCircle(cx, cy, r * i / 3, paint);
        double a = Math.toRadians(angle);
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), paint);
        if (scanning) {
            // At 6 degrees per 30 ms frame, one full turn takes 60 frames, about 1.8 s.
            angle = (angle + 6) % 360;
            postInvalidateDelayed(30);
        }
    }
}
