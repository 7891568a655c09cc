// Stand-in for the WeChat open SDK (a sign-in service, not rebuilt here): WeChat answers an
// authorisation request by opening the app's wxapi.WXEntryActivity with the response in its extras
// ("_wxapi_baseresp_errcode", "_wxapi_sendauth_resp_token").
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Asks WeChat; false when WeChat is not installed. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the intent and hands it to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
