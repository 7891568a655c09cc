/*
 * Adapter for ViewPager page-change callbacks that ignores scroll-state and scroll-offset events,
 * leaving the subclass to supply onPageSelected.
 */
package com.mitario.walkfit.baseimpl;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageChangeListenerImpl implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }
}
