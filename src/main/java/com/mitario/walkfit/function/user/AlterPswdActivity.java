/*
 * Lets a signed-in user change the password using three fields, each with an eye icon that toggles
 * its visibility, and a confirm button. On confirm the fields are trimmed and checked in a fixed
 * order, and the first failure shows a toast and stops. Only after every check passes are the old
 * and new passwords sent through getHttp().alterPswd. After success, logout removes the stored
 * token, user info and login account and sends the user to LoginActivity.
 */
package com.mitario.walkfit.function.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ActivityCollectorUtils;
import com.selviro.net.dto.base.DataMessageDTO;
import com.selviro.net.response.RequestListener;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.ble.utils.ToastHelper;
import com.mitario.walkfit.net.params.AlterPasswordParam;
import com.mitario.walkfit.user.LoginActivity;
import com.mitario.walkfit.utils.PswdUtil;
import com.mitario.walkfit.utils.SPHelper;

public class AlterPswdActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.et_old_pswd)
    EditText et_old_pswd;
    @BindView(R.id.et_new_pswd)
    EditText et_new_pswd;
    @BindView(R.id.et_confirm_pswd)
    EditText et_confirm_pswd;
    @BindView(R.id.iv_old_eye)
    ImageView iv_old_eye;
    @BindView(R.id.iv_new_eye)
    ImageView iv_new_eye;
    @BindView(R.id.iv_confirm_eye)
    ImageView iv_confirm_eye;

    /**
     * Filled by validation on each confirm and read by confirm right afterwards, so they hold the
     * trimmed text of the latest attempt.
     */
    String oldPswd, newPswd, confirmPswd;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_alter_pswd;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.alter_pswd_text);
    }

    @OnClick({R.id.btn_confirm, R.id.iv_old_eye, R.id.iv_new_eye, R.id.iv_confirm_eye})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                confirm();
                break;
            case R.id.iv_old_eye:
                // The flipped selected state is what setPswdVisible receives, so the icon state
                // and the field's visibility stay paired.
                iv_old_eye.setSelected(!iv_old_eye.isSelected());
                PswdUtil.setPswdVisible(iv_old_eye.isSelected(), et_old_pswd);
                break;
            case R.id.iv_new_eye:
                iv_new_eye.setSelected(!iv_new_eye.isSelected());
                PswdUtil.setPswdVisible(iv_new_eye.isSelected(), et_new_pswd);
                break;
            case R.id.iv_confirm_eye:
                iv_confirm_eye.setSelected(!iv_confirm_eye.isSelected());
                PswdUtil.setPswdVisible(iv_confirm_eye.isSelected(), et_confirm_pswd);
                break;
        }
    }

    private void confirm() {
        if (validation()) {
            // The confirmation text is never sent; it only has to equal newPswd during validation.
            AlterPasswordParam param = new AlterPasswordParam();
            param.setNewPassword(newPswd);
            param.setOldPassword(oldPswd);
            getHttp().alterPswd(param, new RequestListener<DataMessageDTO>() {
                @Override
                public void onSuccess(DataMessageDTO data) {
                    ToastHelper.getToastHelper().show(R.string.forget_pswd_success_text);
                    logout();
                }
            });
        }
    }

    /**
     * The three stored keys are removed before any navigation. finishOther runs while this
     * activity is still alive, and LoginActivity is started before finish closes this screen.
     */
    private void logout() {
        SPHelper.remove("sphelper_token");
        SPHelper.remove("sphelper_info");
        SPHelper.remove("sphelper_login_account");
        ActivityCollectorUtils.finishOther(this);
        showActivity(LoginActivity.class);
        finish();
    }

    private boolean validation () {
        // Trimming means outer spaces never count toward the length rule or the match, e.g. "
        // abc123 " becomes "abc123".
        oldPswd = et_old_pswd.getText().toString().trim();
        newPswd = et_new_pswd.getText().toString().trim();
        confirmPswd = et_confirm_pswd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPswd)) {
            ToastTool.showNormalShort(this, R.string.input_old_pswd_text);
            return false;
        }
        if (TextUtils.isEmpty(newPswd)) {
            ToastTool.showNormalShort(this, R.string.input_new_pswd_text);
            return false;
        }
        if (TextUtils.isEmpty(confirmPswd)) {
            ToastTool.showNormalShort(this, R.string.input_config_pswd_text);
            return false;
        }
        // Counted after trimming: 6 to 16 characters pass, so "abc12" (5) fails and so does a
        // 17-character text. The old password has no length rule here.
        if (newPswd.length() < 6 || newPswd.length() > 16) {
            ToastTool.showNormalShort(this, R.string.input_vaild_new_pswd_text);
            return false;
        }
        // Checked last, so a too-short new password reports the length problem even when the
        // confirmation also differs.
        if (!newPswd.equals(confirmPswd)) {
            ToastTool.showNormalShort(this, R.string.input_pswd_disagree_text);
            return false;
        }
        return true;
    }
}
