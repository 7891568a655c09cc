// Stand-in for LoopView (not served by any registry reached here): only what the app calls.
// A wheel picker: the picked item is drawn in the middle, its neighbours above and below; a drag
// moves the wheel an item per item height and, when let go, reports the item picked.
package com.weigan.loopview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws up to five items around the selected index and turns a vertical drag into a new index, one
 * item per 36 dp.
 */
public class LoopView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selected;
    private float downY;
    private int downSelected;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items = items;
        invalidate();
    }

    public void setInitPosition(int position) {
        selected = Math.max(0, Math.min(position, items.size() - 1));
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return 36 * getResources().getDisplayMetrics().density;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int moved = Math.round((downY - event.getY()) / itemHeight());
                // Clamps at both ends with no wrap-around or fling, unlike the public LoopView,
                // which loops unless told not to.
                selected = Math.max(0, Math.min(downSelected + moved, items.size() - 1));
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null && !items.isEmpty()) {
                    listener.onItemSelected(selected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float center = getHeight() / 2f;
        for (int i = -2; i <= 2; i++) {
            int index = selected + i;
            if (index < 0 || index >= items.size()) continue;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            paint.setTextSize((i == 0 ? 20 : 15) * getResources().getDisplayMetrics().density);
            canvas.drawText(items.get(index), getWidth() / 2f, center + i * h + paint.getTextSize() / 3, paint);
        }
    }
}
