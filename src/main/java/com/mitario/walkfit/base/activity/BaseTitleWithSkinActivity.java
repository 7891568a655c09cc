/*
 * Abstract activity base holding the bound tb_title TitleBar and a flag, true by default, saying
 * whether the title bar background should follow the skin; its init does nothing.
 */
package com.mitario.walkfit.base.activity;

import butterknife.BindView;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

/**
 * 皮肤改变后会自动更换的控件
 */
public abstract class BaseTitleWithSkinActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;

    /**
     * 是否需要改变TitleBar的背景色随皮肤
     */
    private boolean isTitleBarBgWithSkinChange = true;

    public boolean isTitleBarBgWithSkinChange() {
        return isTitleBarBgWithSkinChange;
    }

    @Override
    protected void init() {
    }
}
