// Stand-in for QMUI 1.x's QMUITabSegment (QMUI 1.x is not served; 2.x has another API): only what
// the app calls. Tabs are text buttons in a row; the selected one takes the selected colour and,
// with an indicator, a line under (or over) it.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one equally weighted text view per added tab once notifyDataChanged runs, recolours the
 * views on selection, and draws an indicator two density pixels thick across the whole width of
 * the selected tab.
 */
public class QMUITabSegment extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        /**
         * This stub never calls this method, whereas QMUI reports a double tap on a tab here.
         */
        void onDoubleTap(int index);
    }

    public static class Tab {
        private final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private int normalColor = 0xFF999999;
    private int selectedColor = 0xFF2F80ED;
    private int textSize;
    private boolean hasIndicator;
    private boolean indicatorTop;
    private int selected = -1;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
    }

    /** true: the indicator is drawn over the tab; false: under it. */
    public void setIndicatorPosition(boolean top) {
        this.indicatorTop = top;
    }

    /**
     * Ignored in this stub, so the indicator always spans the whole tab, whereas QMUI can size it
     * to the text.
     */
    public void setIndicatorWidthAdjustContent(boolean adjust) {
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
    }

    /** Text size in pixels. */
    public void setTabTextSize(int size) {
        textSize = size;
    }

    /** 1: the tabs share the width equally. */
    public void setMode(int mode) {
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** Builds the tab views from the tabs added. */
    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(tabs.get(i).text);
            view.setGravity(Gravity.CENTER);
            if (textSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        refresh();
    }

    public void selectTab(int index) {
        int old = selected;
        selected = index;
        refresh();
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (old == index) {
                l.onTabReselected(index);
            } else {
                if (old >= 0) l.onTabUnselected(old);
                l.onTabSelected(index);
            }
        }
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? selectedColor : normalColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasIndicator || selected < 0 || selected >= getChildCount()) return;
        View tab = getChildAt(selected);
        float h = 2 * getResources().getDisplayMetrics().density;
        indicatorPaint.setColor(selectedColor);
        float top = indicatorTop ? 0 : getHeight() - h;
        canvas.drawRect(tab.getLeft(), top, tab.getRight(), top + h, indicatorPaint);
    }
}
