// Stand-in for the WeChat open SDK (a sign-in service, not rebuilt here): WeChat answers an
// authorisation request by opening the app's wxapi.WXEntryActivity with the response in its extras
// ("_wxapi_baseresp_errcode", "_wxapi_sendauth_resp_token").
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Builds an IWXAPI that launches WeChat's entry activity with the auth scope, and turns a
 * returning intent's extras into a SendAuth.Resp.
 */
public final class WXAPIFactory {

    /**
     * checkSignature is ignored here; the public SDK uses it to check WeChat's signing.
     */
    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return id != null && id.equals(appId);
            }

            @Override
            public boolean sendReq(BaseReq req) {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
                Intent intent = new Intent().setClassName("com.tencent.mm", "com.tencent.mm.plugin.base.stub.WXEntryActivity")
                        .putExtra("_wxapi_command_type", 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (req instanceof SendAuth.Req) intent.putExtra("_wxapi_sendauth_req_scope", ((SendAuth.Req) req).scope);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("_wxapi_baseresp_errcode")) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", -1);
                resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
