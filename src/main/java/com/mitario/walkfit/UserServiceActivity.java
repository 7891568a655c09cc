/*
 * Screen that shows the user agreement as a local HTML page in the current language, using the
 * same layout and flow as the privacy policy screen. Unless it is launched with "value" equal to
 * 1, it shows a continue button. That button stores a flag, closes the tracked activities and
 * opens HomeActivity. updateShow enables JavaScript, makes the background transparent, loads the
 * asset for the language index and blocks any navigation the page starts.
 */
package com.mitario.walkfit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ys.module.utils.ActivityCollectorUtils;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.utils.LanguageUtil;
import com.mitario.walkfit.utils.SPHelper;

public class UserServiceActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.wb_content)
    WebView mWeb;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        LanguageUtil.setDefaultLanguage(this);
        tb_title.setTitle(R.string.user_service_text);
        Intent intent = getIntent();
        // A missing extra reads as the default 2, so the continue button appears unless the launch
        // sets value to exactly 1.
        if(intent.getIntExtra("value",2)!=1){
            tb_title.setRightBtnText(R.string.continue_text);
            tb_title.setRightCallback(new TitleBar.RightCallback() {
                @Override
                public void rightClick(View v) {
                    // The flag is written before any activity is closed. The key is a literal
                    // string here, not one of the SpHelperConstans keys.
                    SPHelper.put("SPHELPER_APP_PRIVACY_POLICY_TEMP",true);
                    // Tracked activities are closed before HomeActivity starts, so the new Home
                    // screen is not among those closed. finish() then closes this screen even if
                    // it was not tracked.
                    ActivityCollectorUtils.finishAll();
                    showActivity(HomeActivity.class);
                    finish();
                }
            });
        }
        updateShow();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void updateShow(){
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        // 设置背景透明
        mWeb.setBackgroundColor(0);
        // Same index scheme as PrivacyPolicyActivity: for example 3 loads user_agrment_riyu.html,
        // and anything outside 0 to 22 loads the same file as case 1.
        switch(LanguageUtil.getLanguage()){
            case 0:
                mWeb.loadUrl("file:///android_asset/user_agrment.html");
                break;
            case 1:
                mWeb.loadUrl("file:///android_asset/user_agrment_english.html");
                break;
            case 2:
                mWeb.loadUrl("file:///android_asset/user_agrment_fanti.html");
                break;
            case 3:
                mWeb.loadUrl("file:///android_asset/user_agrment_riyu.html");
                break;
            case 4:
                mWeb.loadUrl("file:///android_asset/user_agrment_fayu.html");
                break;
            case 5:
                mWeb.loadUrl("file:///android_asset/user_agrment_deyu.html");
                break;
            case 6:
                mWeb.loadUrl("file:///android_asset/user_agrment_yidali.html");
                break;
            case 7:
                mWeb.loadUrl("file:///android_asset/user_agrment_xibanya.html");
                break;
            case 8:
                mWeb.loadUrl("file:///android_asset/user_agrment_putaoya.html");
                break;
            case 9:
                mWeb.loadUrl("file:///android_asset/user_agrment_eyu.html");
                break;
            case 10:
                mWeb.loadUrl("file:///android_asset/user_agrment_jieke.html");
                break;
            case 11:
                mWeb.loadUrl("file:///android_asset/user_agrment_baojialiya.html");
                break;
            case 12:
                mWeb.loadUrl("file:///android_asset/user_agrment_bolan.html");
                break;
            case 13:
                mWeb.loadUrl("file:///android_asset/user_agrment_danmai.html");
                break;
            case 14:
                mWeb.loadUrl("file:///android_asset/user_agrment_fenlan.html");
                break;
            case 15:
                mWeb.loadUrl("file:///android_asset/user_agrment_helan.html");
                break;
            case 16:
                mWeb.loadUrl("file:///android_asset/user_agrment_malai.html");
                break;
            case 17:
                mWeb.loadUrl("file:///android_asset/user_agrment_ruidian.html");
                break;
            case 18:
                mWeb.loadUrl("file:///android_asset/user_agrment_taiyu.html");
                break;
            case 19:
                mWeb.loadUrl("file:///android_asset/user_agrment_tuerqi.html");
                break;
            case 20:
                mWeb.loadUrl("file:///android_asset/user_agrment_wukelan.html");
                break;
            case 21:
                mWeb.loadUrl("file:///android_asset/user_agrment_yinni.html");
                break;
            case 22:
                mWeb.loadUrl("file:///android_asset/user_agrment_yuenan.html");
                break;
            default:
                mWeb.loadUrl("file:///android_asset/user_agrment_english.html");
                break;
        }
        // Returning true for every request keeps links and redirects inside the agreement page
        // from loading.
        mWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, WebResourceRequest request) {
                return true;
            }
        });
    }
}
