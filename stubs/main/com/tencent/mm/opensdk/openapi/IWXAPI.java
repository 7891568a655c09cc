// Stand-in for the WeChat open SDK (a sign-in service, not rebuilt here): only what the app calls.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
