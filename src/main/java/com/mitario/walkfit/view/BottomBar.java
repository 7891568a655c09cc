/*
 * Builds a four-tab bottom bar and keeps one tab highlighted by setting the selected state on that
 * tab's icon and label. Construction inflates the layout into the bar itself, looks up each tab's
 * container, icon and text, marks the first tab selected, and attaches click listeners. Each click
 * goes through select, which selects the chosen tab's views, clears the other three, and then
 * calls the matching method on the optional listener. Code can also call select directly to switch
 * tabs, and the callback fires in the same way.
 */
package com.mitario.walkfit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitario.walkfit.R;

public class BottomBar extends LinearLayout {

    private Context mContext;
    private FrameLayout mFirst_bottom;
    private FrameLayout mSecond_bottom;
    private FrameLayout mThird_bottom;
    private FrameLayout mFouth_bottom;
    private ImageView ivCart;
    private ImageView ivMall;
    private ImageView ivNews;
    private ImageView ivMine;
    private TextView tvCart;
    private TextView tvMall;
    private TextView tvNews;
    private TextView tvMine;
    /**
     * Optional receiver of tab callbacks. It is null until setOnBottombarOnclick is called, and
     * select checks for null before each call.
     */
    private OnBottomBarClick mOnBottonbarClick;

    /**
     * Both constructors run the same init, so a bar built in code gets the same tabs and listeners
     * as one inflated from XML.
     */
    public BottomBar(Context context) {
        super(context);
        init(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Passing true attaches the inflated views under this LinearLayout, so findViewById on
        // this view can then find the tab containers. initId must run after this, and
        // onBottomBarClick must run after initId because it uses the containers.
        LayoutInflater.from(mContext).inflate(R.layout.layout_bottom, this, true);
        initId();
        onBottomBarClick();
    }

    private void initId() {
        mFirst_bottom = (FrameLayout) findViewById(R.id.first);
        // Each icon and label is looked up inside its own container, so every pair belongs to one
        // tab.
        ivMall = mFirst_bottom.findViewById(R.id.iv_mall);
        tvMall = mFirst_bottom.findViewById(R.id.tv_mall);
        // The first tab starts out selected, but no listener callback fires for this initial
        // state.
        ivMall.setSelected(true);
        tvMall.setSelected(true);

        mSecond_bottom = (FrameLayout) findViewById(R.id.second);
        tvNews = mSecond_bottom.findViewById(R.id.tv_news);
        ivNews = mSecond_bottom.findViewById(R.id.iv_news);

        mThird_bottom = (FrameLayout) findViewById(R.id.third);
        tvCart = mThird_bottom.findViewById(R.id.tv_cart);
        ivCart = mThird_bottom.findViewById(R.id.iv_cart);

        mFouth_bottom = (FrameLayout) findViewById(R.id.fouth);
        tvMine = mFouth_bottom.findViewById(R.id.tv_mine);
        ivMine = mFouth_bottom.findViewById(R.id.iv_mine);

        setShow(ivMall, tvMall, true);

    }

    /**
     * Maps the four containers, in layout order, to positions 0 to 3. A tap anywhere in a
     * container, not only on its icon, reaches select.
     */
    private void onBottomBarClick() {
        mFirst_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(0);
            }

        });

        mSecond_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(1);
            }
        });

        mThird_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(2);
            }
        });

        mFouth_bottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(3);
            }
        });
    }

    /**
     * 设置BottomBar的点击事件
     *
     * @param listener
     */
    public void setOnBottombarOnclick(OnBottomBarClick listener) {
        // Replaces any earlier listener. Passing null stops the callbacks, but tab highlighting
        // still works.
        mOnBottonbarClick = listener;
    }

    /**
     * 提供一个公共的方法，改变当前的显示状态
     *
     * @param iv               图片
     * @param textView         文字
     * @param isPressShowColor true：选中颜色 false：未选中颜色
     */
    public void setShow(ImageView iv, TextView textView, boolean isPressShowColor) {
        // The null checks let a caller pass only an icon or only a label. Only the selected flag
        // changes here; how a selected view looks depends on that view's own resources.
        if (iv != null) {
            iv.setSelected(isPressShowColor);
        }
        if (textView != null) {
            textView.setSelected(isPressShowColor);
        }
    }

    /**
     * Position 0 selects the mall tab and calls onFirstClick, 1 selects news and calls
     * onSecondClick, 2 selects cart and calls onThirdClick, and 3 selects mine and calls
     * onFouthClick. Any other value matches no case, so nothing changes and no callback runs.
     * Highlighting is applied before the callback, so the listener already sees the new tab
     * selected. Selecting the current tab again still fires its callback.
     */
    public void select(int position) {
        switch (position) {
            case 0:
                setShow(ivMall, tvMall, true);
                setShow(ivNews, tvNews, false);
                setShow(ivCart, tvCart, false);
                setShow(ivMine, tvMine, false);

                if (mOnBottonbarClick != null) {
                    mOnBottonbarClick.onFirstClick();
                }
                break;
            case 1:
                setShow(ivMall, tvMall, false);
                setShow(ivNews, tvNews, true);
                setShow(ivCart, tvCart, false);
                setShow(ivMine, tvMine, false);

                if (mOnBottonbarClick != null) {
                    mOnBottonbarClick.onSecondClick();
                }
                break;
            case 2:
                setShow(ivMall, tvMall, false);
                setShow(ivNews, tvNews, false);
                setShow(ivCart, tvCart, true);
                setShow(ivMine, tvMine, false);

                if (mOnBottonbarClick != null) {
                    mOnBottonbarClick.onThirdClick();
                }
                break;
            case 3:
                setShow(ivMall, tvMall, false);
                setShow(ivNews, tvNews, false);
                setShow(ivCart, tvCart, false);
                setShow(ivMine, tvMine, true);

                if (mOnBottonbarClick != null) {
                    mOnBottonbarClick.onFouthClick();
                }
                break;
        }
    }

    /**
     * BottomBar的Tab点击事件的回调接口
     */
    public interface OnBottomBarClick {
        /**
         * Called by select for position 0 after the tab states are updated. onSecondClick,
         * onThirdClick and onFouthClick are called for positions 1, 2 and 3.
         */
        public void onFirstClick();
        public void onSecondClick();
        public void onCenterClick();
        public void onThirdClick();
        public void onFouthClick();
    }
}
