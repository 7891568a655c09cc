/*
 * Date-stamped record holding the high and low blood pressure readings as integers.
 */
package com.mitario.walkfit.net.params.data;

public class BpParamsPart extends BaseParamPart{
    // 高压
    public int bpH;
    // 低压
    public int bpL;
}
