/*
 * Static help screen: it inflates its layout and in init only sets the title bar, using the same
 * connection-help string as HelpForDeviceDisconnectActivity, with no click handling.
 */
package com.mitario.walkfit.function.setting.help;

import butterknife.BindView;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;

public class HelpForDeviceUnDisconnectActivity extends BaseActivity{
    @BindView(R.id.tb_title)
    TitleBar tb_title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_device_unconnect;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.connect_help_text);
    }
}
