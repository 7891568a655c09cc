// Stand-in for the WeChat open SDK (a sign-in service, not rebuilt here): WeChat answers an
// authorisation request by opening the app's wxapi.WXEntryActivity with the response in its extras
// ("_wxapi_baseresp_errcode", "_wxapi_sendauth_resp_token").
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
