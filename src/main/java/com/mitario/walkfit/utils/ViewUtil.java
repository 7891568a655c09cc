/*
 * Draws a scroll view or a linear layout into a bitmap, including content beyond the visible area,
 * and hands the result to ImageUtil.compressImage.
 */
package com.mitario.walkfit.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

public class ViewUtil {
    public static Bitmap getBitmapByView(NestedScrollView v) {
        // The height is the sum of the children's laid-out heights, so a scroll view is captured
        // at its full content height. createBitmap throws IllegalArgumentException if either width
        // or height is zero.
        int h = 0;
        Bitmap bitmap;
        // 获取子View实际高度
        for (int i = 0; i < v.getChildCount(); i++) {
            h += v.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(v.getWidth(), h,
                Bitmap.Config.RGB_565);
        // RGB_565 uses two bytes per pixel and has no alpha, so transparent areas do not survive
        // the capture.
        final Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return ImageUtil.compressImage(bitmap);
    }

    public static Bitmap getBitmapByView(LinearLayout layout) {
        int h = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            h += layout.getChildAt(i).getHeight();
        }
        // ARGB_8888 keeps alpha, at four bytes per pixel. The children's heights are summed, which
        // matches a vertical layout.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return ImageUtil.compressImage(bitmap);
    }
}
