/*
 * Draws a bar chart of HistoryDataBean values. It draws a top line labelled with the largest
 * value, a baseline labelled 0 with category labels under it, and one rounded bar per entry,
 * scaled against that largest value. setData copies the entries, and loadData turns the measured
 * width into one bar slot per entry in allFlag; onMeasure reruns loadData, and onDraw draws from
 * those slots. When touch is on, a press picks the bar under the finger and its value is drawn
 * above it. The three draw steps share one Paint, so their order matters.
 */
package com.mitario.walkfit.viewModule.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryDataView extends View {
    private List<HistoryDataBean> historyDataBeanList;

    private float topMargin = 0, leftRightMargin = 0;

    Paint paint = null, colorPaint;

    private int totalW;
    private int totalH;
    /**
     * Extra horizontal tolerance added to each side of a bar when matching a press.
     */
    private float clickRange = 0.0f;

    private float rectWidth = 10;
    /**
     * Bar rectangles as last drawn, rebuilt on each onDraw; touch matching reads them.
     */
    private List<RectF> rectFList;
    private int dataType = 1; // 1 整 2保留一位小数
    private boolean canTouch = false;

    public void setCanTouch(boolean yesOrNo) {
        this.canTouch = yesOrNo;
    }

    public HistoryDataView(Context context) {
        super(context);
        historyDataBeanList = new ArrayList<>();
        rectFList = new ArrayList<>();
        lastIndex = -1;

        init();
    }

    public HistoryDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        historyDataBeanList = new ArrayList<>();

        rectFList = new ArrayList<>();
        lastIndex = -1;
        init();
    }

    public HistoryDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        historyDataBeanList = new ArrayList<>();
        lastIndex = -1;
        rectFList = new ArrayList<>();
        init();
    }

    /**
     * Index of the selected bar; -1 means none is selected and no value label is drawn.
     */
    private int lastIndex;
    /**
     * Stays 90 until loadData runs with data, so the top label shows 90 on an empty chart.
     */
    private float maxValue = 90f;
    private float topTextHeight = 0;
    private float bottomHeight = 0;
    /**
     * One full-height slot per entry, from the top text band down to half of bottomHeight above
     * the view's bottom.
     */
    private List<RectF> allFlag = new ArrayList<>();
    private void init() {
        topMargin = getResources().getDimension(R.dimen.DIMEN_10PX);
        leftRightMargin = getResources().getDimension(R.dimen.DIMEN_20PX);
        topTextHeight = getResources().getDimension(R.dimen.DIMEN_40PX);

        bottomHeight = getResources().getDimension(R.dimen.DIMEN_50PX);

        clickRange = getResources().getDimension(R.dimen.DIMEN_15PX);
        rectWidth = getResources().getDimension(R.dimen.DIMEN_10PX);
        paint = new Paint();
        paint.setAntiAlias(true);
        colorPaint = new Paint();
        colorPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        totalW = getMeasuredWidth();
        totalH = getMeasuredHeight();
        // Recomputes the slots from the new size, since setData may have run while totalW was
        // still 0.
        loadData();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Must run first: it sets the stroke width that the later lines use, and drawBottomLine
        // leaves the paint at centre alignment and text_size18 for the value label in drawData.
        drawTopTargetAndLine(canvas);

        drawBottomLine(canvas);

        drawData(canvas);
    }

    /**
     * Computes one bar slot per entry from the width measured before this call. It runs again
     * on each measure, so a later resize moves the slots.
     */
    private void loadData() {
        allFlag.clear();
        if (historyDataBeanList == null || historyDataBeanList.size() < 1) {
            return;
        }

        int size = historyDataBeanList.size();

        List<Float> floatList = new ArrayList<>();
        for (HistoryDataBean item : historyDataBeanList) {
            floatList.add(Float.valueOf(item.getValue()));
        }

        // Collections.max sets the chart's top, so the tallest bar always fills its full slot.
        maxValue = Collections.max(floatList);

        // Space left between bars after padding, three margins on each side and the bars
        // themselves. For example, with width 1000, no padding, margin 20, bar width 10 and 7
        // entries: 1000 - 120 - 60 = 820, so each gap is about 117.1.
        float beWidth = (float)totalW - getPaddingLeft() - (leftRightMargin * 6) - getPaddingRight() - rectWidth * (size -1);

        float singwidth = beWidth / size;


        float startx = getPaddingLeft() + leftRightMargin * 3;
        for (int i = 0; i < size; i++) {
            RectF item = new RectF();
            // Each bar starts one bar width plus one gap after the one before; in the example, bar
            // i starts at 60 + i × 127.1.
            item.left = startx + i * (rectWidth + singwidth);
            item.top = getPaddingTop() + topTextHeight;
            item.right = item.left + rectWidth;
            item.bottom = totalH - bottomHeight / 2;
            allFlag.add(item);
        }

    }

    private void drawTopTargetAndLine(Canvas canvas) {
        paint.setTextAlign(Paint.Align.LEFT);
        RectF rectFTarget = new RectF(getPaddingLeft() + leftRightMargin, getPaddingTop() , totalW - getPaddingRight(), topTextHeight );
        paint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_2PX));
        paint.setColor(Color.WHITE);
        paint.setTextSize(getResources().getDimension(R.dimen.text_size24));
        String maxString = maxValue + "";
        if (dataType == 1) {
            maxString = String.format("%d", Float.valueOf(maxString).intValue());
        } else {
            maxString = String.format("%.1f", Float.valueOf(maxString));
        }
        // The +12 px moves the text baseline down so the text sits about level with the line drawn
        // at the band's centre.
        canvas.drawText(maxString, rectFTarget.left, rectFTarget.centerY() + 12, paint);
        float beWidth = paint.measureText(maxString);
        // The line starts 20 px after the label text and runs to the right margin.
        canvas.drawLine(rectFTarget.left + beWidth + 20, rectFTarget.centerY(), totalW-leftRightMargin, rectFTarget.centerY(), paint);
    }

    private void drawBottomLine(Canvas canvas) {
        paint.setTextAlign(Paint.Align.LEFT);
        RectF rectFTarget = new RectF(getPaddingLeft() + leftRightMargin, totalH - bottomHeight, totalW - getPaddingRight(), totalH);
        paint.setColor(Color.WHITE);
        canvas.drawText("0", rectFTarget.left, rectFTarget.centerY() + 12, paint);
        float beWidth = paint.measureText("0");
        canvas.drawLine(rectFTarget.left + beWidth + 20, rectFTarget.centerY(), totalW - leftRightMargin, rectFTarget.centerY(), paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimension(R.dimen.text_size18));
        // With zero or one entry, a fixed text is drawn centred in place of category labels.
        if (historyDataBeanList == null || historyDataBeanList.size() <= 1) {
            canvas.drawText("hehe", rectFTarget.centerX(), rectFTarget.centerY() + bottomHeight / 3, paint);
        } else {
            int size = historyDataBeanList.size();
            // Labels appear only for 7, 31 or 12 entries; any other count gets none. With 31
            // entries, indices 0, 5, …, 30 are labelled (7 labels), and with 12 entries, indices
            // 0, 3, 6 and 9 are labelled.
            if (size == 7) {
                for (int i = 0; i < 7; i++) {
                    String text = historyDataBeanList.get(i).getLabel();
                    canvas.drawText(text, allFlag.get(i).centerX(), rectFTarget.centerY() + bottomHeight / 3, paint);
                }
            } else if (historyDataBeanList.size() == 31) {
                for (int i = 0; i < 31; i+=5) {
                    String text = historyDataBeanList.get(i).getLabel();
                    canvas.drawText(text, allFlag.get(i).centerX(), rectFTarget.centerY() + bottomHeight / 3, paint);
                }
            } else if (historyDataBeanList.size() == 12) {
                for (int i = 0; i < 12; i+=3) {
                    String text = historyDataBeanList.get(i).getLabel();
                    canvas.drawText(text, allFlag.get(i).centerX(), rectFTarget.centerY() + bottomHeight / 3, paint);
                }
            }
        }
    }

    private void drawData(Canvas canvas) {
        rectFList.clear();
        if (historyDataBeanList == null || historyDataBeanList.size() < 1) {
            return;
        }

        int size = historyDataBeanList.size();

        LogUtils.e("view 个数==>" + size);

        float scal = 0;
        for (int i = 0; i < size; i++) {
            float itemValue = Float.valueOf(historyDataBeanList.get(i).getValue());
            // The bar height is a fraction of the slot: a value of 45 against a max of 90 gives
            // half height, and values above the max are clamped to 1.
            scal = itemValue / maxValue;
            if (scal >= 1) {
                scal = 1;
            }

            RectF rectdraw = new RectF(allFlag.get(i));
            // Trims 2 px from each side of the slot.
            rectdraw.left += 2;
            rectdraw.right -= 2;
            rectdraw.top = rectdraw.bottom - rectdraw.height() * scal;
            rectFList.add(rectdraw);

            // A corner radius of half the width gives the bar a rounded cap.
            canvas.drawRoundRect(rectdraw, rectdraw.width()/2, rectdraw.width() / 2, paint);

            RectF bottomRectDraw = new RectF(rectdraw);
            bottomRectDraw.top = rectdraw.bottom - rectdraw.height() / 2;
            // Drawing a plain rectangle over the lower half squares off the bottom corners, so
            // only the top stays rounded.
            canvas.drawRect(bottomRectDraw, paint);

            if (lastIndex == i) {
                // The selected value is drawn at the bar top, centred, in the format dataType
                // picks.
                canvas.drawText(dataType == 1 ? String.format("%d", Float.valueOf(historyDataBeanList.get(i).getValue()).intValue()) : String.format("%.1f", Float.valueOf(historyDataBeanList.get(i).getValue())), rectdraw.centerX(), rectdraw.top, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            return  super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                calculationTouchPoint(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
                break;
                default:
                    break;
        }
        // Returning false for ACTION_DOWN means this view gets no later events of the gesture, so
        // only the initial press selects a bar.
        return false;
    }

    private void calculationTouchPoint(float x, float y) {
        int size = historyDataBeanList.size();
        for (int i = 0; i < size; i++) {
            RectF item = new RectF(rectFList.get(i));
            item.left -= clickRange;
            item.right += clickRange;
            // The first bar whose widened box holds the point wins; if none matches, the earlier
            // selection stays, and the view redraws either way.
            if (item.contains(x, y)) {
                lastIndex = i;
                break;
            }
        }
        invalidate();
    }

    public void setData(List<HistoryDataBean> data, int dataType) {
        this.historyDataBeanList.clear();
        // Copies the entries into this view's own list, so later changes to the caller's list do
        // not show.
        this.historyDataBeanList.addAll(data);
        this.dataType = dataType;
        // A new data set clears any selected bar.
        this.lastIndex = -1;
        loadData();
        invalidate();
    }
}
