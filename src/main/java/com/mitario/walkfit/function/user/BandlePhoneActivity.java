/*
 * Binds a phone number to the current account in two steps: the user requests a verification code
 * for the typed number, then confirms with that code and, depending on the launch mode, a
 * password. An int extra picks the mode and also hides the password rows when it is 2. Each step
 * checks its inputs locally, showing a toast and stopping on the first problem, before calling the
 * HTTP layer from BaseActivity. On a successful bind the new phone is handed to
 * AccountUpdateHelper and the screen closes.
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

public class BandlePhoneActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_pswd)
    EditText et_pswd;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.top_pswd)
    View top_pswd;
    @BindView(R.id.rl_pswd)
    View rl_pswd;
    /**
     * Read once in init() from the "value" extra, defaulting to 1. Only 1 makes the password
     * mandatory, and only 2 hides its rows; any other value shows the fields without requiring
     * them.
     */
    int type;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bandle_phone;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.bandle_phone_number_text);
        // type 2 hides the password fields; type 1 requires a password
        type = getIntent().getIntExtra("value", 1);

        if (type == 2) {
            top_pswd.setVisibility(View.GONE);
            rl_pswd.setVisibility(View.GONE);
        }
    }

    /**
     * All three clickable views share this handler and are told apart by id.
     */
    @OnClick({R.id.iv_eye, R.id.btn_confirm, R.id.btn_code})
    void click(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                getCode();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
            case R.id.iv_eye:
                // The eye icon's selected state is the single source of truth for whether the
                // password is shown, so the toggle and the text field stay in step.
                iv_eye.setSelected(!iv_eye.isSelected());
                PswdUtil.setPswdVisible(iv_eye.isSelected(), et_pswd);
                break;
        }
    }

    /**
     * Sends a "bind" verification code to the typed number once it is non-empty and passes
     * StringUtils.isPhone.
     */
    private void getCode() {
        String account = et_account.getText().toString().trim();

        HashMap<String, String> params = new HashMap<>();
        // The map is keyed by the typed value and maps to the message to show if that value is
        // missing; EmptyUtil.isEmpty returns null when it finds nothing to report, and otherwise
        // the message to toast.
        params.put(account, getString(R.string.input_phone_text));

        String empty = EmptyUtil.isEmpty(params);
        if (empty == null) {
            // A non-empty entry that fails the phone check reuses the "input phone" prompt.
            if (!StringUtils.isPhone(account)) {
                ToastHelper.getToastHelper().show(R.string.input_phone_text);
                return;
            }
            VerifyCodeParam dto = new VerifyCodeParam();
            dto.setAccount(account);
            dto.setType("bind");

            getHttp().sendVerifyCode(dto, new RequestListener<DataMessageDTO>() {
                @Override
                public void onSuccess(DataMessageDTO data) {
                    // The countdown on btn_code starts only after the server accepts the request,
                    // so a failed send leaves the button usable.
                    new MyCountTimer(btn_code).start();
                }
            });

        } else {
            ToastHelper.getToastHelper().show(empty);
        }
    }

    /**
     * Validates number, code and (for type 1) password, then submits the bind request.
     */
    private void confirm() {
        String account = et_account.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String pswd = et_pswd.getText().toString().trim();

        HashMap<String, String> params = new HashMap<>();
        // Keys are the typed values, so two fields holding the same text share one HashMap entry,
        // and the later put's message replaces the earlier one.
        params.put(account, getString(R.string.input_phone_text));
        params.put(code, getString(R.string.input_code_text));
        if (type == 1) {
            params.put(pswd, getString(R.string.input_pswd_text));
        }

        String empty = EmptyUtil.isEmpty(params);
        if (empty == null) {
            if (!StringUtils.isPhone(account)) {
                ToastHelper.getToastHelper().show(R.string.input_vaild_phone_text);
                return;
            }
            // Example: a 5-character password is rejected here, while 6 characters pass.
            if (type == 1 && pswd.length() < 6) {
                ToastHelper.getToastHelper().show(R.string.input_vaild_pswd_text);
                return;
            }

            BindAccountParam dto = new BindAccountParam();
            dto.setPhone(account);
            dto.setCode(code);
            // The password field's text is sent whatever the type, even when its rows are hidden.
            dto.setPassword(pswd);

            getHttp().bindAccount(dto, new RequestListener<DataMessageDTO>() {
                @Override
                public void onSuccess(DataMessageDTO data) {
                    ToastHelper.getToastHelper().show(R.string.alter_success);

                    // The local account record is updated only inside the success callback, after
                    // the server has accepted the bind.
                    AccountUpdateHelper.setAccount(4, account);
                    BandlePhoneActivity.this.finish();
                }
            });


        } else {
            ToastHelper.getToastHelper().show(empty);
        }
    }

}
