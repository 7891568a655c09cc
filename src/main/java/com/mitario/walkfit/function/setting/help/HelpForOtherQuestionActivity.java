/*
 * Static help screen that inflates its layout and sets the title bar text in init. It has no click
 * handling, so its content comes from the layout alone.
 */
package com.mitario.walkfit.function.setting.help;

import butterknife.BindView;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;

public class HelpForOtherQuestionActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar tb_title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_other_question;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.help_four_text);
    }
}
