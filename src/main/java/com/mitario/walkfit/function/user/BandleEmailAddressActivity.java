/*
 * Binds an e-mail address to the account. The user enters an address, asks for a verification
 * code, then confirms with the code and, in mode 1, a password. The mode comes from the launch
 * intent and decides whether the password row is shown and checked. getCode checks the address
 * and, on success, starts a countdown on the code button. confirm checks all inputs, sends the
 * bind request, and on success passes the address to AccountUpdateHelper under type 5 and closes
 * the screen.
 */
package com.mitario.walkfit.function.user;

import android.view.View;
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
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.ble.utils.ToastHelper;
import com.mitario.walkfit.function.user.util.AccountUpdateHelper;
import com.mitario.walkfit.net.params.BindAccountParam;
import com.mitario.walkfit.net.params.VerifyCodeParam;
import com.mitario.walkfit.utils.EmptyUtil;
import com.mitario.walkfit.utils.PswdUtil;

import java.util.HashMap;

public class BandleEmailAddressActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_pswd)
    EditText et_pswd;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.rl_pswd)
    View rl_pswd;
    @BindView(R.id.top_pswd)
    View top_pswd;

    /**
     * Only 1 makes the password required and length-checked; only 2 hides the password row.
     */
    int type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bandle_email;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.bandle_email_number_text);
        // Defaults to 1 when the intent carries no "value" extra, so the password is then
        // required.
        type = getIntent().getIntExtra("value", 1);
        if (type == 2) {
            top_pswd.setVisibility(View.GONE);
            rl_pswd.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_code, R.id.iv_eye})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                confirm();
                break;
            case R.id.btn_code:
                getCode();
                break;
            case R.id.iv_eye:
                iv_eye.setSelected(!iv_eye.isSelected());
                PswdUtil.setPswdVisible(iv_eye.isSelected(), et_pswd);
                break;
        }
    }

    private void getCode() {
        String account = et_account.getText().toString().trim();

        // Each entered text is a key, mapped to the message shown if it is empty. A null result
        // from EmptyUtil.isEmpty is taken as everything filled in; any other result is toasted.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(account, getString(R.string.input_email_text));

        String msg = EmptyUtil.isEmpty(map);
        if (msg == null) {
            // The format check runs after the empty check, so an empty field reports the
            // missing-input message, not the invalid-address one.
            if (!StringUtils.isEmail(account)) {
                ToastHelper.getToastHelper().show(R.string.input_vaild_email_text);
                return;
            }
            VerifyCodeParam param = new VerifyCodeParam();
            param.setAccount(account);
            param.setType("bind");
            getHttp().sendVerifyCode(param, new RequestListener<DataMessageDTO>() {
                @Override
                public void onSuccess(DataMessageDTO data) {
                    // The countdown starts only from onSuccess, so the button is left as it was
                    // until the server accepts the request.
                    new MyCountTimer(btn_code).start();
                }
            });
        } else {
            ToastHelper.getToastHelper().show(msg);
        }
    }

    private void confirm() {
        String account = et_account.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String pswd = et_pswd.getText().toString().trim();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(account, getString(R.string.input_email_text));
        map.put(code, getString(R.string.input_code_text));
        // In mode 2 the password is left out of the map, so an empty password passes the empty
        // check.
        if (type == 1) {
            map.put(pswd, getString(R.string.input_pswd_text));
        }
        String msg = EmptyUtil.isEmpty(map);
        if (msg == null) {
            if (!StringUtils.isEmail(account)) {
                ToastHelper.getToastHelper().show(R.string.input_vaild_email_text);
                return;
            }
            if (type == 1) {
                // This is a minimum only: "12345" fails and "123456" passes. Unlike the
                // change-password screen, there is no upper limit.
                if (pswd.length() < 6) {
                    ToastHelper.getToastHelper().show(R.string.input_vaild_pswd_text);
                    return;
                }
            }
            BindAccountParam param = new BindAccountParam();
            param.setEmail(account);
            param.setCode(code);
            // Set in both modes; in mode 2 this is whatever text the hidden field holds.
            param.setPassword(pswd);
            getHttp().bindAccount(param, new RequestListener<DataMessageDTO>() {
                @Override
                public void onSuccess(DataMessageDTO data) {
                    ToastHelper.getToastHelper().show(R.string.alter_success);
                    // 5: e-mail account type
                    AccountUpdateHelper.setAccount(5, account);
                    // The screen closes only after a successful bind; on a failed request the
                    // entered values stay for another try.
                    finish();
                }
            });
        } else {
            ToastHelper.getToastHelper().show(msg);
        }
    }
}
