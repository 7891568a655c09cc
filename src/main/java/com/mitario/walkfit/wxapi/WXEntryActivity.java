/*
 * Passes the WeChat SDK result carried by this screen's intent to onResp through handleIntent,
 * then closes at once. onResp gives the code of a successful auth reply to the listener held by
 * WxLoginUtils. Any other reply is reported as a failure. With no listener set, the reply is
 * dropped.
 */
package com.mitario.walkfit.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.mitario.walkfit.MyApp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat opens this screen with its answer to a sign-in request; the code goes to WxLoginUtils.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WxLoginUtils.WxLogin wxLogin = WxLoginUtils.getInstance().getWxLogin();
        if (wxLogin == null) return;
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ERR_OK) {
            wxLogin.loginSuccess(((SendAuth.Resp) resp).code);
        } else {
            wxLogin.loginFail();
        }
    }
}
