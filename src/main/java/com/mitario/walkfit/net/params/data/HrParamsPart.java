/*
 * Count record with an added integer heart rate type, inheriting its date and count.
 */
package com.mitario.walkfit.net.params.data;

public class HrParamsPart extends BoParamsPart{
    // 心率类型
    public int type;
}
