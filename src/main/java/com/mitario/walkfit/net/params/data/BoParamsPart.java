/*
 * Date-stamped record carrying one integer count; the heart rate record extends it.
 */
package com.mitario.walkfit.net.params.data;

public class BoParamsPart extends BaseParamPart{
    // 数值
    public int count;
}
