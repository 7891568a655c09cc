/*
 * Shows two dial pages in a ViewPager, preset dials first and custom dials second, and keeps the
 * two tab TextViews' selected state matching the visible page. Tab clicks and page swipes both go
 * through select(), which takes a 1-based tab number while the pager uses 0-based indices. A swipe
 * therefore reports position + 1, and a tab click passes 1 or 2 directly. init() must build the
 * pages before calling select(), because select() moves the pager.
 */
package com.mitario.walkfit.function.dial;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys.module.adapter.base.PageAdapter;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.function.dial.fragment.CustomDialFragment;
import com.mitario.walkfit.function.dial.fragment.PresuppositionDialFragment;

import java.util.ArrayList;
import java.util.List;

public class DialCenterActivity extends BaseActivity {
    @BindView(R.id.mvp_dial)
    ViewPager mvp_dial;
    @BindView(R.id.tv_presupposition_dial)
    TextView tv_presupposition_dial;
    @BindView(R.id.tv_custom_dial)
    TextView tv_custom_dial;

    /**
     * The pager shows these pages in list order. Index 0 is the preset page and index 1 is the
     * custom page, and select() relies on that order.
     */
    List<Fragment> fragments;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_dial_center;
    }

    @Override
    protected void init() {
        initFragment();
        // Starts on the preset tab: tab number 1 maps to pager index 0.
        select(1);
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new PresuppositionDialFragment());
        fragments.add(new CustomDialFragment());
        mvp_dial.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        mvp_dial.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the pager's 0-based index to select()'s tab number. For example,
                // swiping to page 1 calls select(2), which highlights the custom tab.
                select(position + 1);
            }
        });
    }


    @OnClick({R.id.ll_title_left, R.id.tv_presupposition_dial, R.id.tv_custom_dial})
    void  click(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tv_presupposition_dial:
                select(1);
                break;
            case R.id.tv_custom_dial:
                select(2);
                break;
        }
    }

    /**
     * Only 1 picks the preset tab. Any other value, including 0 or 3, falls into the else branch
     * and shows page 1.
     */
    private void select(int position) {
        if (position == 1) {
            tv_presupposition_dial.setSelected(true);
            tv_custom_dial.setSelected(false);
            mvp_dial.setCurrentItem(0);
        } else {
            tv_presupposition_dial.setSelected(false);
            tv_custom_dial.setSelected(true);
            mvp_dial.setCurrentItem(1);
        }
    }
}
