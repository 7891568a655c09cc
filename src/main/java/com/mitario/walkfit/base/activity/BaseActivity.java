/*
 * Common base for the app's screens. It builds each screen inside a vertical wrapper whose first
 * child is a status-bar strip, binds views, registers the activity for collective finishing, and
 * then hands control to the subclass's init. It also offers intent helpers that pass one extra
 * under the key "value", a two-press back check, login and BLE-connection checks, and a permission
 * flow that ends in okPermissions or notPermissions. Image sharing and a find-phone alert round it
 * out; the alert shows on whichever screen resumed most recently.
 */
package com.mitario.walkfit.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.ys.module.dialog.LoadingDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ActivityCollectorUtils;
import com.ys.module.utils.StatusBarUtil;
import com.mitario.walkfit.R;
import com.mitario.walkfit.ble.AlmeVanManager;
import com.mitario.walkfit.ble.utils.FindPhoneHeper;
import com.mitario.walkfit.ble.utils.SoundPlayUtil;
import com.mitario.walkfit.ble.utils.ToastHelper;
import com.mitario.walkfit.net.OkHttp;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.LanguageUtil;
import com.mitario.walkfit.utils.SPHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;

import almevan.nopointer.ble.conn.AlmeVanConnState;

public abstract class BaseActivity extends FragmentActivity implements FindPhoneHeper.FindPhoneCallback {
    protected final String TAG = this.getClass().getSimpleName();
    public View view;//状态栏高度view
    private LinearLayout layout;//根布局
    public LoadingDialog dialog;

    /**
     * This singleton is fetched when the activity is constructed; isConnect and isConnectForNull
     * read its connection state.
     */
    protected AlmeVanManager almeVanManager = AlmeVanManager.getInstance();
    public LocalBroadcastManager lbm;
    private boolean disableStatusBar = false;//默认为 false


    public void setDisableStatusBar(boolean disableStatusBar) {
        this.disableStatusBar = disableStatusBar;
    }

    /**
     * 是否禁用状态栏
     */
    public boolean isDisableStatusBar() {
        return disableStatusBar;
    }


    /**
     * 布局资源id
     */
    protected abstract int setLayoutId();


    /**
     * Window mode and orientation are set before super.onCreate. After that the order matters:
     * initStateBar calls setContentView, which ButterKnife.bind needs to find views, and it also
     * creates the strip that setStateBar resizes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //软键盘默认隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //屏幕竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // 设置默认语言
        LanguageUtil.setDefaultLanguage(this);
        initStateBar();

        if (!isDisableStatusBar()) {
            setStateBar();
        }

        // Registering here lets ActivityCollectorUtils.finishAll close this screen together with
        // the others.
        ActivityCollectorUtils.addActivity(this);
        ToastHelper.getToastHelper().setActivity(this);

        ButterKnife.bind(this);
        lbm = LocalBroadcastManager.getInstance(this);

        LogUtils.e("activity::"+this.toString());

        // The loading dialog and lbm exist before beforeInit and init run, so subclasses may use
        // them there. The find-phone dialog is only built after init returns.
        dialog = new LoadingDialog(this);

        beforeInit(savedInstanceState);
        init();
        reCreateDialog();
    }

    /**
     * 设置状态栏
     */
    public void setStateBar() {
        // Requires initStateBar to have created view; the strip grows from height 0 to the
        // status-bar height reported by StatusBarUtil.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        view.setLayoutParams(params);
    }

    /**
     * 设置状态栏高度
     */
    public void setMarginTop(View view) {
        // The params are cast, so the given view must sit inside a LinearLayout or this throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = StatusBarUtil.getStatusBarHeight(this);
        LogUtils.e("状态栏高度;" + params.height);
        view.setLayoutParams(params);
    }


    private void initStateBar() {
        // The root of R.layout.layout must be a LinearLayout or the cast fails. The strip is added
        // first, so it sits above the subclass content.
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout, null, false);
        view = new View(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //高度与颜色间隔
        layoutParams.height = 0;

        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(initColor());
        layout.addView(view);

        //设置布局
        View childView = LayoutInflater.from(this).inflate(setLayoutId(), layout, false);
        // The child is inflated against layout without being attached, then given MATCH_PARENT
        // params to fill the space below the strip. setLayoutId is called during onCreate, so
        // overrides must not depend on state that init sets.
        childView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(childView);
        setContentView(layout);

    }


    /**
     * 颜色
     */
    public int initColor() {
        return R.color.theme_color;
    }


    /**
     * 状态栏
     */
    public int initAlph() {
        return 0;
    }

    public void setbg(int color) {
        view.setBackgroundResource(color);
    }

    /**
     * 跳转Activity
     */
    public void showActivity(Class<?> activity) {
        // Both the String and the Serializable overloads accept null, and Java picks the more
        // specific String one, which adds no extra when way is null.
        showActivity(activity, null);
    }


    public void showActivity(Class<?> activity, int way) {
        Intent intent = new Intent(this, activity);
        // Unlike the String overload, the int value is always put, including 0.
        intent.putExtra("value", way);
        startActivity(intent);
    }

    public void showActivity(Class<?> activity, String way) {
        Intent intent = new Intent(this, activity);
        if (way != null) {
            intent.putExtra("value", way);
        }
        startActivity(intent);
    }

    /**
     * 跳转 WebView Activity
     */
    public void showActivityForWebView(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    //声明一个long类型变量：用于存放上一点击“返回键”的时刻
    private long mExitTime;

    /**
     * Returns true for the back key so the caller can treat it as consumed. Example: with
     * mExitTime at 0, a press at 10000 ms shows the toast and records 10000; a press at 11500 is
     * only 1500 ms later, so the task moves to the background without finishing.
     */
    protected boolean isExit(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断用户是否点击了“返回键”
            //与上次点击返回键时刻作差
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                //大于2000ms则认为是误操作，使用Toast进行提示
                ToastTool.showNormalShort(this, R.string.exit_tips);
                //并记录下本次点击“返回键”的时刻，以便下次进行判断
                mExitTime = System.currentTimeMillis();
            } else {
                //小于2000ms则认为是用户确实希望退出程序
                //moveTaskToBack 退出到后台运行
                moveTaskToBack(false);
            }
            return true;
        }
        return false;

    }

    /**
     * 跳转Activity from可序列化的类
     */
    public void showActivity(Class<?> activity, Serializable serializable) {
        Intent intent = new Intent(this, activity);
        if (serializable != null) {
            intent.putExtra("value", serializable);
        }
        startActivity(intent);
    }


    public void showActivityForResult(Class<?> activity, int code, String way) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("value", way);
        startActivityForResult(intent, code);
    }

    public void showActivityForResult(Class<?> activity, int code, int way) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("value", way);
        startActivityForResult(intent, code);
    }

    public void showActivityForResult(Class<?> activity, int code, Serializable way) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("value", way);
        startActivityForResult(intent, code);
    }

    public void showActivityForResult(Class<?> activity, int code, Parcelable way) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("value", way);
        startActivityForResult(intent, code);
    }

    //获取从上一个Activity来的值
    public Serializable getValue() {
        // String and int values passed by the helpers above also come back here, the int as a
        // boxed Integer, since both are Serializable.
        return getIntent().getSerializableExtra("value");
    }

    public void showActivityForResult(Class<?> activity, int code) {
        Intent intent = new Intent(this, activity);
        startActivityForResult(intent, code);
    }


    /**
     * setResult 给上一个Activity返回值
     */
    public void showActivitySetResult(int resultCode, String key) {
        Intent intent = new Intent();
        // The key names the extra and is also its value; for example, key "ok" stores "ok" under
        // "ok". A null key is stored under the name "null".
        intent.putExtra("" + key, key);
        setResult(resultCode, intent);
        finish();
    }


    /**
     * 跳转Activity 并等待返回结果
     */
    public void showActivitySetResult(Class<?> to, int requestCode, Serializable to1) {

        Intent intent = new Intent(this, to);
        if (to1 != null) {
            intent.putExtra("value", to1);
        }
        startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling the find-phone dialog here keeps it from outliving the window that owns it.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
        if (FindPhoneHeper.getInstance().getFindPhoneCallback() != null) {
            // Clears the callback only while it still points at this activity, so a screen resumed
            // later keeps its registration.
            if (FindPhoneHeper.getInstance().getFindPhoneCallback() == this) {
                FindPhoneHeper.getInstance().setFindPhoneCallback(null);
            }
        }
    }

    /**
     * 是否登陆
     */
    public boolean isLogin() {
        String token = SPHelper.getBean("sphelper_token", String.class);
        if (!TextUtils.isEmpty(token)) {
            return true;
        }
        return false;
    }

    public Info info;

    public Info initUserInfo() {
        // Reloads the cached info field from storage on every call and never returns null; an
        // empty Info is used when nothing is saved.
        info = SPHelper.getBean("sphelper_info", Info.class);
        if (info == null) {
            info = new Info();
        }
        return info;
    }

    /**
     * 是否连接ble
     */
    public boolean isConnect() {

        // Any state other than CONNECTED counts as not connected and shows a toast;
        // isConnectForNull makes the same check silently.
        if (almeVanManager.getBleConnState() != AlmeVanConnState.CONNECTED) {
            ToastTool.showNormalShort(this, getString(R.string.unconnected));
            return false;
        }
        return true;
    }

    /**
     * 是否连接ble 无toast
     */
    public boolean isConnectForNull() {
        if (almeVanManager.getBleConnState() != AlmeVanConnState.CONNECTED) {
            return false;
        }
        return true;
    }


    public void okPermissions() {
    }

    public void notPermissions() {
    }

    /**
     * 请求权限
     */
    public void requestPermission(String[] permissions) {
        // At the first missing permission, the whole array is requested at once under request code
        // 1 and the method returns. An empty or fully granted array calls okPermissions
        // synchronously.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                // 申请权限
                ActivityCompat.requestPermissions(this, permissions, 1);
                return;
            }
        }
        okPermissions();
    }

    /**
     * 权限处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the one requestPermission uses, is handled, and only the first
        // grant result decides. If it is granted, okPermissions runs unless the activity is
        // finishing; a denial or an empty result calls notPermissions.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!isFinishing()) {
                    okPermissions();
                }
            } else {
                notPermissions();
            }
        }
    }

    protected void beforeInit(Bundle savedInstanceState) {

    }

    protected abstract void init();



    @Override
    public void onFindPhone() {
        findPhone();
    }

    /**
     * 找手机提醒对话框
     */
    AlertDialog alertDialog = null;

    /**
     * The dialog is built once per onCreate and stays hidden until findPhone shows it. The button
     * and the dismiss listener both stop the alarm sound, so closing it with the back key also
     * silences it; touches outside cannot close it.
     */
    private void reCreateDialog() {
        alertDialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.friends_hint_text))
                .setMessage(getResources().getString(R.string.find_phone_text))
                .setPositiveButton(R.string.confirm_txt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        alertDialog.cancel();
                        SoundPlayUtil.getLostPlayUtil().stop();
                    }
                })
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SoundPlayUtil.getLostPlayUtil().stop();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume makes this screen the FindPhoneHeper target, replacing whichever screen
        // registered before.
        FindPhoneHeper.getInstance().setFindPhoneCallback(this);
    }

    private void findPhone() {
        // Only one copy of the dialog shows at a time, and never on a finishing activity, but the
        // sound plays on every call regardless.
        if (alertDialog != null && !alertDialog.isShowing() && !isFinishing()) {
            alertDialog.show();
        }
        SoundPlayUtil.getLostPlayUtil().play();
    }

    private OkHttp mHttp;

    public OkHttp getHttp() {
        return mHttp == null ? mHttp = new OkHttp(this) : mHttp;
    }

    /**
     * 设置状态栏高度
     */
    public void setTopStateBar(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        view.setLayoutParams(params);
        // Unlike setStateBar, this also makes the given view visible, so a layout can keep it
        // hidden until it is needed.
        view.setVisibility(View.VISIBLE);
    }

    public void startSysShare(String path) {
        //由文件得到uri
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        //判断版本大于等于7.0
        Uri uri = null;
        if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                //  1:保存图片，并返回相册中的uri绝对路径
                String pathIMG = MediaStore.Images.Media.insertImage(getContentResolver(), new File(path).getAbsolutePath(), "path", null);
                if (pathIMG == null) {
                    return;
                }
                uri = Uri.parse(pathIMG);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
        } else {
            uri = Uri.fromFile(new File(path));
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(shareIntent, ""));
    }


    public static void share(Activity activity, Bitmap bitmap) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // A null result from inserting the bitmap stops the share; otherwise its Uri goes to the
        // chooser with FLAG_ACTIVITY_NEW_TASK set.
        String pathIMG = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
        if (pathIMG == null) {
            return;
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathIMG));
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(shareIntent, ""));
    }
}
