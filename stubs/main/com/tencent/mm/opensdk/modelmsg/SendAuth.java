// Stand-in for the WeChat open SDK (a sign-in service, not rebuilt here): WeChat answers an
// authorisation request by opening the app's wxapi.WXEntryActivity with the response in its extras
// ("_wxapi_baseresp_errcode", "_wxapi_sendauth_resp_token").
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        /** The authorisation code the server trades for the user. */
        public String code;
    }
}
