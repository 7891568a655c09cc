/*
 * BaseActivity subclass whose layout id is 0 and whose init does nothing.
 */
package com.mitario.walkfit.function.user;

import com.mitario.walkfit.base.activity.BaseActivity;

public class AlterPhoneActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    protected void init() {

    }
}
