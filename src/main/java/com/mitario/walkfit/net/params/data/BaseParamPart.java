/*
 * Base record for uploaded health entries, holding the date each entry belongs to.
 */
package com.mitario.walkfit.net.params.data;

public class BaseParamPart {
    // 日期
    public String date;
}
