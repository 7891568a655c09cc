/*
 * Request parameters carrying a start and end date string, with no encrypted form.
 */
package com.mitario.walkfit.net.params;

import com.selviro.net.param.base.BaseParam;

public class QueryDateParams extends BaseParam {

    public String start;
    public String end;

    @Override
    public String getAES() {
        return null;
    }
}
