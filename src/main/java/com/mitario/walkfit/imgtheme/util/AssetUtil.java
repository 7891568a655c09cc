package com.mitario.walkfit.imgtheme.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads files of the app's assets.
 */
public class AssetUtil {

    /** The bytes of an asset; empty when it cannot be read. */
    public static byte[] getByteStream(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /** An image asset as a bitmap, or null. */
    public static Bitmap getImageFromAssetsFile(Context context, String name) {
        byte[] bytes = getByteStream(context, name);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
