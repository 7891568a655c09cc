/*
 * Entry screen that requests a set of runtime permissions and then decides where the user goes.
 * Once the permissions are granted, a returning user (first-login flag false) goes straight to
 * HomeActivity if a token is stored, or to LoginActivity if not. A first-time user instead sees
 * the bottom bar and picks register, login or account-less mode; each choice clears the
 * first-login flag and finishes this screen. A refused request finishes the collected activities
 * and this screen.
 */
package com.mitario.walkfit;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys.module.utils.ActivityCollectorUtils;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.user.EmailRegisterActivity;
import com.mitario.walkfit.user.LoginActivity;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.AppUtils;
import com.mitario.walkfit.utils.SPHelper;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_walkfit)
    ImageView iv_walkfit;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void init() {
        // If every permission is already granted, okPermissions runs right here inside init.
        // Otherwise it runs later from the system's answer, so the routing can happen either
        // synchronously or after the permission dialog.
        requestPermission(new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                //短信
                Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS});

        // The flag defaults to true when never saved, so a fresh install shows the choice buttons.
        // ll_bottom is already bound because BaseActivity binds views before it calls init.
        boolean isFirst = SPHelper.get("sphelper_first_login", true);
        if (isFirst) {//新进入
            ll_bottom.setVisibility(View.VISIBLE);
            iv_walkfit.setVisibility(View.GONE);
        }
    }

    /**
     * isPermission 是否已申请权限，可以不申请权限
     */
    private void start(boolean isPermission){
        AppUtils.getHashKey(this);
        // Only a null token sends the user to LoginActivity; any stored token string leads to
        // HomeActivity.
        if(SPHelper.getBean("sphelper_token",String.class)!=null){
            showActivity(HomeActivity.class);
        }else{
            showActivity(LoginActivity.class);
        }
        finish();
    }

    @Override
    public void okPermissions() {
        super.okPermissions();
        boolean isFirst = SPHelper.get("sphelper_first_login", true);
        // First-time users are not routed here; they stay on this screen until a button in
        // ll_bottom is clicked.
        if(!isFirst){
            start(false);
        }
    }

    @Override
    public void notPermissions() {
        super.notPermissions();
        ActivityCollectorUtils.finishAll();
        finish();

    }

    @OnClick({R.id.tv_register, R.id.tv_login, R.id.tv_unaccount_login})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                SPHelper.put("sphelper_first_login", false);
                showActivity(EmailRegisterActivity.class);
                finish();
                break;
            case R.id.tv_login:
                SPHelper.put("sphelper_first_login", false);
                showActivity(LoginActivity.class);
                finish();
                break;
            case R.id.tv_unaccount_login:
                unAccountLogin();
                break;
        }
    }

    private void unAccountLogin() {
        //从本地读取无账号模式数据信息
        Info mInfo = SPHelper.getBean("sphelper_local_info", Info.class);
        // If no account-less data is saved, a fresh Info with id -1 is used. It becomes the active
        // sphelper_info so that later screens read it.
        if(mInfo==null){
            mInfo = new Info();
            mInfo.setId(-1L);
        }
        SPHelper.put("sphelper_info", mInfo);
        SPHelper.put("sphelper_first_login", false);

        showActivity(HomeActivity.class);
        finish();
    }

    @Override
    public boolean isDisableStatusBar() {
        return true;
    }
}
