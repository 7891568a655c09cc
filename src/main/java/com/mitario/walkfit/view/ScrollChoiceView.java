/*
 * Draws a horizontally draggable strip of day bars into an offscreen bitmap, each bar labelled
 * with its date, with a fixed white line marking the centre slot. onMeasure sizes the bitmap and
 * splits the width into eleven slots. setDataType, which needs that canvas, builds one entry per
 * day going back from the end time. Touch events shift a shared x offset that draw() applies
 * before repainting the bitmap, while onDraw only copies the bitmap to the screen. On release the
 * offset snaps to a whole slot, and the entry then under the centre line becomes selectIndex.
 */
package com.mitario.walkfit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.ColumnData;
import com.mitario.walkfit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScrollChoiceView extends View {

    /**
     * This is the offscreen target: each drawing method paints into this canvas, and onDraw copies
     * the bitmap to the view.
     */
    private Bitmap bitmap = null;
    private Canvas canvas = null;
    private int totalW;
    private int totalH;
    /***
     * 可视的条数
     */
    private int visibleItemCount = 11;
    /**
     * Width of one slot, totalW / 11. A bar's home rectangle, the snap step and offsetIndex are
     * all measured in it.
     */
    private float rectWidth;

    private List<FlagData> flagDataList = new ArrayList<>();
    private Paint datePaint;
    /***
     * 中轴线在集合数据的index
     */
    private int centerIndex = 0;
    /***
     * 选中的index
     */
    private int selectIndex = 0;

    /***
     * 按下时的x
     */
    private float downX = 0;
    /***
     * 移动中时的x
     */
    private float moveX = 0;

    private float moveDistance; // = moveX - downX 得到移动的距离
    /***
     * 边界控制和x轴偏移量的处理
     */
    private float tranlateX = 0;

    /**
     * Offset where the last gesture settled. Each move adds the finger's travel to it, and
     * ACTION_UP sets it to the snapped tranlateX.
     */
    private float lastX = 0f;

    public ScrollChoiceView(Context context) {
        super(context);
        _init_();
    }

    public ScrollChoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        _init_();
    }

    public ScrollChoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _init_();
    }

    private void _init_() {
        if (datePaint == null) {
            datePaint = new Paint();
            datePaint.setTextAlign(Paint.Align.CENTER);
            datePaint.setTextSize(getContext().getResources().getDimension(R.dimen.text_size20));
            datePaint.setAntiAlias(true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        totalW = getMeasuredWidth();
        totalH = getMeasuredHeight();
        // A re-measure at the same size keeps the bitmap and the list. A new size makes a new
        // offscreen bitmap and loadData empties the list, so setDataType must run again. A zero
        // measured size makes createBitmap throw.
        if (bitmap != null && bitmap.getWidth() == totalW && bitmap.getHeight() == totalH) {
            return;
        }
        bitmap = Bitmap.createBitmap(totalW, totalH, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // Eleven slots across the width: 660 px gives 60 px per slot.
        rectWidth = totalW / (visibleItemCount * 1.0f);
        loadData();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, new Matrix(), null);
    }

    private void loadData() {
        flagDataList.clear();
        // Slot 5 of 0..10 is the middle one; it spans 5 to 6 slot widths, centred on totalW / 2
        // where the centre line is drawn.
        centerIndex = visibleItemCount / 2;

        selectIndex = 0;
    }

    void draw() {
        clearCanvas();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xffffffff);

        // Counts the whole slots the strip has been dragged right, truncated, so 2.7 slot widths
        // gives 2. Dragging right by k slots moves entry k, whose home slot is centerIndex - k,
        // into the centre, so that index becomes the selection.
        int offsetIndex = (int) ((tranlateX / (rectWidth * 1.0f)));
        canvas.save();
        canvas.translate(tranlateX, 0);

        // Only a window of entries is drawn. Offset 3 gives start 8, which is below 11, so entries
        // 0 to 11 are drawn. Offset 10 gives 15 - 10 = 5, so entries 5 to 16 are drawn. The loop
        // also stops at the end of the list.
        int startIndex = centerIndex + offsetIndex;
        if (startIndex < (visibleItemCount)) {
            startIndex = 0;
        } else {
            startIndex = startIndex - (visibleItemCount - 1);
        }
        int endIndex = startIndex + visibleItemCount;

        selectIndex = offsetIndex;

        for (int i = startIndex; i <= endIndex; i++) {
            if (i >= flagDataList.size()) {
                break;
            }

            FlagData flagData = flagDataList.get(i);
            RectF rectF = new RectF(flagData.rectF);
            // Bars fill the lower half of their slot, inset 3 px on each side, and leave
            // text_size30 at the bottom for the label.
            rectF.top = rectF.centerY();
            rectF.left += 3;
            rectF.right -= 3;
            rectF.bottom -= getResources().getDimension(R.dimen.text_size30);
            canvas.drawRect(rectF, paint);
            // 开始绘制文本
            String date = flagData.date.substring(5).replace("-", "/");

            // The label keeps only the MM-dd part of the stored date, with slashes. It is white
            // for the selected entry and black otherwise.
            if (selectIndex == i) {
                datePaint.setColor(0xffffffff);
            } else {
                datePaint.setColor(0xFF000000);
            }
            canvas.drawText(date, rectF.centerX(), rectF.bottom + getResources().getDimension(R.dimen.text_size20), datePaint);
        }
        canvas.restore();

        // The line is drawn after restore, so it stays at the centre and does not move with the
        // drag.
        drawCenterLine();
        LogUtils.e("debug==选中的index===>" + selectIndex);

        // New bitmap content reaches the screen only through this invalidate and the onDraw that
        // follows.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /***
                 * 获得按下时的x轴移动距离
                 */
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                /***
                 * 移动时的x轴距移
                 */
                moveX = event.getX();
                /***
                 * 获得x轴移动值
                 */
                moveDistance = moveX - downX;
                // A rightward drag always applies. A leftward one applies only while lastX +
                // moveDistance stays at least 0, so the newest entry cannot pass left of the
                // centre and tranlateX never goes negative.
                if (moveDistance >= 0) {
                    tranlateX = lastX + moveDistance;
                    draw();
                } else {
                    if ((lastX + moveDistance) >= 0) {
                        tranlateX = lastX + moveDistance;
                        draw();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                /***
                 * 防止快速滑动，快速抬起，出现获取index错误
                 */
                float offsetX = rectWidth;
                // Snaps to a whole slot. Moving right from lastX of 2 slots, a 0.6-slot drag gives
                // 2.6, truncates to 2, and becomes 3 because 0.6 is at least half a slot. A
                // 0.3-slot drag ends back at 2, and a 1.3-slot drag gives 3 plus one, so it ends
                // at 4.
                int moveStep = (int) ((tranlateX / (offsetX * 1.0f)));
                moveDistance = tranlateX - lastX;
                if (moveDistance >= 0) {
                    if (moveDistance >= rectWidth / 2.0f) {
                        LogUtils.e("debug==超过了一半了===>" + rectWidth);
                        moveStep++;
                    }

                    tranlateX = moveStep * offsetX;

                } else {
                    // Moving left from 3 slots, a 0.3-slot drag gives 2.7, truncated to 2 and
                    // raised back to 3. A 0.7-slot drag gives 2.3 and stays at 2.
                    if (Math.abs(moveDistance) >= rectWidth / 2.0f) {
                        LogUtils.e("debug===左滑，超出了范围了");
                    } else {
                        LogUtils.e("debug===左滑，还没有超出范围");
                        moveStep++;
                    }
                    tranlateX = moveStep * offsetX;
                }
                // The snapped offset becomes the base for the next gesture.
                lastX = tranlateX;
                draw();
                break;
        }
        // Consuming every event, including the down, keeps the move and up events of the gesture
        // coming to this view.
        return true;
    }

    /***
     * 初始化画布
     */
    private final void clearCanvas() {
        if (canvas == null) {
            return;
        }
        // CLEAR mode wipes every pixel to transparent; without it the bitmap would keep the
        // previous frame under the new one.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    /***
     * 绘制中线
     */
    private final void drawCenterLine() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffffffff);
        // Draws a full-height line at the horizontal centre, over the middle slot.
        canvas.drawLine(totalW / 2, 0, totalW / 2, totalH, paint);
    }

    /***
     * 外部设置数据
     *
     * @param columnDatas
     */
    public void setData(List<ColumnData> columnDatas) {
        invalidate();
    }

    public void setDataType(int dataType, long startTimeSecond, long endTimeSecond) {
        // Needs the canvas and rectWidth that onMeasure sets; called earlier it does nothing.
        if (canvas == null) {
            return;
        }

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        LogUtils.e("debug===dataType===>" + dataType);
        // Both values are formatted as epoch milliseconds.
        LogUtils.e("debug===startTimeSecond===>" + dateFormat.format(startTimeSecond));
        LogUtils.e("debug===endTimeSecond===>" + dateFormat.format(endTimeSecond));

        // Whole days between the two times, truncated: a 7.5-day span in milliseconds gives 7.5 *
        // 86400000 / 86400 / 1000 = 7.
        int count = (int) ((endTimeSecond - startTimeSecond) / (long) (24 * 3600) / 1000L);

        centerIndex = visibleItemCount / 2;

        selectIndex = 0;

        /***
         * 初始化数据
         */
        flagDataList.clear();
        // Adds centerIndex + count entries. Entry 0 sits in the centre slot, dated count days
        // after the start, and each next entry is one slot further left and one day earlier. With
        // count 7, slots run from 5 down to -6 and days from 7 down to -4, so entries left of slot
        // 0 start off screen.
        for (int i = centerIndex, c = count; i > -count; i--, c--) {
            RectF rectF = new RectF(i * rectWidth, 0, (i + 1) * rectWidth, totalH);
            flagDataList.add(new FlagData(rectF, dateFormat.format(new Date(c * 3600 * 24 * 1000L + startTimeSecond))));
        }

        /***
         * 执行绘制动作
         */
        {
            clearCanvas();
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            // Draws the first frame with no offset: entries 0 to centerIndex as full-height bars
            // in the default Paint colour, each with its full date label.
            paint.setTextAlign(Paint.Align.CENTER);
            // Reads entries 0 to centerIndex, so the list needs at least centerIndex + 1 entries.
            // With count 0, only centerIndex are added, so reading stops at the end of the list.
            for (int index = centerIndex; index >= 0; index--) {
                if (centerIndex - index >= flagDataList.size()) {
                    break;
                }
                FlagData flagData = flagDataList.get(centerIndex - index);
                RectF rectF = new RectF(flagData.rectF);
                rectF.left += 3;
                rectF.right -= 3;
                rectF.bottom -= getResources().getDimension(R.dimen.text_size30);
                canvas.drawRect(rectF, paint);
                canvas.drawText(flagData.date, rectF.centerX(), rectF.bottom + 20, paint);
            }
            drawCenterLine();
            invalidate();
        }
    }

    /**
     * Holds one day bar: rectF is its untranslated home slot and date is its yyyy-MM-dd text.
     */
    private static class FlagData {
        RectF rectF = null;
        String date;
        ColumnData columnData;

        public FlagData(RectF rectF, ColumnData columnData) {
            this.rectF = rectF;
            this.columnData = columnData;
        }

        public FlagData(RectF rectF, String date) {
            this.rectF = rectF;
            this.date = date;
        }
    }

}
