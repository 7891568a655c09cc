/*
 * Request parameters for one sport session: its date, mode, duration, calorie and distance totals,
 * plus a list of GPS points in latitude and longitude; it has no encrypted form.
 */
package com.mitario.walkfit.net.params.data;

import com.selviro.net.param.base.BaseParam;

import java.util.ArrayList;
import java.util.List;

public class SportParams extends BaseParam {

    /**
     * 日期
     **/
    public String date;
    //运动项目类型
    public int  mode;
    //持续时长
    public int duration;
    //总热量
    public int calorie;
    //总距离
    public float distance;

    // gps数据
    public List<PartString> partString=new ArrayList<>();

    @Override
    public String getAES() {
        return null;
    }

    public static class PartString {
        //纬度
        public double latitude;
        //经度
        public double longitude;
    }


}
