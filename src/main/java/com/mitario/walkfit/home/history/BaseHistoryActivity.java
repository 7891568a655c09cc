/*
 * Base screen for history pages with a title bar, a day/week/month tab strip and a content area
 * that can be captured as an image. init puts a share icon on the title bar and builds the three
 * tabs with the first one selected. getFragmentInstance gives subclasses a fragment for a page,
 * reusing one the fragment manager already holds under the class's simple name.
 */
package com.mitario.walkfit.home.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.ys.module.dialog.LoadingDialog;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.utils.ViewUtil;

public class BaseHistoryActivity extends BaseActivity  {

    @BindView(R.id.tb_title)
    protected TitleBar tb_title;
    @BindView(R.id.tabSegment)
    protected QMUITabSegment tabSegment;
    @BindView(R.id.cut_image_ll)
    LinearLayout cut_image_ll;
    @BindView(R.id.hide_title_tv)
    protected TextView hide_title_tv;

    private LoadingDialog loadingDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_base_history_common;
    }

    @Override
    protected void init() {
        tb_title.setRightImage(R.mipmap.ico_share_white);
        loadingDialog = new LoadingDialog(this);

        // The bitmap is taken from cut_image_ll when the icon is clicked, so the shared image
        // shows whatever that area displays at that moment.
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                share(BaseHistoryActivity.this, ViewUtil.getBitmapByView(cut_image_ll));
            }
        });

        tabSegment.setHasIndicator(true);
        tabSegment.setIndicatorPosition(false);
        tabSegment.setIndicatorWidthAdjustContent(true);
        tabSegment.addTab(new QMUITabSegment.Tab(getResources().getString(R.string.m_day)));
        tabSegment.addTab(new QMUITabSegment.Tab(getResources().getString(R.string.m_week)));
        tabSegment.addTab(new QMUITabSegment.Tab(getResources().getString(R.string.m_month)));

        tabSegment.setDefaultNormalColor(getResources().getColor(R.color.gray));
        tabSegment.setTabTextSize(QMUIDisplayHelper.sp2px(this, 18));
        tabSegment.setDefaultSelectedColor(getResources().getColor(R.color.colorPrimary));
        tabSegment.setMode(1);

        // These two calls override the ones made above, so the indicator ends up with position
        // true and is not sized to the tab text.
        tabSegment.setIndicatorWidthAdjustContent(false);
        tabSegment.setIndicatorPosition(true);
        // The day tab, added first, starts selected.
        tabSegment.selectTab(0);
        tabSegment.notifyDataChanged();

        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });
    }

    /**
     * Returns the fragment tagged with the class's simple name if the manager has one, otherwise
     * creates one through the public no-argument constructor. A new fragment is not added here, so
     * the caller must add it under that same tag for the next call to find it. If construction
     * fails, the stack trace is printed and null is returned.
     */
    protected Fragment getFragmentInstance(Class fragmentClass) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getSimpleName());
        if (fragment != null) {
            return fragment;
        }
        try {
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }

}
