/*
 * Loads the page named by the "url" extra into a WebView, under the "title" extra shown in the
 * title bar.
 */
package com.mitario.walkfit.base.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

/**
 * Shows the page of extra "url" under the title of extra "title".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        TitleBar tb_title = findViewById(R.id.tb_title);
        WebView wb_content = findViewById(R.id.wb_content);
        tb_title.setTitle(getIntent().getStringExtra("title"));
        // A plain WebViewClient keeps links opened inside this WebView instead of handing them to
        // a browser app.
        wb_content.setWebViewClient(new WebViewClient());
        wb_content.loadUrl(getIntent().getStringExtra("url"));
    }
}
