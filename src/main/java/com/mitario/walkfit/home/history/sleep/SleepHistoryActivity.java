/*
 * Hosts three sleep history pages, one day page plus a week page and a month page built from the
 * same class, and switches among them from a tab bar. init sets up the title bar and tab colour,
 * calls loadPages to find or create the pages, registers the tab listener and shows the day page.
 * switchFragment hides every visible fragment and then adds or shows the requested one in the
 * content layout, recording it and the container id. Those two values are saved with the instance
 * state and used on restore to show the same page again, found by its fragment tag.
 */
package com.mitario.walkfit.home.history.sleep;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.debug.DebugDataDetailListActivity;
import com.mitario.walkfit.home.history.BaseHistoryActivity;

import java.util.List;

public class SleepHistoryActivity extends BaseHistoryActivity {
    /**
     * The week and month pages share one class and differ only by the constructor argument, so
     * tags are what tell them apart in the FragmentManager.
     */
    private SleepDayDataFragment sleepDayDataFragment;
    private SleepWeekMonthDataFragment sleepWeekMonthDataFragmentWeek;
    private SleepWeekMonthDataFragment sleepWeekMonthDataFragmentMonth;

    /**
     * Container the pages are placed in; switchFragment updates it and onSaveInstanceState saves
     * it.
     */
    private int layoutId = R.id.contentlayout;

    /**
     * Last page passed to switchFragment; stays null until the first switch, which keeps
     * onSaveInstanceState from writing any keys.
     */
    private Fragment mLastFragment = null;


    @Override
    protected void init() {
        super.init();
        tb_title.setTitle(R.string.more_sleep);
        hide_title_tv.setText(R.string.more_sleep);
        tb_title.setTitleBg(R.color.sleep_background);
        // The right title button opens the debug detail list, passing 2 under the "dataType"
        // extra.
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View iv) {
                Intent intent = new Intent(SleepHistoryActivity.this, DebugDataDetailListActivity.class);
                intent.putExtra("dataType",2);
                startActivity(intent);
            }
        });
        tabSegment.setDefaultSelectedColor(Color.rgb(104, 15, 181));
        tabSegment.notifyDataChanged();
        // Must run before the tab listener and the switch below can fire, so all three page fields
        // are non-null when switchFragment gets them.
        loadPages();
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            private static final int POSITION_MODIFY_FOR_ORIGIN = 0;
            private static final int POSITION_MODIFY_FOR_CHANGE = 1;
            private static final int POSITION_MODIFY_FOR_TREND_ABOUT = 2;

            @Override
            public void onTabSelected(int index) {
                // Tab 0 shows the day page, 1 the week page and 2 the month page; any other index
                // leaves the current page as it is.
                switch (index) {
                    case POSITION_MODIFY_FOR_ORIGIN:
                        switchFragment(sleepDayDataFragment, layoutId);
                        break;
                    case POSITION_MODIFY_FOR_CHANGE:
                        switchFragment(sleepWeekMonthDataFragmentWeek, layoutId);
                        break;
                    case POSITION_MODIFY_FOR_TREND_ABOUT:
                        switchFragment(sleepWeekMonthDataFragmentMonth, layoutId);
                        break;
                    default:
                        break;
                }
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
        // The day page is shown first, matching tab 0.
        switchFragment(sleepDayDataFragment, layoutId);
    }

    /**
     * When the FragmentManager still holds pages under these tags, for example after the activity
     * is re-created, they are reused instead of being added a second time; only pages not found
     * are built new. The tags match what tagOf produces.
     */
    private void loadPages() {
        FragmentManager sfm = getSupportFragmentManager();
        if (sleepDayDataFragment == null) {
            sleepDayDataFragment = (SleepDayDataFragment) sfm.findFragmentByTag(SleepDayDataFragment.class.getSimpleName());
        }
        if (sleepWeekMonthDataFragmentWeek == null) {
            sleepWeekMonthDataFragmentWeek = (SleepWeekMonthDataFragment) sfm.findFragmentByTag(SleepWeekMonthDataFragment.class.getSimpleName());
        }
        if (sleepWeekMonthDataFragmentMonth == null) {
            sleepWeekMonthDataFragmentMonth = (SleepWeekMonthDataFragment) sfm.findFragmentByTag(SleepWeekMonthDataFragment.class.getSimpleName() + "Month");
        }
        if (sleepDayDataFragment == null) {
            sleepDayDataFragment = new SleepDayDataFragment();
        }
        if(sleepWeekMonthDataFragmentWeek ==null){
            // Argument 0 makes a week page and 1 a month page.
            sleepWeekMonthDataFragmentWeek = new SleepWeekMonthDataFragment(0);
        }
        if(sleepWeekMonthDataFragmentMonth ==null){
            sleepWeekMonthDataFragmentMonth = new SleepWeekMonthDataFragment(1);
        }

    }


    protected void switchFragment(Fragment fragment, int layoutId) {
        FragmentManager sfm = getSupportFragmentManager();
        // A container id of 0 or less returns before anything is recorded; this covers a restore
        // where the saved "layoutId" key is missing and getInt yields 0.
        if (sfm == null || layoutId <= 0) {
            return;
        }
        // Recorded even when fragment is null, in which case the transaction below commits with no
        // changes.
        mLastFragment = fragment;
        this.layoutId = layoutId;
        FragmentTransaction ft = sfm.beginTransaction();
        // 显示
        if (fragment != null) {
            List<Fragment> fgLst = sfm.getFragments();
            if (fgLst != null) {
                // Every visible fragment is hidden, including the one about to be shown, so that
                // after the transaction only the requested page is visible.
                for (Fragment f : fgLst) {
                    if (!f.isHidden()) {
                        ft.hide(f);
                    }
                }
            }

            // A fragment is added on first use and shown afterwards. The tag is the simple class
            // name, with "Month" appended for the month page.
            if (!fragment.isAdded()) {
                ft.add(layoutId, fragment, tagOf(fragment));
            } else {
                ft.show(fragment);
            }
        }
        // commit schedules the transaction instead of running it at once, so isAdded and isHidden
        // only reflect it after the FragmentManager executes it.
        ft.commit();
    }

    private String tagOf(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        // The month page is recognised by identity, because its class is the same as the week
        // page's.
        return fragment == sleepWeekMonthDataFragmentMonth ? tag + "Month" : tag;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves only after a page has been shown. onRestoreInstanceState reads these keys
        // back.
        if (mLastFragment != null) {
            outState.putString("fragment", mLastFragment.getClass().getName());
            outState.putString("fragmentTag", mLastFragment.getTag());
            outState.putInt("layoutId", layoutId);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // No saved "fragment" key means no page had been shown before the save, so nothing is
        // restored.
        String fragmentName = savedInstanceState.getString("fragment");
        if (!TextUtils.isEmpty(fragmentName)) {
            try {
                String tag = savedInstanceState.getString("fragmentTag");
                // Looking up by tag first is what separates the week and month pages; the class
                // name alone would match both.
                Fragment tagged = TextUtils.isEmpty(tag) ? null : getSupportFragmentManager().findFragmentByTag(tag);
                mLastFragment = tagged != null ? tagged : this.getFragmentInstance(Class.forName(fragmentName));
                // The page is switched to only when it is hidden, so a page that is already
                // visible is left as it is.
                if (mLastFragment.isHidden()) {
                    int resId = savedInstanceState.getInt("layoutId");
                    switchFragment(mLastFragment, resId);
                }
            } catch (ClassNotFoundException e) {
                // An unknown class name only prints the stack trace; mLastFragment keeps its
                // previous value.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int initColor() {
        return R.color.sleep_background;
    }




}
