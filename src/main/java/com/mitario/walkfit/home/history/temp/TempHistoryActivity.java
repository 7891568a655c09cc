/*
 * Shows temperature history as three TempDataFragment pages, types 0, 1 and 2, in one container,
 * and swaps between them when a tab of the inherited tab segment is picked. init first loads each
 * page. It reuses one the FragmentManager still holds under its tag, or creates a new one, then
 * wires the tab listener and shows page 0. switchFragment hides every visible fragment, adds or
 * shows the chosen one, and records that page and the container id. Those two values are saved
 * with the instance state so that the last page can be found by tag and shown again after
 * recreation.
 */
package com.mitario.walkfit.home.history.temp;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.mitario.walkfit.R;
import com.mitario.walkfit.home.history.BaseHistoryActivity;

import java.util.List;

public class TempHistoryActivity extends BaseHistoryActivity {
    /**
     * Container the pages go into; switchFragment overwrites it with each container id it accepts,
     * and it is saved for restoring.
     */
    private int layoutId = R.id.contentlayout;
    /**
     * Page most recently passed to switchFragment; read when the state is saved.
     */
    private Fragment mLastFragment = null;

    private TempDataFragment tempDataFragmentDay = null;
    private TempDataFragment tempDataFragmentWeek = null;
    private TempDataFragment tempDataFragmentMonth = null;


    @Override
    protected void init() {
        super.init();
        tb_title.setTitle(R.string.temp);
        hide_title_tv.setText(R.string.temp);

        // Pages must exist before the listener and the first switch below refer to them.
        loadPages();
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Tab index maps directly to page type; any other index is ignored.
                switch (index) {
                    case 0:
                        switchFragment(tempDataFragmentDay, layoutId);
                        break;
                    case 1:
                        switchFragment(tempDataFragmentWeek, layoutId);
                        break;
                    case 2:
                        switchFragment(tempDataFragmentMonth, layoutId);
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

        // Shows page 0 at start; its first use adds it to the container.
        switchFragment(tempDataFragmentDay, layoutId);
    }

    private void loadPages() {

        if (tempDataFragmentDay == null) {
            tempDataFragmentDay = restoredOrNewPage(0);
        }
        if (tempDataFragmentWeek == null) {
            tempDataFragmentWeek = restoredOrNewPage(1);
        }
        if (tempDataFragmentMonth == null) {
            tempDataFragmentMonth = restoredOrNewPage(2);
        }
    }

    private TempDataFragment restoredOrNewPage(int type) {
        // Type 0 uses the bare simple class name as its tag, while types 1 and 2 append the digit,
        // so type 2 gives "TempDataFragment2". This must match pageTag so that a page added
        // earlier is found instead of a duplicate being made.
        String tag = TempDataFragment.class.getSimpleName() + (type == 0 ? "" : String.valueOf(type));
        Fragment page = getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment under that tag that is not a TempDataFragment is ignored, and a new page is
        // built.
        return page instanceof TempDataFragment ? (TempDataFragment) page : new TempDataFragment(type);
    }

    /**
     * Maps a page back to the tag scheme of restoredOrNewPage by identity with the stored fields;
     * any other fragment gets just its simple class name.
     */
    private String pageTag(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        if (fragment == tempDataFragmentWeek)
            return tag + 1;
        return fragment == tempDataFragmentMonth ? tag + 2 : tag;
    }

    protected void switchFragment(Fragment fragment, int containerViewId) {
        FragmentManager fm = getSupportFragmentManager();
        // Without a manager or a positive container id, nothing is recorded or committed.
        if (fm == null || containerViewId <= 0)
            return;
        mLastFragment = fragment;
        layoutId = containerViewId;
        FragmentTransaction ft = fm.beginTransaction();
        if (fragment != null) {
            // Hides every visible fragment the manager holds, the target included, before the
            // target is shown, so one page ends up visible.
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null) {
                for (Fragment f : fragments) {
                    if (!f.isHidden())
                        ft.hide(f);
                }
            }
            // Each page gets its own tag based on the simple class name.
            if (!fragment.isAdded())
                ft.add(containerViewId, fragment, pageTag(fragment));
            else
                ft.show(fragment);
        }
        // A null fragment still commits an empty transaction, and mLastFragment becomes null.
        ft.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mLastFragment != null) {
            // Saves the class name, tag and container id so onRestoreInstanceState can find this
            // page again by tag.
            outState.putString("fragment", mLastFragment.getClass().getName());
            outState.putString("fragmentTag", mLastFragment.getTag());
            outState.putInt("layoutId", layoutId);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String fragment = savedInstanceState
                .getString("fragment");
        if (!TextUtils.isEmpty(fragment)) {
            Class<?> fragmentClass;
            try {
                fragmentClass = Class.forName(fragment);
                Fragment page = getSupportFragmentManager()
                        .findFragmentByTag(savedInstanceState.getString("fragmentTag"));
                // Prefers the fragment the manager restored under the saved tag; otherwise
                // getFragmentInstance looks it up by simple class name or builds one by
                // reflection.
                mLastFragment = page != null ? page : getFragmentInstance(fragmentClass);
                // Only a page left hidden is switched back into view, in the saved container.
                if (mLastFragment.isHidden()) {
                    switchFragment(mLastFragment,
                            savedInstanceState.getInt("layoutId"));
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Fragment getFragmentInstance(
            Class fragmentClass) {
        Fragment fragment;
        // Only the bare simple name is tried, which matches the tag of page type 0.
        fragment = getSupportFragmentManager()
                .findFragmentByTag(fragmentClass.getSimpleName());
        if (fragment != null) {
            return fragment;
        }
        try {
            // Reflection needs an accessible no-argument constructor; on either exception the
            // trace is printed and null is returned.
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }
}
