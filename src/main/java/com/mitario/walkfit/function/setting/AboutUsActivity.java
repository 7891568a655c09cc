/*
 * Shows the app version from the build configuration after a translated label, and makes the
 * privacy-policy and user-agreement rows open their pages.
 */
package com.mitario.walkfit.function.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mitario.walkfit.BuildConfig;
import com.mitario.walkfit.PrivacyPolicyActivity;
import com.mitario.walkfit.R;
import com.mitario.walkfit.UserServiceActivity;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;

/**
 * The app's version, and the privacy policy and user agreement to read (value 1: no "continue").
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init() {
        ((TitleBar) findViewById(R.id.tb_title)).setTitle(R.string.about_us_text);
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.version_text) + " " + BuildConfig.VERSION_NAME);
        // Both rows get a listener from the same factory, so each launch carries the same extra;
        // the page class is captured as a final parameter so the anonymous listener can read it
        // later.
        findViewById(R.id.tv_privacy_policy).setOnClickListener(open(PrivacyPolicyActivity.class));
        findViewById(R.id.tv_user_service).setOnClickListener(open(UserServiceActivity.class));
    }

    private View.OnClickListener open(final Class<?> page) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra key "value" and the number 1 are read by the opened page; changing
                // either here changes what both pages receive.
                startActivity(new Intent(AboutUsActivity.this, page).putExtra("value", 1));
            }
        };
    }
}
