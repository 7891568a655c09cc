/*
 * Builds BMP-format byte arrays. bitmap2RGB converts a bitmap into RGB_565 pixel bytes with each
 * byte pair swapped, and readBuffer wraps raw asset bytes unchanged. Both prepend Rgb565Util
 * headers, with the file header at offset 0, the info header at 14 and the pixels from 54. The
 * single instance keeps the last converted pixel array in imageByteArray, which every call
 * overwrites.
 */
package com.mitario.walkfit.imgtheme.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import java.nio.ByteBuffer;

public class DevImageUtils {

    private byte[] imageByteArray = null;
    private static DevImageUtils instance = new DevImageUtils();

    private DevImageUtils() {
    }

    public static DevImageUtils getInstance() {
        return instance;
    }

    public byte[] bitmap2RGB(ImageView imageView, Bitmap bitmap, int w, int h, ColorCfg colorCfg) {
        int size = bitmap.getWidth() * bitmap.getHeight();
        int[] pixles = new int[size];

        bitmap.getPixels(pixles, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        switch (colorCfg) {
            case RGB_565:
                // createBitmap reads w × h colors from pixles and fails if the source bitmap holds
                // fewer pixels than that.
                bitmap = Bitmap.createBitmap(pixles, w, h, Bitmap.Config.RGB_565);
                break;
        }
        imageView.setImageBitmap(bitmap);
        //byte的个数
        int bytes = bitmap.getByteCount();

        Log.e("localImg文件大小",  "debug===分配的数据长度是:" + bytes);

        ByteBuffer byteBuffer = ByteBuffer.allocate(bytes);
        bitmap.copyPixelsToBuffer(byteBuffer);
        imageByteArray=byteBuffer.array();

        // 交换相邻两个字节的顺序
        for (int i = 0; i < imageByteArray.length-1; i = i + 2) {
            byte temp = imageByteArray[i];
            imageByteArray[i] = imageByteArray[i + 1];
            imageByteArray[i + 1] = temp;
        }
        byte[] bmpFileHead = Rgb565Util.addBMPImageHeader(54 + imageByteArray.length);
        byte[] bmpInfoHead = Rgb565Util.addBMPImageInfosHeader(w, h, imageByteArray.length);
        byte[] bmpCode = new byte[imageByteArray.length + 54];

        System.arraycopy(bmpFileHead, 0, bmpCode, 0, bmpFileHead.length);
        System.arraycopy(bmpInfoHead, 0, bmpCode, 14, bmpInfoHead.length);
        System.arraycopy(imageByteArray, 0, bmpCode, 54, imageByteArray.length);

        return bmpCode;
    }

    /**
     * 读取bin的内容
     */
    public static byte[] readBuffer(Context resources, String pathName, int w, int h) {
        byte[] buffer = AssetUtil.getByteStream(resources, pathName);
        // 构建BMP图片
        byte[] bmpFileHead = Rgb565Util.addBMPImageHeader(buffer.length + 54);
        byte[] bmpInfoHead = Rgb565Util.addBMPImageInfosHeader(w, h, buffer.length);

        byte[] bmpCode = new byte[buffer.length + 54];

        System.arraycopy(bmpFileHead, 0, bmpCode, 0, bmpFileHead.length);
        System.arraycopy(bmpInfoHead, 0, bmpCode, 14, bmpInfoHead.length);
        System.arraycopy(buffer, 0, bmpCode, 54, buffer.length);

        return bmpCode;
    }
}
