/*
 * Bundles lists of step, sleep, heart rate, blood oxygen, blood pressure and temperature records
 * into one request. Each list starts empty, so callers can add to it without a null check, and the
 * request has no encrypted form.
 */
package com.mitario.walkfit.net.params.data;

import com.selviro.net.param.base.BaseParam;

import java.util.ArrayList;
import java.util.List;

public class UploadDataParams extends BaseParam {
//    步数详情列表

    public List<StepParamsPart> step = new ArrayList<>();
//睡眠详情列表

    public List<SleepParamsPart> sleep = new ArrayList<>();
//    心率详情列表

    public List<HrParamsPart> hr = new ArrayList<>();
//    血氧详情列表

    public List<BoParamsPart> bo = new ArrayList<>();
//    血压详情列表

    public List<BpParamsPart> bp = new ArrayList<>();
//    体温详情列表

    public List<TempParamsPart> temp = new ArrayList<>();



    @Override
    public String getAES() {
        return null;
    }
}
