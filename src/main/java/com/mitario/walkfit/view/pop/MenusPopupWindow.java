/*
 * Shows a small dropdown menu anchored to a view and reports which of its two entries was tapped
 * through OnItemClickCallback: 0 for the pop_more entry and 1 for pop_share. The constructor
 * inflates and wires the popup once, so show and dismiss only toggle that same PopupWindow. While
 * the menu is up, the host Activity's window is dimmed to alpha 0.7, and the dismiss listener sets
 * it back to 1 however the menu closes.
 */
package com.mitario.walkfit.view.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.mitario.walkfit.R;

public class MenusPopupWindow {

    private Activity context;
    private PopupWindow popupWindow;
    private View rootView;
    private TextView moreTv, shareTv;
    /**
     * Optional; while it is null a tap still closes the menu but reports nothing.
     */
    private OnItemClickCallback onItemClickCallback;

    public void setOnItemClickCallback(OnItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    public MenusPopupWindow(Activity context) {
        this.context = context;
        initPopupWindow();
    }

    private void initPopupWindow() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_popup_window_layout, null, false);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(rootView);
        // Fixed width of 120dp, while the height follows the inflated layout's content.
        popupWindow.setWidth(QMUIDisplayHelper.dp2px(context,120));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A zero-alpha ColorDrawable keeps the popup's own background invisible, so only the
        // inflated layout shows.
        ColorDrawable dw = new ColorDrawable();
        dw.setAlpha(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every close path (entry tap, outside tap, dismiss()), so the dimming
                // applied in show never stays behind.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });

        moreTv = rootView.findViewById(R.id.pop_more);
        moreTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing first runs the dismiss listener and restores the Activity's alpha
                // before the callback acts.
                popupWindow.dismiss();
                if (onItemClickCallback != null) {
                    onItemClickCallback.onItemClick(0);
                }
            }
        });

        shareTv = rootView.findViewById(R.id.pop_share);
        shareTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (onItemClickCallback != null) {
                    onItemClickCallback.onItemClick(1);
                }
            }
        });
    }

    public boolean isShowing() {
        if (popupWindow == null) {
            return false;
        } else {
            return popupWindow.isShowing();
        }
    }

    public void show(View view) {
        // Returning early while the menu is visible stops a second call from dimming and anchoring
        // it again.
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        // Moves the menu 50dp left of the anchor's left edge and 40dp below its bottom, so it
        // drops down beneath the anchor.
        int xOffset = QMUIDisplayHelper.dp2px(context, 50);
        int yOffset = QMUIDisplayHelper.dp2px(context, 40);
        popupWindow.showAsDropDown(view, -xOffset, yOffset);
    }

    public void dismiss() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        popupWindow.dismiss();
    }

    public interface OnItemClickCallback {
        void onItemClick(int type);
    }
}
