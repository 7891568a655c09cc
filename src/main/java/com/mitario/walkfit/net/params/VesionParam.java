/*
 * Request parameter holding a platform flag and an app id; getAES joins them with the inherited
 * url as key=value parts, encrypts the result and returns it as hex text.
 */
package com.mitario.walkfit.net.params;

import com.ys.module.encrypt.AESUtils;
import com.ys.module.utils.StringUtils;
import com.selviro.net.param.base.BaseParam;
import com.mitario.walkfit.enums.YN;

public class VesionParam extends BaseParam {
    public YN isIos;
    public String appId;

    @Override
    public String getAES() {
        // Both isIos and appId must be set before this runs, since toString is called on each.
        String isIosPart = "isIos=" + StringUtils.nullTanst(isIos.toString());
        String appIdPart = "appId=" + StringUtils.nullTanst(appId.toString());
        return AESUtils.parseByte2HexStr(AESUtils.encrypt(AESUtils.encryptFirsth(url, isIosPart, appIdPart)));
    }
}
