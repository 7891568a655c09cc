/*
 * Base page of a screen. onAttach keeps the host as a BaseActivity, onCreateView inflates
 * setLayoutId(), binds the ButterKnife views and then calls init() so init can use them, and
 * onDestroyView unbinds. Every page reads the same AlmeVanManager instance.
 */
package com.mitario.walkfit.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.ble.AlmeVanManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page of a screen: inflates setLayoutId(), binds its views, then calls init().
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity mActivity;
    protected AlmeVanManager almeVanManager = AlmeVanManager.getInstance();
    private Unbinder unbinder;

    protected abstract int setLayoutId();

    protected abstract void init();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host activity extends BaseActivity.
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // init runs before the view is returned, so getView() is still null inside it; the bound
        // fields are already set.
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    public void showActivity(Class<?> activity) {
        mActivity.showActivity(activity);
    }
}
