/*
 * Help screen for connection problems that sends the user to system settings pages. It has a title
 * bar and four rows. The click handler maps each row to a SettingUtil call for the auto-start,
 * notification or app permission settings.
 */
package com.mitario.walkfit.function.setting.help;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.utils.SettingUtil;

public class HelpForDeviceDisconnectActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_device_diconnect;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.connect_help_text);
    }

    @OnClick({R.id.rl_since_startup_settings, R.id.rl_notify_user_settings, R.id.rl_message_push_setting, R.id.rl_electricity_protection_settings})
    void click(View view) {
        switch (view.getId()) {
            // Ids outside the four bound rows are ignored.
            default:
                break;
            // The electricity protection row and the message push row both open the same app
            // permission settings through the same call.
            case R.id.rl_electricity_protection_settings:
                SettingUtil.toToSettingAppPermission(this);
                break;
            case R.id.rl_message_push_setting:
                SettingUtil.toToSettingAppPermission(this);
                break;
            case R.id.rl_notify_user_settings:
                SettingUtil.goToSettingNotification(this);
                break;
            case R.id.rl_since_startup_settings:
                SettingUtil.goToSettingAutoStart(this);
                break;
        }
    }


}
