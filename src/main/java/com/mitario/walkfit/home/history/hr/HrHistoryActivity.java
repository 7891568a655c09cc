/*
 * Shows heart-rate history as three pages, day, week and month, switched by a tab bar inside one
 * container. Each page is an HrDataFragment keyed by a period type of 0, 1 or 2. init sets the
 * titles, builds or recovers the pages, hooks up the tabs and then shows the day page.
 * switchFragment hides every visible fragment, then either shows the chosen page or adds it under
 * a tag made of the class simple name plus its type. restoredOrNewPage searches for that same tag,
 * so the two must stay consistent for pages to be reused after the activity is recreated.
 */
package com.mitario.walkfit.home.history.hr;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.mitario.walkfit.R;
import com.mitario.walkfit.home.history.BaseHistoryActivity;

import java.util.List;

public class HrHistoryActivity extends BaseHistoryActivity {
    @BindView(R.id.view_top)
    View view_top;

    private HrDataFragment hrDataFragmentDay = null;
    private HrDataFragment hrDataFragmentWeek = null;
    private HrDataFragment hrDataFragmentMonth = null;

    private int layoutId = R.id.contentlayout;

    private Fragment mLastFragment = null;

    @Override
    protected void init() {
        super.init();

        tb_title.setTitle(R.string.heart_rate);
        hide_title_tv.setText(R.string.heart_rate);

        // The pages must exist before the tab listener and the final switch use them; a null page
        // would make switchFragment commit an empty transaction.
        loadPages();

        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Tab positions map to period types: 0 is day, 1 is week and 2 is month. Any other
                // index does nothing.
                switch (index) {
                    case 0:
                        switchFragment(hrDataFragmentDay, layoutId);
                        break;

                    case 1:
                        switchFragment(hrDataFragmentWeek, layoutId);
                        break;

                    case 2:
                        switchFragment(hrDataFragmentMonth, layoutId);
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

        switchFragment(hrDataFragmentDay, layoutId);
    }

    /**
     * Fills only the page fields that are still null, so calling it again keeps existing
     * instances.
     */
    private void loadPages() {
        // 0 = day, 1 = week, 2 = month
        if (hrDataFragmentDay == null) {
            hrDataFragmentDay = restoredOrNewPage(0);
        }

        if (hrDataFragmentWeek == null) {
            hrDataFragmentWeek = restoredOrNewPage(1);
        }

        if (hrDataFragmentMonth == null) {
            hrDataFragmentMonth = restoredOrNewPage(2);
        }
    }

    /**
     * Searches for the tag HrDataFragment plus the type, so type 1 looks for HrDataFragment1. The
     * instanceof check also rejects a null result, and a new HrDataFragment(type) is created in
     * that case.
     */
    private HrDataFragment restoredOrNewPage(int type) {
        Fragment page = getSupportFragmentManager().findFragmentByTag(HrDataFragment.class.getSimpleName() + type);
        return page instanceof HrDataFragment ? (HrDataFragment) page : new HrDataFragment(type);
    }

    protected void switchFragment(Fragment baseFragment, int resId) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // A non-positive resId returns before mLastFragment or layoutId change.
        if (fragmentManager == null || resId <= 0) {
            return;
        }
        // These fields are set before the commit so that onSaveInstanceState records the latest
        // choice.
        mLastFragment = baseFragment;
        this.layoutId = resId;

        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        if (baseFragment != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    // Every visible fragment in this manager is hidden, not only the heart-rate
                    // pages.
                    if (!fragment.isHidden()) {
                        beginTransaction.hide(fragment);
                    }
                }
            }

            if (baseFragment.isAdded()) {
                beginTransaction.show(baseFragment);

            } else {
                // The tag is the simple class name with the page's period type (0, 1 or 2).
                int type = baseFragment == hrDataFragmentDay ? 0 : baseFragment == hrDataFragmentWeek ? 1 : 2;
                // For example, adding the week page uses the tag HrDataFragment1, the same tag
                // restoredOrNewPage searches for.
                beginTransaction.add(resId, baseFragment, baseFragment.getClass().getSimpleName() + type);
            }
        }

        // commit schedules the transaction rather than running it at once, so isAdded stays false
        // until it executes.
        beginTransaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing is saved until a page has been switched to. The stored class name, tag and
        // container id let onRestoreInstanceState find the same page again.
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
        String fragment = savedInstanceState.getString("fragment");
        // An absent or empty class name means no page was saved, so nothing is restored.
        if (!TextUtils.isEmpty(fragment)) {
            try {
                Fragment page = getSupportFragmentManager().findFragmentByTag(savedInstanceState.getString("fragmentTag"));
                // Prefers the fragment the manager restored under the saved tag, and otherwise
                // falls back to getFragmentInstance with the saved class.
                mLastFragment = page != null ? page : getFragmentInstance(Class.forName(fragment));
                // Only a page that was restored hidden is switched to, which hides the others and
                // shows it.
                if (mLastFragment.isHidden()) {
                    int layoutId = savedInstanceState.getInt("layoutId");
                    switchFragment(mLastFragment, layoutId);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
