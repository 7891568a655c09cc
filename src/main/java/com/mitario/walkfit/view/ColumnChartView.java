/*
 * Draws a horizontally scrollable column chart into an offscreen bitmap and snaps the column
 * nearest the centre into a selection. onMeasure creates the bitmap. setData lays out one slot per
 * ColumnData, with index 0 at the centre and each later index one slot further left, and scales
 * heights against the largest column total. Dragging shifts every column by tranlateX, clamped
 * between 0 and the offset that brings the last column to the centre. On release, the column
 * nearest the centre is centred exactly and reported through OnSelectCallback, and onDraw only
 * copies the finished bitmap to the screen.
 */
package com.mitario.walkfit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.ColumnData;
import com.mitario.walkfit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColumnChartView extends View {

    /**
     * Measured size in pixels, set in onMeasure and used for the bitmap, the slot layout and the
     * date strip.
     */
    private int totalW;
    private int totalH;
    /**
     * Offscreen bitmap and the canvas that draws into it. Both stay null until the first measure,
     * and every measure replaces them with new ones at the current size.
     */
    private Bitmap bitmap = null;
    private Canvas canvas = null;
    /**
     * Number of slots across the width. setData sets 11, 5 or 7 for dataType 1, 2 or 3, and keeps
     * the previous count for any other type.
     */
    private int visibleItemCount = 11;
    /**
     * Per-column layout: the slot rectangle before scrolling, the data and the label. Index i here
     * matches index i in columnDataList.
     */
    private List<FlagData> flagDataList = new ArrayList<>();
    private int centerIndex = 0;
    /**
     * Largest column total from the last setData. Each bar's height is its total divided by this
     * value.
     */
    private float maxValue = 1.0f;
    private Paint datePaint = null;
    /**
     * Height of the label strip at the bottom. Bars end at its top edge.
     */
    private float dateHeight = 0f;
    private float rectWidth;
    /**
     * Index of the column most recently snapped to the centre.
     */
    private int lastSelectIndex = 0;
    private List<ColumnData> columnDataList = new ArrayList<>();
    /**
     * The type passed to setData, passed back unchanged in the selection callback.
     */
    private int dataType = 0;

    public ColumnChartView(Context context) {
        super(context);
        init(context);
    }

    public ColumnChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColumnChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ColumnChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        dateHeight = context.getResources().getDimension(R.dimen.DIMEN_40PX);
        datePaint = new Paint();
        datePaint.setTextAlign(Paint.Align.CENTER);
        datePaint.setAntiAlias(true);
        datePaint.setColor(0xff999999);
        datePaint.setTextSize(getContext().getResources().getDimension(R.dimen.text_size20));

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        totalW = getMeasuredWidth();
        totalH = getMeasuredHeight();

        // Every measure pass creates a new ARGB_8888 bitmap, dropping the earlier drawing, so
        // drawData repaints from flagDataList when data exists. rectWidth uses the current
        // visibleItemCount; for example, a width of 1100 over 11 slots gives 100 pixels per slot.
        bitmap = Bitmap.createBitmap(totalW, totalH, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        rectWidth = totalW / (visibleItemCount * 1.0f);
        //清除画布
        clearCanvas();
        //画中间线
        drawCenterLine();
        invalidate();
        if (!flagDataList.isEmpty()) {
            drawData();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // An identity matrix draws the bitmap unscaled at the view origin. All chart content,
        // including the scroll offset, is already drawn into the bitmap.
        Matrix matrix = new Matrix();
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * 清空画布
     */
    final private void clearCanvas() {
        if (canvas == null) {
            return;
        }
        // CLEAR mode sets every pixel to transparent instead of blending, so nothing from the
        // previous frame remains.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    /**
     * 画中间线
     */
    final private void drawCenterLine() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);


    }


    /**
     * Does nothing before the first measure, because canvas is still null. Data has to be set
     * after layout.
     */
    public void setData(int dataType, List<ColumnData> columnDataArrayList) {
        if (canvas == null) {
            return;
        }
        this.dataType = dataType;
        // Resets the scroll, so column 0 sits at the centre again.
        tranlateX = 0;
        lastX = 0;
        columnDataList.clear();
        // Keeps its own copy of the items, so the indices used by the selection callback match the
        // layout built below.
        columnDataList.addAll(columnDataArrayList);
        clearCanvas();
        switch (dataType) {
            case 1:
                visibleItemCount = 11;

                break;
            case 2:
                visibleItemCount = 5;

                break;
            case 3:
                visibleItemCount = 7;

                break;
        }
        // This is integer division, unlike in onMeasure. For example, a width of 1080 over 7 slots
        // gives 154 rather than about 154.3.
        rectWidth = totalW / visibleItemCount;


        List<List<Float>> listList = new ArrayList<>();
        int size = columnDataArrayList.size();

        flagDataList.clear();
        for (int i = 0; i < size; i++) {

            //所用数值
            listList.add(columnDataArrayList.get(i).getDataList());
            //矩形
            RectF rectF = new RectF();
            rectF.top = 0;
            rectF.bottom = totalH;
            // Column i is centred i slots left of the view centre. For example, a width of 1100
            // with 100-pixel slots puts column 0 at 550, column 1 at 450 and column 2 at 350, so
            // high indices start off screen to the left.
            float centerX = totalW / 2 - rectWidth * i;
            rectF.left = centerX - rectWidth / 2;
            rectF.right = centerX + rectWidth / 2;

            FlagData flagData = new FlagData(rectF, columnDataArrayList.get(i), columnDataArrayList.get(i).getLabel());
            flagDataList.add(flagData);
        }

        // With an empty data list, Collections.max throws NoSuchElementException, so callers must
        // pass at least one item.
        maxValue = getMax(listList);
        LogUtils.e("debug ==maxValue==>" + maxValue);

        drawData();

    }

    /**
     * 画数据
     */
    private void drawData() {

        if (canvas == null) {
            return;
        }
        //清除画布
        clearCanvas();

        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        LogUtils.e("debug==tranlateX===>" + tranlateX);
        //画日期的背景
        paint.setColor(0xFFF38340);


        // The date strip spans the full width across the bottom dateHeight pixels. It is filled
        // white, and the line along its top edge uses the same paint.
        RectF rectDate = new RectF(0, totalH - dateHeight, totalW, totalH);

        paint.setColor(0xffffffff);
        canvas.drawRect(rectDate, paint);
        canvas.drawLine(0, totalH - dateHeight, totalW, totalH - dateHeight, paint);
        // The translation applies only between save and restore, so the strip drawn above stays
        // fixed while the bars and labels move with tranlateX.
        canvas.save();
        //矩形偏移translateX
        canvas.translate(tranlateX, 0);

        for (FlagData data : flagDataList) {
            //循环画矩形
            RectF rectF = new RectF(data.rectF);
            rectF.left += 20;
            rectF.right -= 20;
            rectF.bottom = totalH - dateHeight;
            List<Float> list = data.columnData.getDataList();
            int dateSize = list.size();
            // Fraction of the available height. For example, a total of 30 with maxValue 60 fills
            // half the height above the date strip.
            float height = getSum(data.columnData.getDataList()) / maxValue;

            rectF.top = rectF.bottom - rectF.height() * height;

            // A single value draws one bar. Two values first draw the whole stacked bar in one
            // colour, then repaint the lower part for the first value in another; values 20 and 10
            // give a lower two thirds and an upper third. Lists of any other length draw only the
            // label.
            if (dateSize == 1) {
                paint.setColor(0xFFF5F5F5);
                canvas.drawRect(rectF, paint);
            } else if (dateSize == 2) {
                paint.setColor(0xFF8F83CF);
                canvas.drawRect(rectF, paint);

                float sum = getSum(data.columnData.getDataList());

                float height2 = list.get(0) / sum;
                // At this point rectF.height() is the whole bar's height, so the first value takes
                // its share of that bar rather than of the full chart height.
                rectF.top = rectF.bottom - rectF.height() * height2;
                paint.setColor(0xFF6559A5);
                canvas.drawRect(rectF, paint);

            }

            //画日期
            paint.setColor(0xFFeeeeee);
            // Labels are drawn with datePaint, centred on the bar, with their baseline a third of
            // dateHeight above the bottom edge.
            canvas.drawText(data.date, rectF.centerX(), totalH - dateHeight / 3, datePaint);

        }
        canvas.restore();
        //画中间线
        drawCenterLine();
        // Makes onDraw copy the updated bitmap to the screen.
        invalidate();

    }

    /**
     * Drag state. downX is where the current touch began, lastX is the offset reached when the
     * previous drag ended, and tranlateX is the live offset added to every column's x.
     */
    float downX = 0;
    float moveX = 0;
    float moveDistance;// 移动距离
    float tranlateX = 0;
    float lastX = 0;

    /**
     * Always returns true, so the view keeps receiving the MOVE and UP events of a gesture whose
     * DOWN it handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.e("debug==tranlateX===>" + tranlateX);
                // Snaps to the nearest column before saving the offset, so the next drag continues
                // from the snapped position rather than from the release point.
                calculationCenterPosition(tranlateX);
                lastX = tranlateX;
                drawData();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveDistance = moveX - downX;
                // The offset is the gesture's movement added to the previous offset. For example,
                // lastX 200 with the finger moved 50 pixels left gives 150.
                tranlateX = lastX + moveDistance;
                if (tranlateX <= 0) {
                    tranlateX = 0;
                }
                if (flagDataList.size() > 1) {
                    // Limits rightward drag to the offset that brings the last column to the
                    // centre. For example, 8 columns with 100-pixel slots allow at most 700.
                    if (tranlateX + flagDataList.get(flagDataList.size() - 1).rectF.centerX() >= totalW / 2) {
                        tranlateX = -flagDataList.get(flagDataList.size() - 1).rectF.centerX() + totalW / 2;
                    }

                    // While dragging, the chart is redrawn only when there is more than one
                    // column.
                    drawData();
                }
                break;
        }

        return true;
    }

    /**
     * Adds up a column's values. An empty list totals 0.
     */
    private float getSum(List<Float> list) {
        float sum = 0;
        for (float f : list) {
            sum += f;
        }
        return sum;
    }

    /***
     *  获取最大值
     * @param doubleList
     * @return
     */
    private float getMax(List<List<Float>> doubleList) {
        // Collects each column's total so the largest one can be used to scale every bar.
        List<Float> abc = new ArrayList<>();
        for (List<Float> list : doubleList) {
            abc.add(getSum(list));
        }
        return Collections.max(abc);
    }


    /**
     * @param distanceX 运行的距离
     */
    private void calculationCenterPosition(float distanceX) {
        // Checks columns from the last index down and picks the first whose shifted centre lies
        // within half a slot of the view centre. It then sets tranlateX so that column's centre
        // lands exactly at the centre, and reports it. For example, with width 1100, 100-pixel
        // slots and a release offset of 170, column 2's centre moves from 350 to 520, which is
        // inside 500–600, so tranlateX becomes 200. If no column is in range, nothing changes and
        // no callback fires.
        int size = flagDataList.size();

        float rectWidth = this.rectWidth;
        for (int i = size - 1; i > -1; i--) {
            RectF rectF = flagDataList.get(i).rectF;
            float newCenterX = rectF.centerX() + distanceX;

            float centerScope0 = getWidth() / 2 - rectWidth / 2;

            float centerScope1 = getWidth() / 2 + rectWidth / 2;

            if (newCenterX >= centerScope0 && newCenterX <= centerScope1) {

                //计算中心值，
                float centerX = getWidth() / 2 - rectF.centerX();
                tranlateX = centerX;
                lastSelectIndex = i;
                if (onSelectCallback != null) {
                    // Passes the columnDataList entry at the same index, taken from the list
                    // setData copied.
                    onSelectCallback.onSelect(dataType, columnDataList.get(lastSelectIndex));
                }

                LogUtils.e("debug===i=====>" + i);
                break;
            }

        }
    }


    /**
     * Pairs a column's unscrolled slot rectangle with its data and label. drawData copies rectF
     * before changing it, so the stored rectangle keeps the layout from setData.
     */
    private static class FlagData {
        RectF rectF = null;
        ColumnData columnData;
        String date;


        public FlagData(RectF rectF, ColumnData columnData) {
            this.rectF = rectF;
            this.columnData = columnData;
        }

        public FlagData(RectF rectF, ColumnData columnData, String date) {
            this.rectF = rectF;
            this.columnData = columnData;
            this.date = date;
        }

        public FlagData(RectF rectF, String date) {
            this.rectF = rectF;
            this.date = date;
        }
    }


    /**
     * Optional. When null, selections are still snapped but not reported.
     */
    private OnSelectCallback onSelectCallback;

    public void setOnSelectCallback(OnSelectCallback onSelectCallback) {
        this.onSelectCallback = onSelectCallback;
    }

    /**
     * 选中结果回调
     */
    public interface OnSelectCallback {
        /**
         * Receives the type passed to setData and the ColumnData of the column now centred.
         */
        void onSelect(int dataType, ColumnData columnData);
    }


}
