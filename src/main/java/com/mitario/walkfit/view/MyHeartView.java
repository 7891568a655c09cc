/*
 * Draws a half-circle gauge: a thin white outer arc with evenly spaced number labels, one or two
 * thick progress arcs inside it, and the current value with its unit text in the middle. onMeasure
 * sizes the geometry from the measured width and height, and onDraw draws the static scale first
 * and then the value-dependent parts on top. The public setters store values and call invalidate
 * so the next onDraw picks them up. All drawing shares one Paint, which is rebuilt or reconfigured
 * before each part.
 */
package com.mitario.walkfit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class MyHeartView extends View {
    //新渐变颜色
    private String startColor = "#33d24e";
    private String centerColor1 = "#f8e71c";
    private String centerColor2 = "#ff9500";
    private String endColor = "#ff4e65";

    /**
     * Upper end of the scale; setProgress clamps the main value to it, and the arc sweep and label
     * values are fractions of it.
     */
    private float maxProgress = 200.0f;
    private String tips = "";
    private float progress = 0.0f;

    private float progress2 = 0.0f;
    /**
     * Must be greater than zero before the view is measured, or the 0.5 factor in initValues can
     * leave it with width zero.
     */
    private int otherValue = 0;//第二个数值，非0时显示在主数值后
    private boolean isShowInt = true;//显示整型

    private Paint mPaint;
    private int len;
    private SweepGradient gradientColors;
    private int inCircleRedius = 0;//圆的半径
    private int inCircleWidth = 50;//圆的宽度
    private int viewWidth;
    private int viewHeight;
    private int[] centerPoint = new int[2];//圆心坐标
    private int startAngle = 0;//起始角度
    private int allAngle = 0;//总共角度
    private int figureCount = 5;//标尺个数
    private String dataUnitText="";//单位文本

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setShowInt(boolean showInt) {
        isShowInt = showInt;
    }

    public MyHeartView(Context context) {
        this(context, null);
    }

    public MyHeartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setDataUnitText(String dataUnitText) {
        this.dataUnitText = dataUnitText;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        initValues();
    }

    private void initValues() {
        // Worked example with a 600x400 view: len 400, centre (300, 340), inner radius 200, so the
        // outer arc radius is 250 and the labels sit at radius 280.
        len = Math.min(viewWidth, viewHeight);
        centerPoint[0] = viewWidth / 2;
        // The centre is pushed 140px below the middle because only the upper half of the circle is
        // drawn.
        centerPoint[1] = viewHeight / 2+140;
        inCircleRedius = len / 2;
        // Canvas angles run clockwise from three o'clock, so a start of 180 with a sweep of 180
        // traces the top half from left to right.
        startAngle = 180;
        allAngle = 180;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStatic(canvas);
        drawDynamic(canvas);  //动态部分
    }

    private void drawStatic(Canvas canvas) {
        drawFigure(canvas, figureCount);
    }

    //绘制外圈弧线和标尺上文字
    private void drawFigure(Canvas canvas, int count) {
        // A fresh Paint drops the shader, typeface and text settings left over from the previous
        // frame's dynamic drawing.
        init();
        mPaint.setStrokeWidth(6);
        mPaint.setColor(Color.WHITE);

        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(new RectF(centerPoint[0] - inCircleRedius - inCircleWidth, centerPoint[1] - inCircleRedius - inCircleWidth, centerPoint[0] + inCircleRedius + inCircleWidth, centerPoint[1] + inCircleRedius + inCircleWidth), startAngle, allAngle, false, mPaint);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {

            // With count 5 and maxProgress 200 the step is 50, giving labels 0, 50, 100, 150 and
            // 200.
            float figImageAngle = maxProgress / (count * 1.0f - 1.0f);  //每个刻度的数值间隔

            // Label i sits at i quarters of the 180-degree span, at 180, 225, 270, 315 and 360
            // degrees, where 270 is straight above the centre.
            int angel = (int) (allAngle / ((count - 1) * 1.0f) * i);
            int[] figImagePoint = getPointFromAngleAndRadius(angel + startAngle, inCircleRedius + 80);//运算点数

            // draw text
            mPaint.setTextSize(22);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.save();
            canvas.drawText("" + (int) (figImageAngle * i), figImagePoint[0], figImagePoint[1], mPaint);
            canvas.restore();
        }
    }

    private void drawDynamic(Canvas canvas) {
        //设置圆心文字

        drawCurrentProgressTv(progress, canvas);

        drawProgress(progress, canvas);

        drawProgress2(progress2, canvas);
    }

    //圆心数值和单位文字
    private void drawCurrentProgressTv(float progress, Canvas canvas) {
        mPaint.setStrokeWidth(8);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(22);
        mPaint.setTextSize(100);
        mPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
        String txt ;
        if(isShowInt){
            // The int cast truncates, so 72.6 shows as 72.
            txt = (int) progress+"";
        }else {
            txt = progress+"";
        }
        if (otherValue!=0)
            txt =txt + "/"+otherValue;
        canvas.drawText(txt, centerPoint[0], centerPoint[1], mPaint);//word position

        // The width is measured at the 100px size, before the paint shrinks to 40, so the unit
        // starts about half the number's width to the right of centre.
        TextPaint textPaint=new TextPaint();
        textPaint.setTextSize(mPaint.getTextSize());
        float textLen=textPaint.measureText(txt);
        mPaint.setTextSize(40);
        mPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(" "+dataUnitText, centerPoint[0]+textLen/2, centerPoint[1], mPaint);//word position
    }

    private void drawProgress(float progress, Canvas canvas) {
        float percent = progress / maxProgress;
        // Example: progress 100 of 200 gives percent 0.5 and a 90-degree sweep starting from the
        // left end.
        int sweepAngle = (int) (allAngle * percent);
        // Works out to 41 for the default width of 50, because the int cast truncates 41.67.
        int stokenWidth = (int) (inCircleWidth / (float) 1.2);
        drawCircleWithRound(startAngle, sweepAngle, stokenWidth, inCircleRedius, canvas, "progress");
    }

    private void drawProgress2(float progress2, Canvas canvas) {
        float percent = progress2 / maxProgress;
        int sweepAngle = (int) (allAngle * percent);
        int stokenWidth = (int) (inCircleWidth / (float) 1.2);
        // The second arc sits at 1/1.2 of the main radius, which is 166 for a radius of 200, so it
        // nests inside the main arc.
        int R = (int) (inCircleRedius / (float) 1.2);
        drawCircleWithRound(startAngle, sweepAngle, stokenWidth, R, canvas, "progress");
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress, String tips) {
        init();
        // Only the upper bound is enforced; a negative value gives a negative sweep.
        this.progress = progress > maxProgress ? maxProgress : progress;
        this.tips = tips;
        invalidate();
    }
    public void setProgress(float progress, float progress2, int otherValue) {
        init();
        this.progress = progress > maxProgress ? maxProgress : progress;
        // Unlike the main value, progress2 is stored as given with no clamp.
        this.progress2 = progress2;
        this.otherValue=otherValue;
        invalidate();
    }

    /**
     * @param startAngle 开始角度
     * @param sweepAngle 扫过角度   根据progress计算
     * @param strokeWidth 圆的宽度
     * @param R 圆的半径
     */
    @SuppressLint("ResourceAsColor")
    private void drawCircleWithRound(int startAngle, int sweepAngle, int strokeWidth, int R, Canvas canvas, String type) {
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);

        // Clearing the shader means a later plain stroke falls back to the white colour set just
        // above.
        gradientColors = null;
        mPaint.setShader(gradientColors);

        //渐变色
        if(type == "progress" && progress > 0){

            int[] mColors1 = new int[] {
                    Color.parseColor(startColor),
                   Color.parseColor(centerColor1),
                    Color.parseColor(centerColor2),
                    Color.parseColor(endColor)
            };

            // The colours spread across canvas x 0 to 500 regardless of arc position; CLAMP keeps
            // the end colour beyond 500.
            LinearGradient shader = new LinearGradient(0,0,500,0,mColors1,null, Shader.TileMode.CLAMP);
            mPaint.setShader(shader);
        }

        canvas.drawArc(new RectF(centerPoint[0] - R, centerPoint[1] - R, centerPoint[0] + R, centerPoint[1] + R), startAngle, sweepAngle, false, mPaint);

    }

    private SweepGradient gradientColors() {
        if (gradientColors == null) {
            int[] color = new int[]{
                    Color.parseColor(startColor),
                    Color.parseColor(centerColor1),
                    Color.parseColor(centerColor2),
                    Color.parseColor(endColor),

                    Color.parseColor(startColor),
                    Color.parseColor(centerColor1),
                    Color.parseColor(centerColor2),
                    Color.parseColor(endColor),
            };
            // The gradient is built once and cached in the field until something resets it to
            // null, and the eight stops repeat the four colours twice around the circle.
            gradientColors = new SweepGradient(centerPoint[0], centerPoint[1], color, null);
            Matrix matrix = new Matrix();
            // Rotating by startAngle about the centre makes the sweep's first colour begin at the
            // arc's starting angle rather than at three o'clock.
            matrix.setRotate(startAngle, centerPoint[0], centerPoint[1]);
            gradientColors.setLocalMatrix(matrix);
        }
        return gradientColors;
    }


    //根据角度和半径计算圆上的点坐标
    private int[] getPointFromAngleAndRadius(int angle, int radius) {
        // Degrees are converted to radians; y grows downward on screen, so angles past 180 land
        // above the centre.
        double a = Math.PI * angle / 180;
        return new int[]{(int) (centerPoint[0] + radius * Math.cos(a)), (int) (centerPoint[1] + radius * Math.sin(a))};
    }
}
