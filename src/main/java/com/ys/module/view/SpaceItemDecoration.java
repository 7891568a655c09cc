/*
 * Leaves room under each RecyclerView item equal to the drawable's intrinsic height and paints the
 * drawable into that room on each draw pass. getItemOffsets and onDraw clamp the height the same
 * way, so the painted strip matches the gap.
 */
package com.ys.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider drawn below each item from a drawable (its intrinsic height is the space).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public SpaceItemDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A drawable with no intrinsic size reports -1; clamping to 0 keeps the bottom offset from
        // going negative.
        outRect.set(0, 0, 0, Math.max(divider.getIntrinsicHeight(), 0));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Bounds come from each child's current position, so the divider moves with its item.
            int top = child.getBottom();
            divider.setBounds(child.getLeft(), top, child.getRight(), top + Math.max(divider.getIntrinsicHeight(), 0));
            divider.draw(c);
        }
    }
}
