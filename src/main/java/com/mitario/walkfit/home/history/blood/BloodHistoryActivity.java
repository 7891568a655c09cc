/*
 * Shows blood-pressure history as three BloodDataFragment pages: day, week and month, switched by
 * the tab segment. loadPages first asks the fragment manager for each page by its tag, which is
 * the simple class name plus "Week" or "Month" for the later two. This reuses pages the manager
 * restored instead of adding duplicates, and it creates any that are missing with period type 0, 1
 * or 2. switchFragment hides every visible fragment, then adds or shows the chosen one and records
 * it and its container. onSaveInstanceState stores that record, and onRestoreInstanceState uses it
 * to bring the same page back.
 */
package com.mitario.walkfit.home.history.blood;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.mitario.walkfit.R;
import com.mitario.walkfit.home.history.BaseHistoryActivity;

import java.util.List;

public class BloodHistoryActivity extends BaseHistoryActivity {

    /**
     * The container the pages go into; switchFragment replaces it with whatever positive layout id
     * it is given.
     */
    private int layoutId = R.id.contentlayout;
    /**
     * The page last passed to switchFragment. It is null before the first switch, and then nothing
     * is saved.
     */
    private Fragment mLastFragment = null;

    private BloodDataFragment bloodDataFragmentDay = null;
    private BloodDataFragment bloodDataFragmentWeek = null;
    private BloodDataFragment bloodDataFragmentMonth = null;

    //加载页面
    private void loadPages() {
        FragmentManager fm = getSupportFragmentManager();
        String tag = BloodDataFragment.class.getSimpleName();
        // Looking up the tag before creating a page means a page the manager still holds, for
        // example after recreation, is kept rather than added a second time.
        if(bloodDataFragmentDay == null) {
            bloodDataFragmentDay = (BloodDataFragment) fm.findFragmentByTag(tag);
        }
        if(bloodDataFragmentDay == null) {
            // The constructor argument is the period type: 0 for day, 1 for week and 2 for month.
            bloodDataFragmentDay = new BloodDataFragment(0);
        }
        if(bloodDataFragmentWeek == null) {
            bloodDataFragmentWeek = (BloodDataFragment) fm.findFragmentByTag(tag + "Week");
        }
        if(bloodDataFragmentWeek == null) {
            bloodDataFragmentWeek = new BloodDataFragment(1);
        }
        if(bloodDataFragmentMonth == null) {
            bloodDataFragmentMonth = (BloodDataFragment) fm.findFragmentByTag(tag + "Month");
        }
        if(bloodDataFragmentMonth == null) {
            bloodDataFragmentMonth = new BloodDataFragment(2);
        }
    }

    @Override
    protected void init() {
        super.init();

        tb_title.setTitle(R.string.blood_pressure);
        hide_title_tv.setText(R.string.blood_pressure);
        loadPages();
        // Tab indices 0, 1 and 2 map to the day, week and month pages; any other index changes
        // nothing.
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                switch (index) {
                    case 0:
                        switchFragment(bloodDataFragmentDay, layoutId);
                        break;
                    case 1:
                        switchFragment(bloodDataFragmentWeek, layoutId);
                        break;
                    case 2:
                        switchFragment(bloodDataFragmentMonth, layoutId);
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
        // The day page is shown first, so tab 0's page is on screen before any tab is picked.
        switchFragment(bloodDataFragmentDay, layoutId);
    }


    protected void switchFragment(Fragment fragment, int layout) {
        FragmentManager fm = getSupportFragmentManager();
        // A layout id of 0 or less does nothing: no record is kept and no transaction is
        // committed.
        if (fm != null && layout > 0) {
            mLastFragment = fragment;
            layoutId = layout;
            FragmentTransaction ft = fm.beginTransaction();
            // With a null fragment the record is still set to null and a transaction with no
            // operations is committed.
            if (fragment != null) {
                List<Fragment> fragmentlist = fm.getFragments();
                if (fragmentlist != null) {
                    // Every visible fragment the manager holds is hidden, not just the three
                    // pages, so only the chosen page stays on screen.
                    for (Fragment iFragment : fragmentlist) {
                        if (!iFragment.isHidden()) {
                            ft.hide(iFragment);
                        }
                    }
                }
                if (!fragment.isAdded()) {
                    // The tag is the simple class name, the same key getFragmentInstance searches
                    // by. The week and month pages get their own tags derived from it.
                    ft.add(layout, fragment, tagOf(fragment));
                } else {
                    ft.show(fragment);
                }
            }

            ft.commit();
        }
    }

    /**
     * Compares by identity, so the tag follows which field holds the instance rather than its
     * period type. For example, the week page gets "BloodDataFragmentWeek", while the day page and
     * any other fragment get the bare simple class name.
     */
    private String tagOf(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        if (fragment == bloodDataFragmentWeek) {
            return tag + "Week";
        } else if (fragment == bloodDataFragmentMonth) {
            return tag + "Month";
        }
        return tag;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the last page switched to is saved, as its class name, tag and container id. Before
        // the first switch, nothing is stored.
        if (mLastFragment != null) {
            outState.putString("fragment",
                    mLastFragment.getClass().getName());
            // The tag is the one given when the page was added, such as "BloodDataFragmentMonth";
            // this is what lets restore find the exact page.
            outState.putString("fragmentTag", mLastFragment.getTag());

            outState.putInt("layoutId", layoutId);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // When nothing was saved this is null, and TextUtils.isEmpty treats null as empty, so the
        // restore is skipped.
        String fragmentName = savedInstanceState.getString("fragment");
        if (!TextUtils.isEmpty(fragmentName)) {
            try {
                // An unknown class name throws ClassNotFoundException, which is only printed;
                // mLastFragment then stays as init left it.
                Class clz = Class.forName(fragmentName);
                // Reuses the page the manager holds under the saved tag, else one under the
                // class's simple name, and creates a new one only if none is found.
                Fragment page = getSupportFragmentManager().findFragmentByTag(savedInstanceState.getString("fragmentTag"));
                mLastFragment = page != null ? page : getFragmentInstance(clz);

                // Only a hidden page is switched to. A visible page, or one that has not been
                // added, is left as it is.
                if (mLastFragment.isHidden()) {
                    switchFragment(mLastFragment, savedInstanceState.getInt("layoutId"));
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected Fragment getFragmentInstance(Class fragmentClz) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(fragmentClz.getSimpleName());
        if (fragment != null) {
            return fragment;
        }

        try {
            fragment = (Fragment) fragmentClz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return fragment;
    }
}
