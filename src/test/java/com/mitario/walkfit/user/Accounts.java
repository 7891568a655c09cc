package com.mitario.walkfit.user;

import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.Wait;
import com.mitario.walkfit.net.OkHttp;
import com.mitario.walkfit.net.params.RegisterParam;
import com.mitario.walkfit.user.dto.InfoDTO;
import com.mitario.walkfit.utils.SPHelper;
import com.mitario.walkfit.utils.UserUtils;
import com.selviro.net.dto.base.DataMessageDTO;
import com.selviro.net.response.RequestListener;

import walkfit.standin.StandInServer;

/** Registers a phone or email account at the stand-in server and stores its login, as the register screens do. */
public final class Accounts {
    public static void loggedIn(StandInServer server, String account) {
        server.codes.put(account, "654321");
        RegisterParam param = new RegisterParam();
        if (account.contains("@")) param.setEmail(account);
        else param.setPhone(account);
        param.setCode("654321");
        param.setPassword("secret1");
        new OkHttp(MyApp.getApplication()).register(param, new RequestListener<DataMessageDTO<InfoDTO>>(false) {
            @Override
            public void onSuccess(DataMessageDTO<InfoDTO> dto) {
                SPHelper.put("sphelper_info", dto.getData().getInfo());
                SPHelper.put("sphelper_token", dto.getData().getToken());
            }
        });
        // The token is written only inside the callback, so this wait keeps callers from going on
        // before the login is saved.
        Wait.until(UserUtils::isLogin);
    }
}
