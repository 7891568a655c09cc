/*
 * Date-stamped body temperature record holding the value as a float.
 */
package com.mitario.walkfit.net.params.data;

public class TempParamsPart extends BaseParamPart{
    //    体温值
    public float count;
}
