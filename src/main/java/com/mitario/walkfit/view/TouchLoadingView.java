/*
 * Draws an orange disc with the pause text and, while a press is held, a white arc growing
 * clockwise from the top. A press records its start time and posts a 1500 ms timer. Lifting or
 * cancelling removes the timer and resets the time, so the arc vanishes. If the timer fires first,
 * it resets the time, redraws and calls the listener. Touch handling, the timer and drawing all
 * share downTime.
 */
package com.mitario.walkfit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mitario.walkfit.R;

/**
 * Hold-to-finish button: a ring fills while it is held; held for the whole time, the listener is
 * told; let go earlier, the ring empties again.
 */
public class TouchLoadingView extends View {
    public interface OnPressCompletedListener {
        void onPressCompleted();
    }

    private static final long HOLD_MILLIS = 1500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private OnPressCompletedListener listener;
    /**
     * -1 means no press is in progress, and onDraw draws the arc only for values of zero or more.
     */
    private long downTime = -1;

    private final Runnable completed = new Runnable() {
        @Override
        public void run() {
            downTime = -1;
            invalidate();
            if (listener != null) listener.onPressCompleted();
        }
    };

    public TouchLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPressCompletedListener(OnPressCompletedListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                postDelayed(completed, HOLD_MILLIS);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(completed);
                downTime = -1;
                invalidate();
                return true;
            default:
                // Moves and other actions are consumed without touching the timer, so sliding a
                // finger does not end the hold.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        // The ring's stroke is a twelfth of the shorter side, and the disc is inset by two
        // strokes. On a 120 px square view, stroke = 10 and the disc is 100 px, leaving room for
        // the arc.
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(242, 153, 74));
        canvas.drawOval(oval, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 5);
        canvas.drawText(getContext().getString(R.string.pause_text), getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
        if (downTime >= 0) {
            // Elapsed time over HOLD_MILLIS sets the sweep. At 750 ms the ratio is 0.5, which
            // gives 180 degrees, and the ratio is capped at 1 for a full circle.
            float ratio = Math.min(1f, (System.currentTimeMillis() - downTime) / (float) HOLD_MILLIS);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            canvas.drawArc(oval, -90, 360 * ratio, false, paint);
            // Redraws every 30 ms while held so the arc grows. This stops once downTime is back to
            // -1.
            postInvalidateDelayed(30);
        }
    }
}
