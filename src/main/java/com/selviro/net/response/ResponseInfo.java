/*
 * The default OktCallback used by HttpUtils. For an unsuccessful server status, it broadcasts the
 * token-invalid action when the status is 1 or 111, and otherwise shows the server's message in a
 * toast.
 */
package com.selviro.net.response;

import android.content.Context;
import android.content.Intent;

import com.ys.module.toast.ToastTool;
import com.selviro.net.NetConfig;
import com.selviro.net.dto.base.MessageDTO;

//=======================================================================
//源文件: ResponseInfo.java
//=======================================================================
public class ResponseInfo extends OktCallback {


    public ResponseInfo(Context context, RequestListener RequestListener, Class<?>... cls) {
        super(context, RequestListener, cls);
    }

    @Override
    public void responseInfo(ReturnCodeType typeCode, MessageDTO obj) {
        // OktCallback reaches this only for SHOW_INFO, so typeCode is TOKEN or UNKNOW here.
        switch (typeCode){
            case TOKEN:
                Intent intent=new Intent(NetConfig.TOKEN_VAILD);
                // The broadcast carries only the action string and no extras.
                mContext.sendBroadcast(intent);
                break;

            default:
                // getType() maps 111 to UNKNOW, as it does any unlisted code, so the raw status is
                // checked to tell 111 apart.
                if(obj.getStatus() ==111){
                    Intent intent2=new Intent(NetConfig.TOKEN_VAILD);
                    mContext.sendBroadcast(intent2);
                }
                else{
                    ToastTool.showNormalShort(mContext, obj.getMsg());
                }
                break;
        }
    }
}
