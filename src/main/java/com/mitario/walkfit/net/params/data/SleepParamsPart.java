/*
 * Per-date sleep record with awake, light and deep totals, start and end time offsets, and a list
 * of entries that each pair a time offset with a sleep mode.
 */
package com.mitario.walkfit.net.params.data;

import java.util.List;

public class SleepParamsPart extends BaseParamPart{

    public int itemCount;
    // 清醒、浅睡、深睡
    public int awake;
    public int light;
    public int deep;
    // 睡眠开始时间的时间偏差
    public int startTimeOffset;
    // 睡眠结束时间的时间偏差
    public int endTimeOffset;

    public List<PartStringBean> partString;

    public static class PartStringBean {
        // 当前时间的时间偏移量
        public int timeOffset;
        // 睡眠模式
        public int mode;
    }
}
