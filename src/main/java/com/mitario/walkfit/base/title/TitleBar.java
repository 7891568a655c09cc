/*
 * Builds its children in code: a left button showing the back text, a title taking the remaining
 * width, and a right button hidden until a text or image is given. A tap on the left button goes
 * to the LeftCallback when one is set and otherwise finishes the activity behind the view's
 * context; a tap on the right button reaches only a RightCallback. The other setters swap text and
 * image on the two buttons and change the background.
 */
package com.mitario.walkfit.base.title;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mitario.walkfit.R;

/**
 * A screen's title bar: a left button (it closes the screen unless a LeftCallback is set), the
 * title, and a right button that shows a text or an image.
 */
public class TitleBar extends LinearLayout {

    public interface LeftCallback {
        void leftClick(View view);
    }

    public interface RightCallback {
        void rightClick(View view);
    }

    private final TextView mLeftBtn;
    private final TextView mTitle;
    private final TextView mRightBtn;
    private LeftCallback leftCallback;
    private RightCallback rightCallback;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.theme_color));
        // 12dp in pixels, e.g. 36px at density 3. It pads each button on all sides, and the bar's
        // minimum height is four times it, 48dp.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setMinimumHeight(pad * 4);
        mLeftBtn = button(context, pad);
        mLeftBtn.setText(R.string.back_text);
        mTitle = new TextView(context);
        mTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        mTitle.setTextSize(18);
        mTitle.setGravity(Gravity.CENTER);
        mRightBtn = button(context, pad);
        // INVISIBLE rather than GONE, so the empty right button still takes its padded space in
        // the row.
        mRightBtn.setVisibility(INVISIBLE);
        addView(mLeftBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the title all the width the two buttons leave.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mRightBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mLeftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A LeftCallback replaces the default finish instead of running alongside it.
                if (leftCallback != null) {
                    leftCallback.leftClick(v);
                } else {
                    Activity activity = activity();
                    if (activity != null) activity.finish();
                }
            }
        });
        mRightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightCallback != null) rightCallback.rightClick(v);
            }
        });
    }

    private static TextView button(Context context, int pad) {
        TextView button = new TextView(context);
        button.setTextColor(ContextCompat.getColor(context, R.color.white));
        button.setPadding(pad, pad, pad, pad);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * Walks through ContextWrappers until an Activity is found, since the view may be inflated
     * with a wrapped context; returns null when none is found.
     */
    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** Hides the left button, for screens that cannot be left (the home tabs). */
    public void gone() {
        // INVISIBLE keeps the left button's space, so the title sits where it does on screens with
        // a back button.
        mLeftBtn.setVisibility(INVISIBLE);
    }

    public void setLeftImage(int resId) {
        // The text is cleared so only the drawable shows, placed at the button's left.
        mLeftBtn.setText(null);
        mLeftBtn.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mLeftBtn.setVisibility(VISIBLE);
    }

    public void setRightBtnText(int resId) {
        // Clears any image set by setRightImage, so only the text shows.
        mRightBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mRightBtn.setText(resId);
        mRightBtn.setVisibility(VISIBLE);
    }

    public void setRightImage(int resId) {
        mRightBtn.setText(null);
        mRightBtn.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mRightBtn.setVisibility(VISIBLE);
    }

    public View getmRightBtn() {
        return mRightBtn;
    }

    public void setCallback(LeftCallback callback) {
        this.leftCallback = callback;
    }

    public void setRightCallback(RightCallback callback) {
        this.rightCallback = callback;
    }

    /** Background from a drawable or colour resource. */
    public void setTitleBackgroundRes(int resId) {
        // Replaces the theme colour set in the constructor.
        setBackgroundResource(resId);
    }

    /** Background colour from a colour resource. */
    public void setTitleBg(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
