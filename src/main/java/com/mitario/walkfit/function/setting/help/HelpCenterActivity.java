/*
 * Shows the help center screen: a title bar and four help rows, each of which opens one detail
 * help screen. setLayoutId supplies the layout, and init sets the title on the bound title bar.
 * The click handler maps each row id to an activity class and opens it through showActivity.
 */
package com.mitario.walkfit.function.setting.help;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;

public class HelpCenterActivity extends BaseActivity{

    @BindView(R.id.tb_title)
    TitleBar tb_title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.help_center_text);
    }

    @OnClick({R.id.rl_help_one,R.id.rl_help_two,R.id.rl_help_three,R.id.rl_help_four})
    void click(View view){
        switch (view.getId()){
            // An id other than the four bound rows falls through and does nothing.
            default:
                break;
            case R.id.rl_help_one:
                showActivity(HelpForDeviceDisconnectActivity.class);
                break;
            case R.id.rl_help_two:
                showActivity(HelpForDeviceUnDisconnectActivity.class);
                break;
            case R.id.rl_help_three:
                showActivity(HelpForMessagePushActivity.class);
                break;
            case R.id.rl_help_four:
                showActivity(HelpForOtherQuestionActivity.class);
                break;
        }
    }


}
