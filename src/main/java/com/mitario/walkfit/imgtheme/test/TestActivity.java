/*
 * On each tap of its image, this test screen builds an RGB565 BMP byte array from a bundled image
 * and wraps a bundled binary in the same BMP header. It then logs how the two compare in 16-byte
 * groups, followed by the counts of matching and differing groups. init does nothing, iv_test is
 * set by TestActivity_ViewBinding, and DevImageUtils also shows the converted bitmap in that view.
 */
package com.mitario.walkfit.imgtheme.test;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.blue.utils.BleUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.imgtheme.util.AssetUtil;
import com.mitario.walkfit.imgtheme.util.ColorCfg;
import com.mitario.walkfit.imgtheme.util.DevImageUtils;

public class TestActivity extends BaseActivity {

    @BindView(R.id.iv_test)
    ImageView iv_test;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_img_theme_text;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.iv_test)
    void click(){
        Bitmap initBitmap = AssetUtil.getImageFromAssetsFile(this,"ico_img_theme-24.bmp");
        // Both arrays begin with the 54-byte BMP header, so the headers are compared too.
        byte[] localImg = DevImageUtils.getInstance().bitmap2RGB(iv_test, initBitmap, initBitmap.getWidth(), initBitmap.getHeight(), ColorCfg.RGB_565);

        byte[] deviceImg = DevImageUtils.readBuffer(this,"bin-16.bin",initBitmap.getWidth(), initBitmap.getHeight());
        Log.e("localImg文件大小", ""+localImg.length);
        Log.e("localImg文件大小", ""+deviceImg.length);

        int sameCount = 0;
        int diffCount = 0;

        // 按16字节一组比较本地生成的数据与设备数据
        for (int j=0;j<localImg.length;j=j+16){
            byte[] b1,b2;
            // The last group may be shorter than 16 bytes. When deviceImg ends before j, b2 is
            // empty and Math.min keeps the copy's start index in bounds, so that group counts as
            // different.
            if ((j+16)>localImg.length){
                b1 = new byte[localImg.length-j];
            }else {
                b1 = new byte[16];
            }

            if ((j+16)>deviceImg.length){
                b2 = new byte[Math.max(0, deviceImg.length-j)];
            }else {
                b2 = new byte[16];
            }

            System.arraycopy(localImg,j,b1,0,((j+16)>localImg.length)? (localImg.length-j) :16);
            System.arraycopy(deviceImg,Math.min(j, deviceImg.length),b2,0,((j+16)>deviceImg.length)? Math.max(0, deviceImg.length-j) :16);

            boolean isSame = toHexString(b1).equals(toHexString(b2)) ;
            if (isSame){
                sameCount++;
            }else {
                diffCount++;
            }
            // The group index is logged in hex, so j = 160 is logged as "a".
            Log.e("localImg文件大小"+Integer.toHexString(j/16),"是否相同："+isSame);
            Log.e("localImg文件大小"+Integer.toHexString(j/16),""+toHexString(b1));
            Log.e("localImg文件大小"+Integer.toHexString(j/16),""+toHexString(b2));
        }
        Log.e("localImg文件大小","相同数据组："+sameCount+"不相同数据："+diffCount);
    }


    /**
     * Joins the BleUtils.toHexString form of each byte, each followed by a space, and then
     * upper-cases the whole string.
     */
    public static String toHexString(byte[] buffer) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buffer.length; i++) {
            sb.append(BleUtils.toHexString(buffer[i])+" ");
        }
        return sb.toString().toUpperCase();
    }
}
