/*
 * The constructor reads the label from the layout's attributes, pads the row by 12dp on every side
 * and makes it clickable. It then adds two text views, the label pinned to the start and the value
 * pinned to the end, both centred vertically. setRightText changes only the value view.
 */
package com.mitario.walkfit.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A settings row: its label (the layout's android:text) on the left, a value on the right.
 */
public class SelviroItemRelativiLayout extends RelativeLayout {
    private final TextView rightText;

    public SelviroItemRelativiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:text is read, and the array is recycled right after, as TypedArray
        // requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence label = a.getText(0);
        a.recycle();
        // 12dp in pixels, for example 36px on a screen of density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setClickable(true);
        TextView left = new TextView(context);
        left.setText(label);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_START);
        lp.addRule(CENTER_VERTICAL);
        addView(left, lp);
        rightText = new TextView(context);
        rightText.setGravity(Gravity.END);
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rp.addRule(ALIGN_PARENT_END);
        rp.addRule(CENTER_VERTICAL);
        addView(rightText, rp);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    /**
     * Takes a string resource id, not a number to display.
     */
    public void setRightText(int resId) {
        rightText.setText(resId);
    }
}
