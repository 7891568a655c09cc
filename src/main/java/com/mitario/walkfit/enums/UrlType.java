package com.mitario.walkfit.enums;

/**
 * 文件类型
 */
public enum UrlType {
    /**
     * valueOf needs the exact upper-case name; unmatched strings throw IllegalArgumentException.
     */
    IMAGE,//图片
    VIDEO,//视频
    VOICE,//语音
    FILE,//文件
    APK,//安装包
    HTML//网页
}
