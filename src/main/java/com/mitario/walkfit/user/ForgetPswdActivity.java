/*
 * Resets a forgotten password. A code is requested for an account that may be a phone number or an
 * email, then the account, code and new password go to the server through changePassword. Each
 * request first rejects blank fields through EmptyUtil and accounts that are neither phone nor
 * email, toasting and stopping on the first failure. On success it toasts, opens LoginActivity and
 * finishes; no login data is stored here.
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

import com.ys.module.utils.MyCountTimer;
import com.ys.module.utils.StringUtils;
import com.selviro.net.dto.base.DataMessageDTO;
import com.selviro.net.response.RequestListener;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.ble.utils.ToastHelper;
import com.mitario.walkfit.net.params.ForgetPasswordParam;
import com.mitario.walkfit.net.params.VerifyCodeParam;
import com.mitario.walkfit.utils.EmptyUtil;
import com.mitario.walkfit.utils.PswdUtil;

import java.util.HashMap;

public class ForgetPswdActivity extends BaseActivity {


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
        return R.layout.activity_forget_pswd;
    }

    @Override
    protected void init() {
        initTop();
    }

    /**
     * Four views share this handler; the view id chooses the action.
     */
    @OnClick({R.id.btn_code, R.id.tv_login, R.id.btn_register, R.id.iv_eye})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                getCode();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.tv_login:
                showActivity(LoginActivity.class);

                break;
            case R.id.iv_eye:
                // Selection flips first and the new state decides whether et_pswd shows its text.
                iv_eye.setSelected(!iv_eye.isSelected());
                PswdUtil.setPswdVisible(iv_eye.isSelected(), et_pswd);
                break;
        }
    }


    private void getCode() {

        String account = et_account.getText().toString().trim();

        HashMap<String, String> map = new HashMap<>();
        // The key is the typed text and the value the message for a blank one; a null result lets
        // the request go ahead.
        map.put(account, getString(R.string.account_null_text));
        String empty = EmptyUtil.isEmpty(map);
        if (empty == null) {

            // An account passes if either check accepts it; only when both reject it is the error
            // toasted.
            if (!StringUtils.isPhone(account) && !StringUtils.isEmail(account)) {
                ToastHelper.getToastHelper().show(R.string.account_error_text);
                return;
            }

            VerifyCodeParam param = new VerifyCodeParam();
            param.setAccount(account);
            // Sends verify as the code type, unlike the register type sent by
            // EmailRegisterActivity.
            param.setType("verify");
            getHttp().sendVerifyCode(param, new RequestListener<DataMessageDTO>() {
                @Override
                public void onSuccess(DataMessageDTO dto) {
                    // The code button's timer starts only after the server accepts the request.
                    new MyCountTimer(btn_code).start();
                }
            });
        } else {
            ToastHelper.getToastHelper().show(empty);
        }


    }


    /**
     * Despite its name this sends a password change, not a sign-up, using the same checks as
     * getCode plus a length check.
     */
    private void register() {

        String account = et_account.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String pswd = et_pswd.getText().toString().trim();

        HashMap<String, String> map = new HashMap<>();
        map.put(account, getString(R.string.account_null_text));
        map.put(code, getString(R.string.input_code_text));
        map.put(pswd, getString(R.string.input_pswd_text));
        String empty = EmptyUtil.isEmpty(map);
        if (empty == null) {

            if (!StringUtils.isPhone(account) && !StringUtils.isEmail(account)) {
                ToastHelper.getToastHelper().show(R.string.account_error_text);
                return;
            }

            // Length is taken after trim: 12345 fails, 123456 passes.
            if (pswd.length() < 6) {
                ToastHelper.getToastHelper().show(R.string.input_vaild_pswd_text);
                return;
            }

            ForgetPasswordParam param = new ForgetPasswordParam();
            param.setAccount(account);
            param.setCode(code);
            param.setPassword(pswd);
            // No device data or login info is sent or saved, unlike the email sign-up flow.
            getHttp().changePassword(param, new RequestListener<DataMessageDTO>() {
                @Override
                public void onSuccess(DataMessageDTO dto) {

                    ToastHelper.getToastHelper().show(R.string.forget_pswd_success_text);
                    // LoginActivity opens before this screen finishes.
                    showActivity(LoginActivity.class);
                    finish();

                }

            });
        } else {
            ToastHelper.getToastHelper().show(empty);
        }
    }

    /**
     * Sizes the header as the sign-up screen does: full width, height width * 2217 / 3726 in int
     * math, so a 720 px wide display gives 428.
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
