/*
 * Abstract fragment base whose init hook is empty.
 */
package com.mitario.walkfit.base.fragment;

public abstract class BaseTitleFragment extends BaseFragment {

    @Override
    protected void init() {
    }
}
