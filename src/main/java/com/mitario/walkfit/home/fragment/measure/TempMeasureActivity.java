/*
 * Shows the most recent temperature reading on an animated gauge and lists up to 30 days of stored
 * readings grouped by day, and lets the user start or stop a measurement on the connected device.
 * queryLocalData reads local storage, animates the gauge to the first entry, and then loadListData
 * rebuilds the grouped list. The isMeasuring flag chooses between the result panel and the
 * measuring panel; the button, a device close event, a measurement result or setMeasuring change
 * it. Device, measurement and sync callbacks each move to the UI thread with runOnUiThread before
 * touching views. All registrations are removed in onDestroy.
 */
package com.mitario.walkfit.home.fragment.measure;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.ys.module.dialog.LoadingDialog;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.ble.SettingIssuedUtils;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.callback.BleInfoCallback;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.databaseMoudle.temp.DayTempEntity;
import com.mitario.walkfit.databaseMoudle.temp.TempMeasureDataHelper;
import com.mitario.walkfit.databaseMoudle.temp.TempServiceImpl;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;
import com.mitario.walkfit.home.fragment.measure.adapter.TempGroupAdapter;
import com.mitario.walkfit.home.history.temp.TempHistoryActivity;
import com.mitario.walkfit.observerModule.DataSyncHelper;
import com.mitario.walkfit.utils.FloatUtil;
import com.mitario.walkfit.utils.UnitUtils;
import com.mitario.walkfit.utils.UserUtils;
import com.mitario.walkfit.utils.ViewUtil;
import com.mitario.walkfit.view.MyHeartView;
import com.mitario.walkfit.view.pop.MenusPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import npLog.nopointer.core.NpLog;

/**
 * Implements three listener interfaces so that one instance can receive device control events,
 * finished measurements and data sync notices.
 */
public class TempMeasureActivity extends BaseActivity
        implements
        TempMeasureDataHelper.TempMeasureDataCallback,
        BleInfoCallback,
        DataSyncHelper.DataSyncListener {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.view_top)
    View view_top;

    @BindView(R.id.show_instView)
    View viewOfResult;
    @BindView(R.id.show_testing)
    View viewOfMeasure;
    @BindView(R.id.heartView)
    MyHeartView myHeartView;

    @BindView(R.id.heart_rate)
    LottieAnimationView heartAnimView;

    @BindView(R.id.no_hb_tip_box)
    View viewOfNotData;

    @BindView(R.id.test_hb_btn)
    Button test_hb_btn;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;

    @BindView(R.id.cut_image_ll)
    LinearLayout cut_image_ll;

    @BindView(R.id.hide_title_tv)
    protected TextView hide_title_tv;

    /**
     * Whether this screen believes a device measurement is running. It starts false, so init shows
     * the result panel first.
     */
    private boolean isMeasuring = false;
    /**
     * Built on the first tap of the title's right button and reused after that.
     */
    private MenusPopupWindow popupWindow = null;
    private LoadingDialog loadingDialog;
    private TempGroupAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_temp_measure;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.temp);
        tb_title.setRightImage(R.mipmap.right_menus);
        tb_title.setTitleBackgroundRes(R.color.trans);
        hide_title_tv.setText(R.string.temp);
        loadingDialog = new LoadingDialog(this);
        setMarginTop(hide_title_tv);
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                // The menu is built only once. Position 0 opens the history screen and position 1
                // shares a bitmap captured from cut_image_ll.
                if (popupWindow == null) {
                    popupWindow = new MenusPopupWindow(TempMeasureActivity.this);
                    popupWindow.setOnItemClickCallback(new MenusPopupWindow.OnItemClickCallback() {
                        @Override
                        public void onItemClick(int position) {
                            switch (position) {
                                case 0:
                                    showActivity(TempHistoryActivity.class);
                                    break;
                                case 1:
                                    Bitmap bitmap = ViewUtil.getBitmapByView(cut_image_ll);
                                    share(TempMeasureActivity.this, bitmap);
                                    break;
                            }
                        }
                    });
                }

                // The menu is only shown when it is not already visible, so repeated taps do not
                // show it again.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.show(tb_title.getmRightBtn());
                }
            }
        });

        setTopStateBar(view_top);

        /**
         * 初始化体温显示
         */
        myHeartView.setShowInt(false);
        // The gauge maximum is 50 in Celsius. In Fahrenheit it is tmpC2F(50), truncated toward
        // zero by intValue.
        if (UnitUtils.isTempCShow()) {
            myHeartView.setDataUnitText(getResources().getString(R.string.temp_c));
            myHeartView.setMaxProgress(50);
        } else {
            myHeartView.setDataUnitText(getResources().getString(R.string.temp_f));
            myHeartView.setMaxProgress(Float.valueOf(UnitUtils.tmpC2F(50)).intValue());
        }
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.line_color)));

        mAdapter = new TempGroupAdapter() {
            @Override
            protected void onChildItemClick(TempItem item, int position) {
                super.onChildItemClick(item, position);
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Sets the panel state before any data loads. This runs before the BLE callback is added,
        // so no event can change isMeasuring first.
        updateViewShow();
        queryLocalData();
        // Added here rather than in onResume, and removed in onDestroy.
        BleDataUtils.addCallBack(this);
        // This reuses the sync path for TYPE_UNIT. It resets the gauge maximum for the current unit
        // and posts a second queryLocalData.
        onDataSyncSuccess(DataSyncHelper.TYPE_UNIT);
    }

    @OnClick({R.id.test_hb_btn, R.id.temp_history_layout})
    void clickMeasure(View view) {
        switch (view.getId()) {
            case R.id.test_hb_btn:
                // When isConnect() is false the method returns early, so nothing is toggled and no
                // command is sent.
                if (!isConnect()) return;
                // The flag is flipped before the write, so switchTemp is built from the new state.
                // The panels then change at once, without waiting for a reply from the device.
                isMeasuring = !isMeasuring;
                NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.switchTemp(isMeasuring));
                updateViewShow();
                break;
            case R.id.temp_history_layout:
                showActivity(TempHistoryActivity.class);
                break;
        }
    }


    private void updateViewShow() {
        // Bound fields become null after unbind, so a late callback returns here instead of
        // failing.
        if (viewOfResult == null || viewOfMeasure == null || test_hb_btn == null) {
            return;
        }
        if (isMeasuring) {
            viewOfResult.setVisibility(View.GONE);
            viewOfMeasure.setVisibility(View.VISIBLE);
            // The white tint is applied again each time measuring starts.
            setWhilte();
            test_hb_btn.setText(R.string.stop_test_hb);
        } else {
            viewOfResult.setVisibility(View.VISIBLE);
            viewOfMeasure.setVisibility(View.GONE);
            test_hb_btn.setText(R.string.start_test_hb);
        }
    }

    private void setWhilte() {
        SimpleColorFilter filter = new SimpleColorFilter(getResources().getColor(R.color.white));
        // The "**" key path matches every layer of the Lottie composition, so the color filter
        // tints the whole animation.
        KeyPath keyPath = new KeyPath("**");
        LottieValueCallback<ColorFilter> callback = new LottieValueCallback<>(filter);
        heartAnimView.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback);
    }

    private void queryLocalData() {
        List<DayTempEntity> list = TempServiceImpl.getInstance().getLast30DayHrList(UserUtils.getUserId());
        // Entry 0 of the list drives the gauge, and its count goes through UnitUtils.getTemp
        // before the animation runs.
        if (list != null && list.size() > 0) {

            viewOfNotData.setVisibility(View.GONE);

            HeartAnimator(Float.valueOf(UnitUtils.getTemp(list.get(0).getCount())));
            loadListData();
        } else
            viewOfNotData.setVisibility(View.VISIBLE);
    }

    /**
     * Animates the gauge from 0 to f over 1200 ms with a decelerating curve. Each frame's value is
     * formatted with "%.2f" before it is passed to setProgress along with the label.
     */
    public void HeartAnimator(float f) {
        // The label is read once here and captured by the listener, rather than being read again
        // on every frame.
        String string = getResources().getString(R.string.newly_test);

        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(0f, f);
        valueAnimator.setDuration(1200);
        valueAnimator.setInterpolator(new DecelerateInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = FloatUtil.specificDecimalPlaces((float) valueAnimator.getAnimatedValue(), "%.2f");
                myHeartView.setProgress(value, string);
            }
        });
        valueAnimator.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume but removed only in onDestroy.
        TempMeasureDataHelper.getInstance().registerCallback(this);
        DataSyncHelper.getInstance().registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TempMeasureDataHelper.getInstance().unRegisterCallback(this);
        BleDataUtils.removeCallBack(this);
        DataSyncHelper.getInstance().unRegisterListener(this);
    }


    /**
     * Goes back 30 days from today, with i = 0 being today, and queries each day by its yyyy-MM-dd
     * key. Days with no entries are skipped. For a day with entries it adds one type-1 header
     * built from the day's first entry, followed by one type-2 item for every entry, including
     * that first one. A day with 3 readings therefore yields 4 items.
     */
    private void loadListData() {

        List<TempGroupAdapter.TempItem> listItems = new ArrayList<>();

        for (int i = 0; i < 30; i++) {
            // A new Date is taken on every pass, and each offset is applied with
            // getTheDayAfterDate(date, -i).
            String date = new SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(new Date(), -i));
            List<DayTempEntity> list = TempServiceImpl.getInstance().listHrListByDesc(UserUtils.getUserId(), date);

            if (list == null || list.size() <= 0) continue;
            listItems.add(new TempGroupAdapter.TempItem(1, list.get(0)));
            for (DayTempEntity entity : list) {
                TempGroupAdapter.TempItem tempItem = new TempGroupAdapter.TempItem(2, entity);
                listItems.add(tempItem);
            }
        }
        // Replaces the adapter's whole item list, even when every day was empty and the list is
        // empty.
        mAdapter.setListItems(listItems);
    }

    @Override
    public void callDeviceContro(final DeviceContro deviceContro) {
        // The switch touches views, so it runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (deviceContro) {
                    // DEVICE_CLOSE_TEMP_TEST is the only control event handled. It ends the
                    // measurement and restores the result panel, and every other value is ignored.
                    case DEVICE_CLOSE_TEMP_TEST:
                        isMeasuring = false;
                        updateViewShow();
                        break;
                }
            }
        });
    }

    /**
     * Required by BleInfoCallback. It and the three methods below do nothing on this screen.
     */
    @Override
    public void settingInfo(int status) {
    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean isSuccess) {

    }

    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    /**
     * Unlike the button, this setter changes only local state and the panels; it does not send
     * anything to the device.
     */
    public void setMeasuring(boolean measuring) {
        isMeasuring = measuring;
        updateViewShow();
    }

    @Override
    public boolean isDisableStatusBar() {
        return true;
    }


    @Override
    public void onDataSyncSuccess(final int dataType) {
        // Skips the update once the views are unbound. init also calls this method directly.
        if (test_hb_btn == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // TYPE_TEMP reloads data. TYPE_UNIT also recomputes the gauge maximum for the
                // current unit. All other types are ignored.
                if (dataType == DataSyncHelper.TYPE_TEMP) {
                    queryLocalData();
                } else if (dataType == DataSyncHelper.TYPE_UNIT) {
                    if (UnitUtils.isTempCShow()) {
                        myHeartView.setMaxProgress(50);
                    } else {
                        // The Fahrenheit maximum is formatted to two decimals and then cast to
                        // int, which truncates toward zero just as intValue does in init.
                        myHeartView.setMaxProgress((int) FloatUtil.specificDecimalPlaces(UnitUtils.tmpC2F(50), "%.2f"));
                    }
                    queryLocalData();
                }
            }
        });
    }

    @Override
    public void onMeasureResult(DayTempEntity dayTempEntity) {
        // Ignores the result after the views are unbound.
        if (myHeartView == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The entity is logged; the screen reloads from local storage.
                NpLog.logAndSave("体温数据刷新" + dayTempEntity);
                // A finished result always ends the measuring state, whatever state the button had
                // set.
                isMeasuring = false;
                updateViewShow();
                queryLocalData();
            }
        });
    }
}
