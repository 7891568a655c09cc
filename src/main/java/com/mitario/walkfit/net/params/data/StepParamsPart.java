/*
 * Per-date step record with daily totals for steps, duration, calorie and distance, plus a list of
 * entries that each give a mode, a time offset and that entry's own steps, distance, calorie and
 * duration.
 */
package com.mitario.walkfit.net.params.data;

import java.util.List;

public class StepParamsPart extends BaseParamPart{
    // 运动步数
    public int steps;
    //持续时间
    public int duration;
    //热量
    public int calorie;
    //距离
    public int distance;

    public List<PartStringBean> partString;

    public static class PartStringBean {
        // 模式
        public int mode;
        //当前时间的时间偏移量
        public int timeOffset;
        //距离
        public int distance;
        //步数
        public int steps;
        //热量
        public int calorie;
        //持续时间
        public int duration;
    }
}
