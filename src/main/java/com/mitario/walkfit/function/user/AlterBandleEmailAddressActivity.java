/*
 * Shows the e-mail address of the Info passed in as the launch value and opens
 * BandleEmailAddressActivity to change it. The screen is registered with AccountUpdateHelper from
 * init until onDestroy. While it is registered, an update of type 5 rewrites the shown address and
 * every other type is ignored.
 */
package com.mitario.walkfit.function.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys.module.utils.StringUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.function.user.util.AccountUpdateHelper;
import com.mitario.walkfit.function.user.util.AccountUpdateListener;
import com.mitario.walkfit.user.dto.Info;

public class AlterBandleEmailAddressActivity extends BaseActivity implements AccountUpdateListener {

    @BindView(R.id.tv_email_info)
    TextView tv_email_info;
    @BindView(R.id.tb_title)
    TitleBar tb_title;

    Info info;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_alter_email_address;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.alter_bandle_email_number_text);
        // getValue must hold an Info here; any other type throws ClassCastException, and null
        // fails on getEmail.
        info = (Info) getValue();
        tv_email_info.setText(StringUtils.getNumber(info.getEmail()));

        AccountUpdateHelper.addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AccountUpdateHelper.removeListener(this);

    }

    @OnClick({R.id.btn_alter})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_alter:
                // Passing 2 selects the bind screen's mode that hides its password row and skips
                // the password checks.
                showActivity(BandleEmailAddressActivity.class, 2);
                break;
        }
    }

    @Override
    public void update(int type, String account) {
        // The text change is posted to the UI thread, so the TextView is touched only there,
        // whatever thread calls update.
        runOnUiThread(() -> {
            // 5: the bound e-mail address changed
            if (type == 5) {
                tv_email_info.setText(StringUtils.getNumber(account));
            }
        });
    }

    @Override
    public void userLogout() {

    }

}
