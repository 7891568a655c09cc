/*
 * Shows step history as three pages of one fragment type (day, week and month) in a single
 * container, switched by a tab bar. init builds the pages through loadPages, which reuses any page
 * the fragment manager already restored under its tag. It registers the tab listener and shows the
 * day page. switchFragment hides every visible fragment and then adds or shows the chosen one,
 * recording it in mLastFragment. onSaveInstanceState stores that page's class, tag and container,
 * so onRestoreInstanceState can find it again and show it if it came back hidden.
 */
package com.mitario.walkfit.home.history.step;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.home.history.BaseHistoryActivity;

import java.util.List;

public class StepHistoryActivity extends BaseHistoryActivity {

    /**
     * Title bar bound by the view binding; init sets its text, so binding has to finish before
     * init runs.
     */
    @BindView(R.id.tb_title)
    TitleBar tb_title;
    /**
     * Container the pages go into; switchFragment overwrites it and onSaveInstanceState saves it.
     */
    private int layoutId = R.id.contentlayout;
    /**
     * Page most recently passed to switchFragment; it is what gets saved and restored across
     * recreation.
     */
    private Fragment mLastFragment = null;

    /**
     * One page per period; each stays null until loadPages fills it.
     */
    private StepDataFragment stepDataFragmentDay = null;
    private StepDataFragment stepDataFragmentWeek = null;
    private StepDataFragment stepDataFragmentMonth = null;

    @Override
    protected void init() {
        super.init();
        tb_title.setTitle(R.string.more_stept);
        hide_title_tv.setText(R.string.more_stept);
        loadPages();
        // Tab indexes 0, 1 and 2 map to the day, week and month pages; any other index does
        // nothing.
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                switch (index) {
                    case 0:
                        switchFragment(stepDataFragmentDay, layoutId);
                        break;
                    case 1:
                        switchFragment(stepDataFragmentWeek, layoutId);
                        break;
                    case 2:
                        switchFragment(stepDataFragmentMonth, layoutId);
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
        // Shows the day page first whatever tab is selected.
        switchFragment(stepDataFragmentDay, layoutId);
    }

    private void loadPages(){
        // 0 = day, 1 = week, 2 = month
        if (stepDataFragmentDay == null){
            stepDataFragmentDay = restoredOrNewPage(0);
        }
        if (stepDataFragmentWeek == null){
            stepDataFragmentWeek = restoredOrNewPage(1);
        }

        if (stepDataFragmentMonth == null){
            stepDataFragmentMonth = restoredOrNewPage(2);
        }
    }

    /**
     * The tag is the simple class name plus the period type (type 1 gives "StepDataFragment1"),
     * the same form switchFragment uses when it adds a page. After recreation the manager's own
     * copy is reused instead of a second one being added over it.
     */
    private StepDataFragment restoredOrNewPage(int type){
        Fragment page = getSupportFragmentManager().findFragmentByTag(StepDataFragment.class.getSimpleName() + type);
        return page instanceof StepDataFragment ? (StepDataFragment) page : new StepDataFragment(type);
    }

    /**
     * Does nothing unless layoutId is positive. A missing saved "layoutId" reads back as 0 from
     * the Bundle and is skipped this way.
     */
    protected void switchFragment(Fragment fragment, int layoutId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null && layoutId > 0) {
            mLastFragment = fragment;
            this.layoutId = layoutId;
            FragmentTransaction ft = fragmentManager.beginTransaction();

            // Hiding every visible fragment before showing the target keeps exactly one page
            // visible in the shared container.
            if (mLastFragment != null) {
                List<Fragment> fragments = fragmentManager.getFragments();
                if (fragments != null) {
                    for (Fragment frag : fragments) {
                        if (!frag.isHidden()) {
                            ft.hide(frag);
                        }
                    }
                }
                if (!fragment.isAdded()) {
                    // All three pages are StepDataFragment; the tag adds the page's period type.
                    int type = fragment == stepDataFragmentDay ? 0 : fragment == stepDataFragmentWeek ? 1 : 2;
                    ft.add(layoutId, fragment, fragment.getClass().getSimpleName() + type);
                } else {
                    ft.show(fragment);
                }
            }
            // Hide, add and show go into one commit, so the swap happens as a single step.
            ft.commit();
        }
    }

    /**
     * Saves the last shown page only; if no page has been shown, nothing is stored and restore
     * skips its work.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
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

        String fragmentName = savedInstanceState.getString("fragment");
        if (!TextUtils.isEmpty(fragmentName)) {
            try {
                Class clazz = Class.forName(fragmentName);
                Fragment page = getSupportFragmentManager().findFragmentByTag(savedInstanceState.getString("fragmentTag"));
                mLastFragment = page != null ? page : getFragmentInstance(clazz);
                if (mLastFragment.isHidden()) {
                    int layoutId = savedInstanceState.getInt("layoutId");
                    switchFragment(mLastFragment, layoutId);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Fragment getFragmentInstance(Class clazz){
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(clazz.getSimpleName());
        if (fragment != null){
            return fragment;
        }
        try {
            fragment = (Fragment) clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }
}
