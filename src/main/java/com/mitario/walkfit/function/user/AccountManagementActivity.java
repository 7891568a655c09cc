/*
 * Account screen that shows which phone, email, WeChat, Facebook and Google identities the
 * signed-in user has linked, and lets them link missing ones, change the password or log out. init
 * reads a local copy of the user info, sets up the three sign-in SDKs, renders the rows, then asks
 * the server for fresh info and renders again. A WeChat, Facebook or Google sign-in is turned into
 * a server call whose success callback writes the new value into info, saves info under
 * "sphelper_info" and calls show(). Phone and email changes made on other screens arrive through
 * the AccountUpdateHelper listener registered in init and removed in onDestroy.
 */
package com.mitario.walkfit.function.user;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ActivityCollectorUtils;
import com.selviro.net.dto.base.DataMessageDTO;
import com.selviro.net.response.RequestListener;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.ble.utils.ToastHelper;
import com.mitario.walkfit.function.user.util.AccountUpdateHelper;
import com.mitario.walkfit.function.user.util.AccountUpdateListener;
import com.mitario.walkfit.item.SelviroItemRelativiLayout;
import com.mitario.walkfit.net.params.BindleWechatParams;
import com.mitario.walkfit.net.params.UpdateInfoParam;
import com.mitario.walkfit.user.LoginActivity;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.user.facebook.FaceBookLoginManager;
import com.mitario.walkfit.user.facebook.OnLoginSuccessListener;
import com.mitario.walkfit.utils.AppUtils;
import com.mitario.walkfit.utils.SPHelper;
import com.mitario.walkfit.wxapi.WxLoginUtils;

public class AccountManagementActivity extends BaseActivity implements AccountUpdateListener {

    /**
     * User record behind every row; may be null until initUserInfo or the server response supplies
     * one, and while it is null click() ignores every view but the logout button.
     */
    Info info;
    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.rl_mobile)
    SelviroItemRelativiLayout rl_mobile;
    @BindView(R.id.rl_email_address)
    SelviroItemRelativiLayout rl_email_address;
    @BindView(R.id.rl_wechat)
    SelviroItemRelativiLayout rl_wechat;
    @BindView(R.id.rl_facebook)
    SelviroItemRelativiLayout rl_facebook;
    @BindView(R.id.rl_google)
    SelviroItemRelativiLayout rl_google;
    @BindView(R.id.rl_change_pswd)
    SelviroItemRelativiLayout rl_change_pswd;
    @BindView(R.id.btn_logout)
    Button btn_logout;
    /**
     * Built only in initGoogle when AppUtils.isGoogleRom holds, otherwise it stays null;
     * loginGoogle needs it, which is why bandleGoogle repeats the same check before calling it.
     */
    private GoogleApiClient mGoogleApiClient;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_management;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.account_management_text);
        info = initUserInfo();
        initWx();
        initFaceBook();
        initGoogle();
        show();
        initNet();

        // Paired with removeListener in onDestroy.
        AccountUpdateHelper.addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AccountUpdateHelper.removeListener(this);
    }

    /**
     * Fills the rows from info, as loaded, fetched from the server or updated.
     */
    private void show() {
        // With no info or no login, all five rows fall back to the unbound text.
        if (info != null && isLogin()) {
            // The three social rows show only a bound or unbound label, while the phone and email
            // rows below show the stored value itself when it is not empty.
            rl_wechat.setRightText(TextUtils.isEmpty(info.getOpenId()) ? R.string.disbandle_text : R.string.bandle_text);
            rl_facebook.setRightText(TextUtils.isEmpty(info.getFacebook()) ? R.string.disbandle_text : R.string.bandle_text);
            rl_google.setRightText(TextUtils.isEmpty(info.getGoogle()) ? R.string.disbandle_text : R.string.bandle_text);
            rl_mobile.setRightText(TextUtils.isEmpty(info.getPhone()) ? getString(R.string.disbandle_text) : info.getPhone());
            rl_email_address.setRightText(TextUtils.isEmpty(info.getEmail()) ? getString(R.string.disbandle_text) : info.getEmail());
        } else {
            rl_wechat.setRightText(R.string.disbandle_text);
            rl_facebook.setRightText(R.string.disbandle_text);
            rl_google.setRightText(R.string.disbandle_text);
            rl_mobile.setRightText(R.string.disbandle_text);
            rl_email_address.setRightText(R.string.disbandle_text);
        }
    }

    /**
     * Fetches the server's copy of the user info; only the success path is handled, so otherwise
     * the screen keeps showing the locally loaded copy.
     */
    private void initNet() {
        getHttp().getInfo(new RequestListener<DataMessageDTO<Info>>() {
            @Override
            public void onSuccess(DataMessageDTO<Info> dataMessageDTO) {
                info = dataMessageDTO.getData();
                show();
            }
        });
    }

    /**
     * One handler for all seven views, dispatched by view id.
     */
    @OnClick({R.id.btn_logout, R.id.rl_mobile, R.id.rl_email_address, R.id.rl_wechat, R.id.rl_facebook, R.id.rl_google, R.id.rl_change_pswd})
    void click(View view) {
        // Without user info only the logout button reacts, because every other branch reads fields
        // of info.
        if (view.getId() != R.id.btn_logout && info == null) return;
        switch (view.getId()) {
            case R.id.btn_logout:
                // The button's text doubles as the login state: logout() sets it to the login
                // text, so a later press with that text opens the login screen and closes this one
                // instead of logging out again.
                if (btn_logout.getText().equals(getString(R.string.login_text))) {
                    ActivityCollectorUtils.finishOther(this);
                    showActivity(LoginActivity.class);

                    finish();
                } else {
                    logout();
                }
                break;
            case R.id.rl_change_pswd: // 修改密码
                if (!isLogin()) return;
                changePswd();
                break;
            case R.id.rl_mobile: // 手机号
                if (!isLogin()) return;
                // No phone yet: open the bind-phone screen with 1 when the email is empty too, or
                // with 2 when an email exists; with a phone already set, open the change screen
                // with the whole info.
                if (TextUtils.isEmpty(info.getPhone())) {
                    if (TextUtils.isEmpty(info.getEmail()))
                        showActivity(BandlePhoneActivity.class, 1);
                    else
                        showActivity(BandlePhoneActivity.class, 2);
                } else {
                    showActivity(AlterBandlePhoneActivity.class, info);
                }
                break;
            case R.id.rl_email_address: // 邮箱
                if (!isLogin()) return;
                // Mirrors the phone row: 1 when neither email nor phone is set, 2 when only a
                // phone is set, and the change screen when an email exists.
                if (TextUtils.isEmpty(info.getEmail())) {
                    if (TextUtils.isEmpty(info.getPhone()))
                        showActivity(BandleEmailAddressActivity.class, 1);
                    else
                        showActivity(BandleEmailAddressActivity.class, 2);
                } else {
                    showActivity(AlterBandleEmailAddressActivity.class, info);
                }
                break;
            case R.id.rl_wechat: // 微信
                if (!isLogin()) return;
                // A social row only starts a link when none exists; tapping an already bound
                // WeChat, Facebook or Google row does nothing.
                if (TextUtils.isEmpty(info.getOpenId()))
                    bandleWechat();
                break;
            case R.id.rl_facebook: // facebook
                if (!isLogin()) return;
                if (TextUtils.isEmpty(info.getFacebook()))
                    bandleFacebook();
                break;
            case R.id.rl_google: // google
                if (!isLogin()) return;
                if (TextUtils.isEmpty(info.getGoogle()))
                    bandleGoogle();
                break;
        }
    }

    private void bandleGoogle() {
        // Google sign-in runs only where AppUtils.isGoogleRom is true, which is also the only case
        // in which initGoogle built mGoogleApiClient.
        if (!AppUtils.isGoogleRom(this)) return;
        loginGoogle();
    }

    private void bandleFacebook() {
        loginFaceBook();
    }

    private void bandleWechat() {
        loginByWx();
    }

    private void logout() {
        // Before the stored session keys are removed, a stored info whose id is -1 is copied to
        // "sphelper_local_info", so that record outlives the removal of "sphelper_info"; any other
        // id is simply dropped.
        Info bean = SPHelper.getBean("sphelper_info", Info.class);
        if (bean != null && bean.getId() == -1L) {
            SPHelper.put("sphelper_local_info", bean);
        }
        SPHelper.remove("sphelper_token");
        SPHelper.remove("sphelper_info");
        SPHelper.remove("sphelper_login_account");
        btn_logout.setText(R.string.login_text);
        AccountUpdateHelper.userLogout();
    }

    private void changePswd() {
        // Only hasPassword equal to 1 opens the change-password screen; null, 0 or any other value
        // shows a toast instead.
        if (info.getHasPassword() != null && info.getHasPassword() == 1) {
            showActivity(AlterPswdActivity.class);
        } else {
            ToastTool.showNormalShort(this, R.string.please_bandle_mobile_email_text);
        }
    }

    @Override
    public void userLogout() {

    }

    @Override
    public void update(int type, String data) {
        // The work is posted to the UI thread so the views can be touched whichever thread
        // delivers the update.
        runOnUiThread(() -> {
            // Type 4 carries a new phone number and type 5 a new email; any other type changes
            // nothing but still re-renders the rows, and a null info is skipped rather than
            // created.
            switch (type) {
                case 4: // 手机号
                    if (info != null)
                        info.setPhone(data);
                    break;
                case 5: // 邮箱
                    if (info != null)
                        info.setEmail(data);
                    break;
            }
            show();
        });
    }

    // 处理facebook、google登录回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Facebook manager first, whatever its request code; only
        // code 100, the one loginGoogle starts with, is read as a Google sign-in result.
        FaceBookLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * Failed or cancelled sign-ins are dropped without feedback; on success the Google account id
     * is sent to bandThreeAccount as the new google value.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        // 判断是否成功登录
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            bandThreeAccount(acct.getId(), "google", acct.getDisplayName());
            Log.i(TAG, "id--------" + acct.getId() + "----name----" + acct.getDisplayName() + "---photo--" + acct.getPhotoUrl());
        }
    }

    private void initWx() {
        // Registers the callback on the shared WxLoginUtils instance; loginByWx only sends the
        // request, and the outcome arrives here either as a code passed to bandWechat or as a
        // failure toast.
        WxLoginUtils.getInstance().setWxLogin(new WxLoginUtils.WxLogin() {
            @Override
            public void loginSuccess(String code) {
                LogUtils.e("微信登录成功");
                bandWechat(code);
            }

            @Override
            public void loginFail() {
                ToastHelper.getToastHelper().show(R.string.login_fail_text);
            }
        });
    }

    private void loginByWx() {
        // snsapi_userinfo is the WeChat scope for reading the user's profile; the request goes out
        // through the app-wide MyApp.api and the method returns without waiting for the result.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        MyApp.api.sendReq(req);
    }

    private void loginFaceBook() {
        FaceBookLoginManager.getInstance().faceBookLogin(this);
    }

    private void initFaceBook() {
        // A successful login links only when the SDK's current Profile is available; with a null
        // profile nothing is sent, and errors or cancellation are only logged.
        FaceBookLoginManager.getInstance().initFaceBook(this, new OnLoginSuccessListener() {
            @Override
            public void OnSuccess(LoginResult result) {
                LogUtils.e("FaceBook OnSuccess" + result.getAccessToken().getUserId());
                Profile profile = Profile.getCurrentProfile();
                if (profile != null) {
                    String id = profile.getId();
                    String name = profile.getName();
                    LogUtils.e("FaceBook120:::id::" + id + "::name::" + name);
                    bandThreeAccount(id, "facebook", name);
                }
            }

            @Override
            public void onError(FacebookException error) {
                LogUtils.e("FaceBook onError" + error.toString());
            }

            @Override
            public void onCancel() {
                LogUtils.e("FaceBook onCancel");
            }
        });
    }

    // 启动Google登录
    private void loginGoogle() {
        // Request code 100 must match the check in onActivityResult, or the result would never
        // reach handleSignInResult.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, 100);
    }

    private void initGoogle() {
        if (!AppUtils.isGoogleRom(this)) return;

        // 设置登录的请求参数
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestId().requestProfile().requestEmail().build();

        // 创建启用Google登录API的GoogleApiClient
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Sends a profile update carrying only the field for the given type. On success the same id is
     * written into info and info is saved under "sphelper_info", so the local copy matches what
     * the server accepted.
     */
    private void bandThreeAccount(String id, String thireType, String name) {
        UpdateInfoParam param = new UpdateInfoParam();
        switch (thireType) {
            case "facebook":
                param.setFacebook(id);
                break;
            case "google":
                param.setGoogle(id);
                break;
        }
        getHttp().updateInfo(param, new RequestListener<DataMessageDTO>() {
            @Override
            public void onSuccess(DataMessageDTO dataMessageDTO) {
                switch (thireType) {
                    case "facebook":
                        info.setFacebook(id);
                        break;
                    case "google":
                        info.setGoogle(id);
                        break;
                }
                SPHelper.put("sphelper_info", info);
                show();
            }
        });
    }

    /**
     * The code received from WeChat is sent to the server; on success that same code is stored as
     * info's openId, which is enough for show() to mark the WeChat row as bound.
     */
    private void bandWechat(String code) {
        BindleWechatParams bindleWechatParams = new BindleWechatParams();
        bindleWechatParams.setCode(code);
        getHttp().bandleWechat(bindleWechatParams, new RequestListener<DataMessageDTO>() {
            @Override
            public void onSuccess(DataMessageDTO dataMessageDTO) {
                info.setOpenId(code);
                SPHelper.put("sphelper_info", info);
                show();
            }
        });
    }
}
