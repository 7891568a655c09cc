/*
 * Signs a user in by one of five routes: account and password, WeChat, Facebook, Google, or a
 * local guest mode. On success it stores the returned profile and token in SPHelper and opens
 * HomeActivity. init sizes the header, registers the WeChat, Facebook and Google callbacks before
 * any click can need them, and puts the last saved account and password back into the fields. The
 * four remote routes each end in a backend call whose success handler calls showLogin, while guest
 * mode goes straight to HomeActivity. The "sphelper_info" key is shared state: guest mode writes a
 * record with id -1 there, and showLogin moves such a record to "sphelper_local_info" before
 * overwriting it, so a later guest login can restore it.
 */
package com.mitario.walkfit.user;

import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.ys.module.utils.StringUtils;
import com.selviro.net.dto.base.DataMessageDTO;
import com.selviro.net.response.RequestListener;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.ble.utils.ToastHelper;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.net.params.LoginParam;
import com.mitario.walkfit.net.params.ThirdLoginParam;
import com.mitario.walkfit.net.params.WechatLoginParam;
import com.mitario.walkfit.sharedpreferences.LoginInfo;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.user.dto.InfoDTO;
import com.mitario.walkfit.user.facebook.FaceBookLoginManager;
import com.mitario.walkfit.user.facebook.OnLoginSuccessListener;
import com.mitario.walkfit.utils.AppUtils;
import com.mitario.walkfit.utils.EmptyUtil;
import com.mitario.walkfit.utils.PswdUtil;
import com.mitario.walkfit.utils.SPHelper;
import com.mitario.walkfit.wxapi.WxLoginUtils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.view_login_top)
    View view_login_top;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_pswd)
    EditText et_pswd;
    /**
     * Set by initTop and read only there, for the screen width.
     */
    Display display;
    /**
     * Built only by initGoogle, and only on a device that passes AppUtils.isGoogleRom; otherwise
     * it stays null, which is why the Google click repeats that check before loginGoogle reads it.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code that loginGoogle passes to startActivityForResult; onActivityResult matches on
     * it to send the result to handleSignInResult.
     */
    public static final int GOOGLE_REQUEST = 100;

    @Override
    public boolean isDisableStatusBar() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {

        initTop();
        // These registrations must happen here, before any click, because WeChat and Facebook
        // results come back only through the listeners they install, and the Google client must
        // exist before loginGoogle uses it.
        initWx();
        initFaceBook();
        initGoogle();

        // Credentials saved by an earlier successful login or phone registration are put back into
        // the fields; when nothing is saved, the fields keep their layout defaults.
        LoginInfo loginInfo = SPHelper.getBean("sphelper_login_account", LoginInfo.class);
        if (loginInfo!=null){
            et_account.setText(StringUtils.nullTanst(loginInfo.getLoginName()));
            et_pswd.setText(StringUtils.nullTanst(loginInfo.getLoginPswd()));
        }


    }


    /**
     * One handler for all eight clickable views; LoginActivity_ViewBinding attaches the listeners
     * that call it.
     */
    @OnClick({R.id.iv_eye, R.id.btn_login, R.id.tv_forget_pswd, R.id.tv_email_register, R.id.iv_wechat_login,
    R.id.iv_facebook_login,R.id.iv_google_login,R.id.tv_unaccount_login})
    void click(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            //忘记密码
            case R.id.tv_forget_pswd:
                showActivity(ForgetPswdActivity.class);
                break;
            case R.id.iv_eye:
                // Flips the eye icon's selected state and passes the new state to PswdUtil, so
                // each tap toggles whether the password is shown.
                iv_eye.setSelected(!iv_eye.isSelected());
                PswdUtil.setPswdVisible(iv_eye.isSelected(), et_pswd);
                break;
            case R.id.tv_email_register:
                showActivity(EmailRegisterActivity.class);
                break;
            case R.id.iv_wechat_login:
                loginByWx();
                break;
            case R.id.iv_facebook_login:
                loginFaceBook();
                break;
            case R.id.iv_google_login:
                // Without this check, loginGoogle would read mGoogleApiClient, which initGoogle
                // leaves null on such a device; the user gets a toast instead.
                if (!AppUtils.isGoogleRom(this)){
                    ToastTool.showNormalShort(this,R.string.google_not_support_text);
                    return;
                }
                loginGoogle();
                break;
            case R.id.tv_unaccount_login:
                unAccountLogin();
                break;
        }
    }

    //无账号登录
    private void unAccountLogin() {
        // Reuses the guest record that showLogin set aside when a guest last signed in. Only if
        // none exists is a fresh Info created with id -1, the value showLogin uses to recognise a
        // guest.
        Info info= SPHelper.getBean("sphelper_local_info",Info.class);
        if (info==null){
            info=new Info();
            info.setId(-1L);
        }

        // Makes the guest record the current user and clears the first-login flag before
        // HomeActivity opens; finish then takes this screen off the back stack.
        SPHelper.put("sphelper_info",info);
        SPHelper.put("sphelper_first_login",false);
        showActivity(HomeActivity.class);
        finish();
    }

    //个人信息登录
    private void login() {

        // Both inputs are trimmed, so leading and trailing spaces neither count toward the
        // six-character minimum nor reach the server.
        String account = et_account.getText().toString().trim();
        String pswd = et_pswd.getText().toString().trim();

        // Each input is a key and its error message the value. A null result from
        // EmptyUtil.isEmpty lets validation go on; any other result is shown as the toast text.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(account, getString(R.string.account_null_text));
        hashMap.put(pswd, getString(R.string.input_pswd_text));

        String errStr = EmptyUtil.isEmpty(hashMap);

        if (errStr == null) {

            // The account must pass either the phone check or the email check. The password then
            // needs at least six characters, so "abc12" (five) is rejected before any request is
            // sent.
            if (!StringUtils.isPhone(account) && !StringUtils.isEmail(account)) {
                ToastHelper.getToastHelper().show(R.string.account_error_text);
                return;
            }

            if (pswd.length() < 6) {
                ToastHelper.getToastHelper().show(R.string.input_vaild_pswd_text);
                return;
            }

            LoginParam loginParam = new LoginParam();
            loginParam.setAccount(account);
            loginParam.setPassword(pswd);
            // The device identifier and description go with this request, as they do with the
            // WeChat and third-party login requests.
            loginParam.setDeviceId(com.ys.module.utils.AppUtils.getIMEI(this));
            loginParam.setDeviceInfo(com.ys.module.utils.AppUtils.getDeviceInfo(this));

            getHttp().login(loginParam, new RequestListener<DataMessageDTO<InfoDTO>>() {
                @Override
                public void onSuccess(DataMessageDTO<InfoDTO> dataMessageDTO) {
                    // Credentials are saved only after the server accepts them, so init never
                    // refills the fields with a pair that failed.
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

        ///判断原选中的是否为游客
        //如果不是游客模式,则其它数据不动，游客数据不动
        //如果为游客,则游客数据转为用户数据
        Info info=SPHelper.getBean("sphelper_info",Info.class);
        // A current record with id -1 is a guest created by unAccountLogin; copying it to
        // "sphelper_local_info" lets a later guest login restore it instead of starting over.
        if (info!=null&&info.getId()==-1){
            SPHelper.put("sphelper_local_info",info);
        }

        // The server's profile and token then replace the current user, whatever was stored there
        // before.
        SPHelper.put("sphelper_info", infoDTO.getInfo());
        SPHelper.put("sphelper_token", infoDTO.getToken());

        // Other activities tracked by ActivityCollectorUtils are asked to finish before
        // HomeActivity opens and this screen finishes too.
        ActivityCollectorUtils.finishOther(this);

        showActivity(HomeActivity.class);
        finish();
    }

    //微信登录
    private void wechatLogin(String code) {
        // The code delivered by the WeChat callback in initWx is sent to the server with the
        // device identifier and description; success goes through showLogin like every other
        // remote route.
        WechatLoginParam wechatLoginParam = new WechatLoginParam(code,
                com.ys.module.utils.AppUtils.getIMEI(this),
                com.ys.module.utils.AppUtils.getDeviceInfo(this));

        getHttp().wechatLogin(wechatLoginParam, new RequestListener<DataMessageDTO<InfoDTO>>() {
            @Override
            public void onSuccess(DataMessageDTO<InfoDTO> dataMessageDTO) {
                showLogin(dataMessageDTO.getData());
            }
        });
    }

    //第三方登录
    private void loginByThire(String openId,String source,String nickName) {
        // Shared by the Google and Facebook routes: the provider's user id and display name are
        // sent with a source tag of "google" or "facebook".
        ThirdLoginParam thirdLoginParam = new ThirdLoginParam(openId,nickName,
                com.ys.module.utils.AppUtils.getIMEI(this),
                com.ys.module.utils.AppUtils.getDeviceInfo(this)
                ,source);

        getHttp().thirdLogin(thirdLoginParam, new RequestListener<DataMessageDTO<InfoDTO>>() {
            @Override
            public void onSuccess(DataMessageDTO<InfoDTO> dataMessageDTO) {
                showLogin(dataMessageDTO.getData());
            }
        });
    }

    private void initTop() {
        // The header spans the screen width, and its height is the width times 2217 divided by
        // 3726 in integer math. A 1080-pixel-wide display gives 1080 * 2217 / 3726 = 642.
        // Multiplying before dividing keeps the integer result from dropping to zero.
        display = getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams layoutParams = view_login_top.getLayoutParams();
        layoutParams.width = display.getWidth();
        layoutParams.height = display.getWidth() * 2217 / 3726;
        view_login_top.setLayoutParams(layoutParams);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the Facebook manager first, whatever its request code, so the
        // Facebook flow can complete. Only GOOGLE_REQUEST results are then read as Google sign-in
        // results.
        FaceBookLoginManager.getInstance().setOnActivityResult(requestCode, resultCode, data);

        if (requestCode==GOOGLE_REQUEST){
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {

        // A failed or cancelled Google sign-in ends here with no message; only a successful result
        // calls loginByThire with the account id and display name.
        if (result.isSuccess()) {
            // 登录成功
            GoogleSignInAccount acct = result.getSignInAccount();
            loginByThire(acct.getId(),"google",acct.getDisplayName());

            Log.i(TAG, "id--------" + acct.getId() + "----name----" + acct.getDisplayName()
                    + "---photo--" + acct.getPhotoUrl());
        }
    }

    //初始化微信登录
    private void initWx() {

        // Registers the callback that WxLoginUtils calls once the request sent by loginByWx comes
        // back: a code starts wechatLogin, and a failure shows a toast.
        WxLoginUtils.getInstance().setWxLogin(new WxLoginUtils.WxLogin() {
            @Override
            public void loginSuccess(String code) {
                LogUtils.e("微信登录成功");
                wechatLogin(code);
            }

            @Override
            public void loginFail() {
                ToastHelper.getToastHelper().show(R.string.login_fail_text);
            }
        });

    }

    //微信登录
    private void loginByWx() {
        // Only sends the authorization request; the answer arrives later through the listener set
        // in initWx, not through this method.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        MyApp.api.sendReq(req);
    }

    //FaceBook登录
    private void loginFaceBook(){
        // Starts the Facebook flow; its result reaches the listener from initFaceBook through the
        // forwarding in onActivityResult.
        FaceBookLoginManager.getInstance().faceBookLogin(this);
    }

    //初始化FaceBook登录
    private void initFaceBook(){
       FaceBookLoginManager.getInstance().initFaceBook(this, new OnLoginSuccessListener() {
           @Override
           public void OnSuccess(LoginResult loginResult) {

               LogUtils.e("FaceBook OnSuccess"+loginResult.getAccessToken().getUserId());
               // The backend call needs the current Profile. When it is null after a successful
               // login, nothing more happens and the user stays on this screen.
               Profile profile=Profile.getCurrentProfile();
               if (profile!=null){
                   String id=profile.getId();
                   String name=profile.getName();

                   LogUtils.e("FaceBook120:::id::"+id+"::name::"+name);
                   loginByThire(id,"facebook",name);
               }

           }

           @Override
           public void onError(FacebookException error) {
               // Errors and cancellations are only logged, so the user stays on this screen
               // without a message.
               LogUtils.e("FaceBook onError"+error.toString());

           }

           @Override
           public void onCancel() {
               LogUtils.e("FaceBook onCancel");
           }
       });
    }

    //谷歌登录
    private void loginGoogle() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, GOOGLE_REQUEST);
    }

    //初始化谷歌登录
    private void initGoogle(){

        // On a device that fails this check the client is never built; the click handler then
        // turns down Google sign-in with a toast.
        if (!AppUtils.isGoogleRom(this)){
            return;
        }


        // The options ask for the account id, basic profile and email, and handleSignInResult
        // reads the id and display name. enableAutoManage ties the client's connect and disconnect
        // to this activity's lifecycle.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestProfile()
                .requestEmail()
                .build();


        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }


}
