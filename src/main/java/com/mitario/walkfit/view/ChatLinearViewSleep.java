/*
 * Draws a sleep timeline as filled bars across the view width, with the start and end clock times
 * written along the bottom. initValue(List) stores the records, formats their first and last
 * minute offsets as times, and invalidates. The next onDraw then reads the view size and works out
 * how many pixels one minute takes. Each pair of consecutive records becomes one bar whose width
 * is the minutes between them and whose colour follows the earlier record's mode (1, 2 or 3); mode
 * 0 leaves a gap. Offsets are minutes of the day, and a later offset smaller than an earlier one
 * is treated as crossing midnight.
 */
package com.mitario.walkfit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.gson.Gson;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.ble.utils.DateShowUtils;
import com.mitario.walkfit.databaseMoudle.sleep.DayMinuteSleepEntity;

import java.util.ArrayList;
import java.util.List;

public class ChatLinearViewSleep extends View {

    //最大的X轴点位
    private int maxValue = 3;
    /**
     * View size read from getWidth and getHeight on the first draw after new data, and not updated
     * at other times.
     */
    private int viewW, viewH;
    //画图区域的宽度
    private float linearW = 0;
    //Y轴最大高度
    private float linearH = 0;
    //x轴单位长度
    private float unitW = 0;

    /**
     * Records in drawing order. Each record's timeOffset is where its segment starts, and the next
     * record's offset is where that segment ends, so the last record only marks the end time.
     */
    List<DayMinuteSleepEntity> sleepList = new ArrayList<>();

    //当前绘制位置的X轴坐标
    private float upX = 0;
    //当前绘制位置的Y轴坐标
    private float upY = 0;
    private float uptwoX = 0;
    private float uptwoY = 0;
    //文字的大小
    private int textSize = 30;
    //文字内容
    private String startValue = "", endValue = "";

    /**
     * 线
     */
    private Paint paintLin;

    /**
     * 内容画笔
     */
    private Paint paintin;


    /**
     * 文字画笔
     */
    private Paint paint = new Paint();

    private boolean isTwo = false;
    private int textColor;
    /**
     * Fill colours for modes 1, 2 and 3, read from resources once when the view is created.
     */
    private int oneColor = getResources().getColor(R.color.deep_sleep_background);
    private int twoColor = getResources().getColor(R.color.somnolence_sleep_background);
    private int threeColor = getResources().getColor(R.color.sober_sleep_background);

    /**
     * Bar bottoms for each mode, in pixels from the top. initValue sets all three to linearH, so
     * every mode draws at the same height and only the colour tells the modes apart.
     */
    private float hOne = 0;
    private float hTwo = 0;
    private float hThree = 0;

    private int bitmapSize = 30;

    /**
     * The shorter constructors chain to the three-argument one, so every instance gets the same
     * paints and resource-based sizes.
     */
    public ChatLinearViewSleep(Context context) {
        this(context, null);
    }

    public ChatLinearViewSleep(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     */
    public ChatLinearViewSleep(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        paint.setAntiAlias(true);


        // 线
        paintLin = new Paint();
        paintLin.setStrokeWidth(2);
        paintLin.setFakeBoldText(false);
        //弹性画笔(画线需加)
        paintLin.setStyle(Paint.Style.STROKE);
        paintLin.setTypeface(Typeface.SANS_SERIF);
        paintLin.setAntiAlias(true);

        paintLin.setColor(Color.BLACK);
        // 内容
        paintin = new Paint();
        paintin.setAntiAlias(true);

        paintin.setStrokeWidth(0.01f);

        paintin.setStyle(Paint.Style.FILL);

        textColor = 0xFF333333;
        bitmapSize = (int) getResources().getDimension(R.dimen.DIMEN_30PX);
        // Dimensions are cast to whole pixels by truncation. textSize also sets how much height is
        // reserved below the bars for the labels.
        textSize = (int) getResources().getDimension(R.dimen.text_size20);


    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A unitW of zero means the sizes must be recomputed. initValue(List) resets it, and the
        // first draw after that recalculates. With an empty list it stays zero, so the calculation
        // runs again on every draw.
        if (unitW == 0) {
            initValue();
        }
        //内容
        canvasValue(canvas);
        canvasString(canvas);


    }


    /**
     * 画起始终止时间
     *
     * @param canvas
     */
    private void canvasString(Canvas canvas) {
        paint.setStrokeWidth(1);

        paint.setTextSize(textSize);

        paint.setColor(Color.BLACK);
        paint.measureText(startValue);
        float widthEnd = paint.measureText(endValue);

        // The start label is left-aligned at the plot's left edge, and the end label is
        // right-aligned by subtracting its measured width. Because linearW equals viewW, these x
        // positions reduce to 0 and viewW minus the width. The baseline is the view's bottom edge,
        // inside the textSize + 10 strip reserved below the bars.
        canvas.drawText(startValue, (viewW - linearW) / 2, viewH, paint);
        canvas.drawText(endValue, (viewW + linearW) / 2 - widthEnd, viewH, paint);


    }

    /**
     * 画数据内容
     *
     * @param canvas
     */
    private void canvasValue(Canvas canvas) {
        //起点X
        upX = (float) ((viewW - linearW) / 2);
        upY = 0;
        paint.setColor(Color.WHITE);
        // Walks consecutive pairs, so n records give n - 1 segments and a single record draws
        // nothing. upX advances by each segment's width whether or not the segment was filled,
        // which keeps later segments at their correct time positions.
        for (int i = 1; i < sleepList.size(); i++) {
            //起点睡眠类型
            int startType = sleepList.get(i - 1).getMode();

            //起点时间
            int startData = sleepList.get(i - 1).getTimeOffset();

            //终点时间
            int endData = sleepList.get(i).getTimeOffset();

            //两段时间的分钟数的差
            int time = 0;
            // Example: a start of 1380 and an end of 60 gives 1440 - 1380 + 60 = 120 minutes
            // across midnight. Equal offsets give a zero-width segment.
            if (endData >= startData) {
                time = endData - startData;
            } else {
                time = 24 * 60 - startData + endData;
            }

            // Mode 0 draws nothing. Any mode other than 0 to 3 keeps the height and colour left by
            // the previous segment in this draw.
            if (startType==1) {

                upY = hOne;

                paintin.setColor(oneColor);

            }else if(startType==2) {


                upY = hTwo;

                paintin.setColor(twoColor);

            }else if(startType==3) {

                upY = hThree;

                paintin.setColor(threeColor);

            }
            if(startType!=0){
                canvas.save();
                Path path = new Path();
                // The path outlines a rectangle from the top edge down to upY across the segment's
                // width. Starting one pixel left of upX makes each bar overlap the previous one by
                // a pixel.
                path.moveTo(upX-1, 0);

                path.lineTo(upX-1, upY);
                path.lineTo(upX + unitW * (time), upY);
                path.lineTo(upX + unitW * (time), 0);
                canvas.drawPath(path, paintin);
                canvas.restore();
            }

            upX = upX + unitW * (time);


        }


    }

    /**
     * 重新设置背景视图数据
     *
     */
    public void initValue(List<DayMinuteSleepEntity> listEn) {


        LogUtils.e("画图的睡眠数据："+new Gson().toJson(listEn));
        // The list is stored by reference, so later changes by the caller appear on the next draw.
        // It must not be empty, because the first and last records are read below.
        this.sleepList = listEn;
        //重置x轴单位长度，下次绘制时重新计算
        unitW = 0;
        //画开始结束文字
        startValue = DateShowUtils.showTime(getContext(), (listEn.get(0).getTimeOffset()) / 60, ((listEn.get(0).getTimeOffset())) % 60);
        // Each label splits a minute offset into hours and minutes before DateShowUtils.showTime
        // formats it; for example, 1410 becomes 23 and 30.
        endValue = DateShowUtils.showTime(getContext(), (listEn.get(listEn.size() - 1).getTimeOffset()) / 60, ((listEn.get(listEn.size() - 1).getTimeOffset())) % 60);

        // Schedules onDraw, where the zeroed unitW triggers the size recalculation.
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

    /**
     * Reads the current size, so it only gives useful values once the view is laid out. Before
     * that, the width is 0 and unitW comes out as 0 whenever the span is nonzero, so the next draw
     * tries again.
     */
    private void initValue() {

        viewW = getWidth();
        viewH = getHeight();
        linearW = viewW;
        // Reserves textSize plus 10 pixels at the bottom for the time labels. For example, a
        // height of 200 with textSize 20 leaves bars 170 pixels tall.
        linearH = viewH - textSize - 10;
        hOne = linearH;
        hTwo = linearH;
        hThree = linearH;

        if (sleepList.size() != 0) {
            //起点时间
            int startTime = sleepList.get(0).getTimeOffset();

            //终点时间
            int endTime = sleepList.get(sleepList.size() - 1).getTimeOffset();

            // Total span in minutes from the first to the last record. Equal offsets count as a
            // full day of 1440 minutes. Dividing the width by this span gives pixels per minute;
            // for example, 1320 to 420 gives 540 minutes, and 1080 pixels over that is 2 pixels
            // per minute.
            int allTime = 0;
            //两段时间的分钟数的差
            if (endTime > startTime) {
                allTime = endTime - startTime;
            } else {
                allTime = 24 * 60 - startTime + endTime;
            }

            //每一分钟的线的长度（单位宽度）
            unitW = linearW / allTime;


        }

    }

}
