/*
 * Registers a new account by phone number: the user asks for a verification code, then submits
 * phone, code and password. getCode and register both check the fields locally before calling the
 * backend. A successful code request starts a countdown on the code button, and a successful
 * registration saves the credentials and signs the user straight in. showLogin stores the returned
 * profile and token under the same SPHelper keys that LoginActivity uses, and the saved account
 * and password later fill LoginActivity's fields.
 */
package com.mitario.walkfit.user;

import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys.module.utils.ActivityCollectorUtils;
import com.ys.module.utils.AppUtils;
import com.ys.module.utils.MyCountTimer;
import com.ys.module.utils.StringUtils;
import com.selviro.net.dto.base.DataMessageDTO;
import com.selviro.net.response.RequestListener;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.ble.utils.ToastHelper;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.net.params.RegisterParam;
import com.mitario.walkfit.net.params.VerifyCodeParam;
import com.mitario.walkfit.sharedpreferences.LoginInfo;
import com.mitario.walkfit.user.dto.InfoDTO;
import com.mitario.walkfit.utils.EmptyUtil;
import com.mitario.walkfit.utils.PswdUtil;
import com.mitario.walkfit.utils.SPHelper;

import java.util.HashMap;

public class PhoneRegisterActivity extends BaseActivity {


    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.view_login_top)
    View view_login_top;
    /**
     * Set by initTop and read only there, for the screen width.
     */
    Display display;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.et_pswd)
    EditText et_pswd;

    @Override
    public boolean isDisableStatusBar() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_phone_register;
    }

    @Override
    protected void init() {
        initTop();
    }

    @OnClick({R.id.iv_eye, R.id.btn_register, R.id.tv_login,R.id.tv_phone_register
    ,R.id.btn_code})
    void click(View v) {

        switch (v.getId()) {
            case R.id.btn_register:
                register();
                break;
            case R.id.iv_eye:
                // Each tap flips the eye icon's selected state, and PswdUtil shows or hides the
                // password to match.
                iv_eye.setSelected(!iv_eye.isSelected());
                PswdUtil.setPswdVisible(iv_eye.isSelected(), et_pswd);
                break;
            // tv_login opens LoginActivity and tv_phone_register opens EmailRegisterActivity;
            // neither one finishes this screen.
            case R.id.tv_login:
                showActivity(LoginActivity.class);
                break;
            case R.id.tv_phone_register:
                showActivity(EmailRegisterActivity.class);
                break;
            case R.id.btn_code:
                getCode();
                break;
        }

    }



    //获取验证码
    private void getCode() {

        // Only the phone number is needed here. The same input_phone_text message is shown whether
        // the field is empty or fails the phone check.
        String account = et_account.getText().toString().trim();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(account, getString(R.string.input_phone_text));

        String errStr = EmptyUtil.isEmpty(hashMap);

        if (errStr == null) {

            if (!StringUtils.isPhone(account)) {
                ToastHelper.getToastHelper().show(R.string.input_phone_text);
                return;
            }

            VerifyCodeParam verifyCodeParam=new VerifyCodeParam();
            verifyCodeParam.setAccount(account);
            verifyCodeParam.setType("register");

            // The countdown starts only after the server accepts the request, so a failed send
            // starts no countdown.
            getHttp().sendVerifyCode(verifyCodeParam, new RequestListener<DataMessageDTO>() {
                @Override
                public void onSuccess(DataMessageDTO dataMessageDTO) {
                    //开始倒计时
                    new MyCountTimer(btn_code).start();
                }
            });

        } else {
            ToastHelper.getToastHelper().show(errStr);
        }
    }


    //手机号注册
    private void register() {
        String account = et_account.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String pswd = et_pswd.getText().toString().trim();

        // The same map-based empty check as in getCode, extended to the code and password; a null
        // result means all three are filled in.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(account, getString(R.string.input_phone_text));
        hashMap.put(code, getString(R.string.input_code_text));
        hashMap.put(pswd, getString(R.string.input_pswd_text));

        String errStr = EmptyUtil.isEmpty(hashMap);

        if (errStr == null) {

            // The code is checked only for being non-empty, and its correctness is left to the
            // server. A password of five characters after trimming, such as "abc12", is rejected
            // here.
            if (!StringUtils.isPhone(account)) {
                ToastHelper.getToastHelper().show(R.string.input_vaild_phone_text);
                return;
            }
            if (pswd.length() < 6) {
                ToastHelper.getToastHelper().show(R.string.input_vaild_pswd_text);
                return;
            }

            RegisterParam registerParam=new RegisterParam();
            registerParam.setPhone(account);
            registerParam.setCode(code);
            // The device identifier and description go with the registration, as they do with
            // LoginActivity's requests.
            registerParam.setDeviceId(AppUtils.getIMEI(this));
            registerParam.setDeviceInfo(AppUtils.getDeviceInfo(this));
            registerParam.setPassword(pswd);

            getHttp().register(registerParam, new RequestListener<DataMessageDTO<InfoDTO>>() {
                @Override
                public void onSuccess(DataMessageDTO<InfoDTO> dataMessageDTO) {

                    // Saved under the key LoginActivity.init reads, so the new credentials fill
                    // the login fields next time; this happens only after the server accepts the
                    // registration.
                    SPHelper.put("sphelper_login_account",new LoginInfo(account,pswd));
                    showLogin(dataMessageDTO.getData());

                }
            });
        } else {
            ToastHelper.getToastHelper().show(errStr);
        }

    }

    //登录成功
    private void showLogin(InfoDTO infoDTO) {
        // Unlike LoginActivity.showLogin, this sets no guest record aside; the current user is
        // overwritten directly with the new profile and token.
        SPHelper.put("sphelper_info", infoDTO.getInfo());
        SPHelper.put("sphelper_token", infoDTO.getToken());

        // Other activities tracked by ActivityCollectorUtils are asked to finish before
        // HomeActivity opens and this screen closes.
        ActivityCollectorUtils.finishOther(this);

        showActivity(HomeActivity.class);
        finish();
    }


    private void initTop() {
        // Same sizing as LoginActivity.initTop: height is the width times 2217 divided by 3726 in
        // integer math, so a 720-pixel-wide display gives 428.
        display = getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams layoutParams = view_login_top.getLayoutParams();
        layoutParams.width = display.getWidth();
        layoutParams.height = display.getWidth() * 2217 / 3726;
        view_login_top.setLayoutParams(layoutParams);

    }

}
