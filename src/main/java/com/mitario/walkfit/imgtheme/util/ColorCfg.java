package com.mitario.walkfit.imgtheme.util;

/**
 * bmp 图片色彩通道信息
 *
 */
public enum ColorCfg {

    // 颜色通道
    RGB_565,


}
