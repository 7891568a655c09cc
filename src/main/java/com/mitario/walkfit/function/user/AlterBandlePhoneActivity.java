/*
 * Shows the phone number of the Info passed in as the launch value and opens BandlePhoneActivity
 * to change it. The screen is registered with AccountUpdateHelper from init until onDestroy. While
 * it is registered, an update of type 4 rewrites the shown number and other types are ignored.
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

public class AlterBandlePhoneActivity extends BaseActivity implements AccountUpdateListener {

    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.tb_title)
    TitleBar tb_title;

    Info info;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_alter_bandle_phone;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.alter_bandle_phone_number_text);
        // getValue must hold an Info here; any other type throws ClassCastException, and null
        // fails on getPhone.
        info = (Info) getValue();
        tv_phone_number.setText(StringUtils.getNumber(info.getPhone()));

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
                // Passes 2 as the launch value, the same mode value the e-mail screen passes to
                // its bind screen.
                showActivity(BandlePhoneActivity.class, 2);
                break;
        }
    }

    @Override
    public void update(int type, String account) {
        // Posted to the UI thread so the TextView is only touched there, whichever thread delivers
        // the update.
        runOnUiThread(() -> {
            // 4: the bound phone number changed
            if (type == 4) {
                tv_phone_number.setText(StringUtils.getNumber(account));
            }
        });
    }

    @Override
    public void userLogout() {

    }
}
