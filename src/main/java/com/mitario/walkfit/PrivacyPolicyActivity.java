/*
 * Screen that shows the privacy policy as a local HTML page in the current language. init sets the
 * locale and title, then adds a continue button that opens UserServiceActivity unless the
 * launching intent carries "value" equal to 1; updateShow then loads the page. The WebView runs
 * JavaScript, has a transparent background and uses a client that refuses every navigation the
 * page tries, so the view stays on the loaded asset.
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

import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.utils.LanguageUtil;

public class PrivacyPolicyActivity extends BaseActivity {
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
        tb_title.setTitle(R.string.privacy_policy_text);
        Intent intent = getIntent();
        // A missing extra reads as the default 2, so only an explicit 1 gives a read-only view
        // with no continue button.
        if(intent.getIntExtra("value",2)!=1){
            tb_title.setRightBtnText(R.string.continue_text);
            tb_title.setRightCallback(new TitleBar.RightCallback() {
                @Override
                public void rightClick(View v) {
                    showActivity(UserServiceActivity.class);
                }
            });
        }
        updateShow();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void updateShow(){
        WebSettings settings = mWeb.getSettings();
        // JavaScript is turned on for the asset pages loaded below.
        settings.setJavaScriptEnabled(true);
        // Colour 0 is fully transparent ARGB, so the activity's own background shows behind the
        // page.
        mWeb.setBackgroundColor(0);
        // Picks the asset by language index 0 to 22; for example index 5 loads
        // privacy_policy_deyu.html. Any index outside that range, such as 30 or -1, falls through
        // to default.
        switch(LanguageUtil.getLanguage()){
            case 0:
                mWeb.loadUrl("file:///android_asset/privacy_policy.html");
                break;
            case 1:
                mWeb.loadUrl("file:///android_asset/privacy_policy_english.html");
                break;
            case 2:
                mWeb.loadUrl("file:///android_asset/privacy_policy_fanti.html");
                break;
            case 3:
                mWeb.loadUrl("file:///android_asset/privacy_policy_riyu.html");
                break;
            case 4:
                mWeb.loadUrl("file:///android_asset/privacy_policy_fayu.html");
                break;
            case 5:
                mWeb.loadUrl("file:///android_asset/privacy_policy_deyu.html");
                break;
            case 6:
                mWeb.loadUrl("file:///android_asset/privacy_policy_yidali.html");
                break;
            case 7:
                mWeb.loadUrl("file:///android_asset/privacy_policy_xibanya.html");
                break;
            case 8:
                mWeb.loadUrl("file:///android_asset/privacy_policy_putaoya.html");
                break;
            case 9:
                mWeb.loadUrl("file:///android_asset/privacy_policy_eyu.html");
                break;
            case 10:
                mWeb.loadUrl("file:///android_asset/privacy_policy_jieke.html");
                break;
            case 11:
                mWeb.loadUrl("file:///android_asset/privacy_policy_baojialiya.html");
                break;
            case 12:
                mWeb.loadUrl("file:///android_asset/privacy_policy_bolan.html");
                break;
            case 13:
                mWeb.loadUrl("file:///android_asset/privacy_policy_danmai.html");
                break;
            case 14:
                mWeb.loadUrl("file:///android_asset/privacy_policy_fenlan.html");
                break;
            case 15:
                mWeb.loadUrl("file:///android_asset/privacy_policy_helan.html");
                break;
            case 16:
                mWeb.loadUrl("file:///android_asset/privacy_policy_malai.html");
                break;
            case 17:
                mWeb.loadUrl("file:///android_asset/privacy_policy_ruidian.html");
                break;
            case 18:
                mWeb.loadUrl("file:///android_asset/privacy_policy_taiyu.html");
                break;
            case 19:
                mWeb.loadUrl("file:///android_asset/privacy_policy_tuerqi.html");
                break;
            case 20:
                mWeb.loadUrl("file:///android_asset/privacy_policy_wukelan.html");
                break;
            case 21:
                mWeb.loadUrl("file:///android_asset/privacy_policy_yinni.html");
                break;
            case 22:
                mWeb.loadUrl("file:///android_asset/privacy_policy_yuenan.html");
                break;
            default:
                // Loads the same file as case 1, so an unknown language index still shows a policy
                // page.
                mWeb.loadUrl("file:///android_asset/privacy_policy_english.html");
                break;
        }
        // Returning true for every request stops the WebView from following links or redirects
        // started inside the page. The loadUrl call above is not routed through this method.
        mWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, WebResourceRequest request) {
                return true;
            }
        });
    }
}
