/*
 * Help screen for message push problems, where four rows below the title bar lead either to system
 * settings or to other screens of the app. The click handler sends the first two rows to
 * SettingUtil's notification and app permission pages. It opens DisturbSwitchActivity or
 * MessageRemindSetingActivity for the last two.
 */
package com.mitario.walkfit.function.setting.help;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.function.setting.DisturbSwitchActivity;
import com.mitario.walkfit.function.setting.MessageRemindSetingActivity;
import com.mitario.walkfit.utils.SettingUtil;

public class HelpForMessagePushActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar tb_title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_message_push;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.help_message_push_text);
    }

    @OnClick({R.id.rl_help_six,R.id.rl_help_seven,R.id.rl_help_eight,R.id.rl_help_nine})
    void click(View view){
        switch (view.getId()){
            // Any other id is ignored.
            default:
                break;
            // These are the same SettingUtil calls that HelpForDeviceDisconnectActivity uses for
            // its notification and permission rows.
            case R.id.rl_help_six:
                SettingUtil.goToSettingNotification(this);
                break;
            case R.id.rl_help_seven:
                SettingUtil.toToSettingAppPermission(this);
                break;
            case R.id.rl_help_eight:
                showActivity(DisturbSwitchActivity.class);
                break;
            case R.id.rl_help_nine:
                showActivity(MessageRemindSetingActivity.class);
                break;
        }
    }


}
