/*
 * Builds the screen from the local blood database, then listens on three channels:
 * BloodMeasureDataHelper for a finished reading, BleInfoCallback for the band ending a test, and
 * DataSyncHelper for synced blood data. isMeasuring is the shared state; the button flips it, the
 * first two channels clear it, and updateViewShow redraws the result and measuring panes and the
 * button text from it. Any new reading or sync reloads the dial and the day list through
 * queryLocalData. The title bar's menu opens history or shares a bitmap of the cut_image_ll
 * layout.
 */
package com.mitario.walkfit.home.fragment.measure;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.mitario.walkfit.databaseMoudle.blood.BloodMeasureDataHelper;
import com.mitario.walkfit.databaseMoudle.blood.BloodServiceImpl;
import com.mitario.walkfit.databaseMoudle.blood.DayBloodEntity;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;
import com.mitario.walkfit.home.fragment.measure.adapter.BloodGroupAdapter;
import com.mitario.walkfit.home.history.blood.BloodHistoryActivity;
import com.mitario.walkfit.observerModule.DataSyncHelper;
import com.mitario.walkfit.utils.UserUtils;
import com.mitario.walkfit.utils.ViewUtil;
import com.mitario.walkfit.view.MyHeartView;
import com.mitario.walkfit.view.pop.MenusPopupWindow;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Blood-pressure screen, as HrMeasureActivity is for heart rate: the latest reading, the records of
 * the last 30 days by day, and the button that starts or stops a measurement on the band.
 */
public class BloodMeasureActivity extends BaseActivity implements BloodMeasureDataHelper.BloodMeasureDataCallback,
        BleInfoCallback, DataSyncHelper.DataSyncListener {
    private TitleBar tb_title;
    private View viewOfResult, viewOfMeasure, viewOfNotData;
    private MyHeartView myHeartView;
    private Button test_hb_btn;
    private LinearLayout cut_image_ll;
    private BloodGroupAdapter mAdapter;
    private MenusPopupWindow popupWindow;
    /**
     * Starts false, so the screen opens on the result pane with the start label.
     */
    private boolean isMeasuring = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_blood_measure;
    }

    @Override
    public boolean isDisableStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        tb_title = findViewById(R.id.tb_title);
        viewOfResult = findViewById(R.id.show_instView);
        viewOfMeasure = findViewById(R.id.show_testing);
        viewOfNotData = findViewById(R.id.no_hb_tip_box);
        myHeartView = findViewById(R.id.heartView);
        test_hb_btn = findViewById(R.id.test_hb_btn);
        cut_image_ll = findViewById(R.id.cut_image_ll);
        TextView hide_title_tv = findViewById(R.id.hide_title_tv);
        tb_title.setTitle(R.string.blood_pressure);
        tb_title.setTitleBackgroundRes(R.color.trans);
        tb_title.setRightImage(R.mipmap.right_menus);
        hide_title_tv.setText(R.string.blood_pressure);
        setMarginTop(hide_title_tv);
        setTopStateBar(findViewById(R.id.view_top));
        myHeartView.setDataUnitText("mmHg");
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                // The popup is created on the first tap and reused; index 0 opens history and any
                // other index shares the captured layout.
                if (popupWindow == null) {
                    popupWindow = new MenusPopupWindow(BloodMeasureActivity.this);
                    popupWindow.setOnItemClickCallback(new MenusPopupWindow.OnItemClickCallback() {
                        @Override
                        public void onItemClick(int index) {
                            if (index == 0) showActivity(BloodHistoryActivity.class);
                            else share(BloodMeasureActivity.this, ViewUtil.getBitmapByView(cut_image_ll));
                        }
                    });
                }
                // A tap while the menu is open does nothing, so it is never shown twice.
                if (!popupWindow.isShowing()) popupWindow.show(tb_title.getmRightBtn());
            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both the history row and the test button; any other view id
                // is treated as the test button.
                if (v.getId() == R.id.blood_history_layout) {
                    showActivity(BloodHistoryActivity.class);
                } else if (isConnect()) {
                    isMeasuring = !isMeasuring;
                    NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.switchBloodPressure(isMeasuring));
                    // The panes change at once, without waiting for the band to answer.
                    updateViewShow();
                }
            }
        };
        test_hb_btn.setOnClickListener(click);
        findViewById(R.id.blood_history_layout).setOnClickListener(click);
        SwipeRecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.line_color)));
        mAdapter = new BloodGroupAdapter();
        recyclerView.setAdapter(mAdapter);
        BleDataUtils.addCallBack(this);
        // The database is read once here; later reloads come only from the callbacks.
        queryLocalData();
    }

    private void updateViewShow() {
        viewOfResult.setVisibility(isMeasuring ? View.GONE : View.VISIBLE);
        viewOfMeasure.setVisibility(isMeasuring ? View.VISIBLE : View.GONE);
        test_hb_btn.setText(isMeasuring ? R.string.stop_test_hb : R.string.start_test_hb);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and removed in onDestroy, so results keep arriving while this
        // screen is paused behind another page.
        BloodMeasureDataHelper.getInstance().registerCallback(this);
        DataSyncHelper.getInstance().registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BloodMeasureDataHelper.getInstance().unRegisterCallback(this);
        BleDataUtils.removeCallBack(this);
        DataSyncHelper.getInstance().unRegisterListener(this);
    }

    @Override
    public void onMeasureResult(DayBloodEntity data) {
        // A finished reading ends measuring and reloads from the database, so the dial shows it
        // only if it is already stored; the data argument itself is not used.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isMeasuring = false;
                updateViewShow();
                queryLocalData();
            }
        });
    }

    @Override
    public void callDeviceContro(final DeviceContro deviceContro) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the band's close-test event matters here; other device controls are
                // ignored.
                if (deviceContro == DeviceContro.DEVICE_CLOSE_BLOOD_TEST) {
                    isMeasuring = false;
                    updateViewShow();
                }
            }
        });
    }

    @Override
    public void onDataSyncSuccess(int dataType) {
        if (dataType == DataSyncHelper.TYPE_BLOOD) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    queryLocalData();
                }
            });
        }
    }

    @Override
    public void settingInfo(int type) {
    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {
    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean b) {
    }

    @Override
    public void callUserUpdate() {
    }

    /** The newest reading in the dial, the days with readings in the list. */
    private void queryLocalData() {
        String userId = UserUtils.getUserId();
        // Element 0 is what the dial shows, so the newest reading is expected first in this list.
        List<DayBloodEntity> list = BloodServiceImpl.getInstance().getLast30DayHrList(userId);
        // With no data only the empty tip is shown; the dial and the list keep whatever they
        // showed before.
        if (list == null || list.isEmpty()) {
            viewOfNotData.setVisibility(View.VISIBLE);
            return;
        }
        viewOfNotData.setVisibility(View.GONE);
        myHeartView.setProgress(list.get(0).getBpH(), list.get(0).getBpL(), 0);
        List<BloodGroupAdapter.BloodItem> items = new ArrayList<>();
        // SimpleDateFormat uses the default time zone, and the string must match how dates are
        // stored for listHrListByDesc to find a day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Walks back from today (i = 0) to 29 days ago, one query per day. Each day with readings
        // adds a type 1 header item built from its first reading, then a type 2 item for every
        // reading of that day, including that first one. Example: a day with 3 readings adds 4
        // items; days without readings add none.
        for (int i = 0; i < 30; i++) {
            String date = format.format(DateTimeUtils.getTheDayAfterDate(new Date(), -i));
            List<DayBloodEntity> dayList = BloodServiceImpl.getInstance().listHrListByDesc(userId, date);
            if (dayList == null || dayList.isEmpty()) continue;
            items.add(new BloodGroupAdapter.BloodItem(1, dayList.get(0)));
            for (DayBloodEntity day : dayList) items.add(new BloodGroupAdapter.BloodItem(2, day));
        }
        // The adapter gets a newly built list on every call.
        mAdapter.setListItems(items);
    }
}
