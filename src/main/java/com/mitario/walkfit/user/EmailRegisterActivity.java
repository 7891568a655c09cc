/*
 * Signs a user up by email. Both the code request and the sign-up first reject blank fields
 * through EmptyUtil and a bad email through StringUtils, showing a toast and stopping at the first
 * failure. A successful sign-up saves the login pair, info and token through SPHelper, then opens
 * HomeActivity and closes this screen. Other clicks open the login or phone sign-up screens or
 * toggle password visibility, and init sizes the header.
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

public class EmailRegisterActivity extends BaseActivity {


    @BindView(R.id.view_login_top)
    View view_login_top;

    @BindView(R.id.et_account)
    EditText et_account;

    @BindView(R.id.btn_code)
    Button btn_code;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.et_pswd)
    EditText et_pswd;

    @BindView(R.id.iv_eye)
    ImageView iv_eye;

    Display display;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_email_register;
    }

    @Override
    protected void init() {
        initTop();
    }

    /**
     * One handler serves five views; ButterKnife routes each click here and the view id picks the
     * action.
     */
    @OnClick({R.id.tv_login, R.id.btn_register, R.id.btn_code, R.id.tv_phone_register, R.id.iv_eye})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                showActivity(LoginActivity.class);
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.btn_code:
                getCode();
                break;
            case R.id.tv_phone_register:
                showActivity(PhoneRegisterActivity.class);
                break;
            // The icon's selected state flips first, and that new state decides whether the
            // password text is shown.
            case R.id.iv_eye:
                iv_eye.setSelected(!iv_eye.isSelected());
                PswdUtil.setPswdVisible(iv_eye.isSelected(), et_pswd);
                break;
        }
    }

    private void getCode() {

        String account = et_account.getText().toString().trim();

        // Each key is the typed text and each value the message to show if it is blank; a null
        // result means nothing is blank, otherwise the result is the message to toast.
        HashMap<String, String> map = new HashMap<>();
        map.put(account, getString(R.string.input_email_text));
        String empty = EmptyUtil.isEmpty(map);
        if (empty == null) {

            if (!(StringUtils.isEmail(account))) {
                ToastHelper.getToastHelper().show(R.string.input_vaild_email_text);
                return;
            }

            VerifyCodeParam param = new VerifyCodeParam();
            param.setAccount(account);
            // The type string marks this code request as register; ForgetPswdActivity sends verify
            // instead.
            param.setType("register");
            getHttp().sendVerifyCode(param, new RequestListener<DataMessageDTO>() {
                @Override
                public void onSuccess(DataMessageDTO dto) {
                    // The timer on btn_code starts only on success; nothing here handles a failed
                    // send.
                    new MyCountTimer(btn_code).start();
                }
            });
        } else {
            ToastHelper.getToastHelper().show(empty);
        }


    }

    private void register() {


        String account = et_account.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String pswd = et_pswd.getText().toString().trim();

        HashMap<String, String> map = new HashMap<>();
        map.put(account, getString(R.string.input_email_text));
        map.put(code, getString(R.string.input_code_text));
        map.put(pswd, getString(R.string.input_pswd_text));
        String empty = EmptyUtil.isEmpty(map);
        if (empty == null) {

            if (!(StringUtils.isEmail(account))) {
                ToastHelper.getToastHelper().show(R.string.input_vaild_email_text);
                return;
            }

            // Length is counted after trim, so 12345 is rejected while 123456 passes; no upper
            // limit is checked here.
            if (pswd.length() < 6) {
                ToastHelper.getToastHelper().show(R.string.input_vaild_pswd_text);
                return;
            }

            RegisterParam param = new RegisterParam();
            param.setEmail(account);
            param.setCode(code);
            param.setDeviceId(AppUtils.getIMEI(this));
            param.setDeviceInfo(AppUtils.getDeviceInfo(this));
            param.setPassword(pswd);
            getHttp().register(param, new RequestListener<DataMessageDTO<InfoDTO>>() {
                @Override
                public void onSuccess(DataMessageDTO<InfoDTO> dto) {
                    // The email and trimmed password are stored under sphelper_login_account
                    // before the returned data is handled.
                    SPHelper.put("sphelper_login_account", new LoginInfo(account, pswd));
                    showLogin(dto.getData());
                }
            });
        } else {
            ToastHelper.getToastHelper().show(empty);
        }
    }

    /**
     * Stores the info and token from the registration response, calls finishOther with this
     * activity, opens HomeActivity and then finishes this screen.
     */
    private void showLogin(InfoDTO dto) {
        SPHelper.put("sphelper_info", dto.getInfo());
        SPHelper.put("sphelper_token", dto.getToken());


        ActivityCollectorUtils.finishOther(this);
        showActivity(HomeActivity.class);
        finish();
    }

    /**
     * Stretches the header to the full display width and sets its height to width * 2217 / 3726 in
     * integer math; a 1080 px wide display gives 1080 * 2217 / 3726 = 642.
     */
    private void initTop() {
        display = getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams layoutParams = view_login_top.getLayoutParams();
        layoutParams.width = (display.getWidth());
        layoutParams.height = (int) (display.getWidth() * 2217 / 3726);
        view_login_top.setLayoutParams(layoutParams);
    }

    @Override
    public boolean isDisableStatusBar() {
        return true;
    }
}
