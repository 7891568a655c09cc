/*
 * Runs the heart-rate screen. On start it reads the last thirty days of stored readings, animates
 * the newest value into the heart view and fills a grouped list of day headers and entries. The
 * measure button flips one isMeasuring flag, writes the matching start or stop command to the
 * band, and updateViewShow switches between the result panel and the in-progress panel. A
 * measurement result, a device notice that the heart test closed, or a finished heart-rate sync
 * can end or refresh that state, and each one moves to the UI thread before touching views. The
 * BLE callback is added in init, the result and sync listeners in onResume, and all three are
 * removed in onDestroy.
 */
package com.mitario.walkfit.home.fragment.measure;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.mitario.walkfit.databaseMoudle.hr.DayHrEntity;
import com.mitario.walkfit.databaseMoudle.hr.HrMeasureDataHelper;
import com.mitario.walkfit.databaseMoudle.hr.HrServiceImpl;
import com.mitario.walkfit.databaseMoudle.util.DateTimeUtils;
import com.mitario.walkfit.home.fragment.measure.adapter.HrGroupAdapter;
import com.mitario.walkfit.home.history.hr.HrHistoryActivity;
import com.mitario.walkfit.observerModule.DataSyncHelper;
import com.mitario.walkfit.utils.UserUtils;
import com.mitario.walkfit.utils.ViewUtil;
import com.mitario.walkfit.view.MyHeartView;
import com.mitario.walkfit.view.pop.MenusPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import npLog.nopointer.core.NpLog;

public class HrMeasureActivity extends BaseActivity implements HrMeasureDataHelper.HrMeasureDataCallback, BleInfoCallback, DataSyncHelper.DataSyncListener {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.view_top)
    View view_top;

    //显示最近的一次测量结果
    @BindView(R.id.show_instView)
    View viewOfResult;
    //显示正在测量中的信息
    @BindView(R.id.show_testing)
    View viewOfMeasure;
    //最近的心率值
    @BindView(R.id.heartView)
    MyHeartView myHeartView;
    @BindView(R.id.heart_rate)
    View heartAnimView;
    //无数据的显示的提示
    @BindView(R.id.no_hb_tip_box)
    View viewOfNotData;

    @BindView(R.id.test_hb_btn)
    Button test_hb_btn;

    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;

    private HrGroupAdapter mAdapter ;

    @BindView(R.id.cut_image_ll)
    LinearLayout cut_image_ll;//用于截图分享的部分

    //隐藏的标题
    @BindView(R.id.hide_title_tv)
    protected TextView hide_title_tv;

    //是否在测量中
    private boolean isMeasuring = false;

    private LoadingDialog loadingDialog ;
    @Override
    public void settingInfo(int Type) {

    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.heart_rate);
        tb_title.setTitleBackgroundRes(R.color.trans);
        tb_title.setRightImage(R.mipmap.right_menus);

        hide_title_tv.setText(R.string.heart_rate);

        loadingDialog = new LoadingDialog(this);

        setMarginTop(hide_title_tv);

        myHeartView.setDataUnitText("BPM");
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                // The popup is built once, on the first tap, and reused after that: item 0 opens
                // the history page and item 1 shares a bitmap captured from cut_image_ll.
                if (popupWindow == null){
                    popupWindow = new MenusPopupWindow(HrMeasureActivity.this);
                    popupWindow.setOnItemClickCallback(new MenusPopupWindow.OnItemClickCallback() {
                        @Override
                        public void onItemClick(int index) {
                            switch (index){
                                case 0:
                                    //去历史数据页面
                                    showActivity(HrHistoryActivity.class);
                                    break;
                                case 1:
                                    //进行截屏分享
                                    share(HrMeasureActivity.this, ViewUtil.getBitmapByView(cut_image_ll));
                                    break;
                            }
                        }
                    });
                }
                // This check stops a popup that is already visible from being shown a second time.
                if (popupWindow != null  && !popupWindow.isShowing()){
                    popupWindow.show(tb_title.getmRightBtn());
                }
            }
        });
        setTopStateBar(view_top);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.line_color)));
        // The anonymous subclass only calls super, so child clicks behave as in the base adapter.
        mAdapter = new HrGroupAdapter(){
            @Override
            protected void onChildItemClick(HrItem item, int position) {
                super.onChildItemClick(item, position);
            }
        };
        recyclerView.setAdapter(mAdapter);
        // queryLocalData writes to bound views such as viewOfNotData, so it must run after view
        // binding, which is why it is called here in init.
        queryLocalData();
        BleDataUtils.addCallBack(this);
    }

    private MenusPopupWindow popupWindow = null;

    @OnClick({R.id.test_hb_btn,R.id.hr_history_layout})
    void clickMeasure(View view){
        switch (view.getId()){
            case R.id.hr_history_layout:
                showActivity(HrHistoryActivity.class);
                break;
            case R.id.test_hb_btn:
                //进行测量申请
                if (!isConnect()) return;
                // The flag is flipped before the write so the command matches the new state: a
                // false flag becomes true and sends switchHeart(true). The view switches at once
                // and does not wait for the device to confirm.
                isMeasuring = !isMeasuring;
                NotifyOrWriteUtils.writeData(null , SettingIssuedUtils.switchHeart(isMeasuring));
                updateViewShow();
                break;
        }
    }

    private void updateViewShow(){
        // Fields set by the view binding become null once it is unbound, so late callbacks return
        // here and touch no views.
        if (viewOfResult == null || viewOfMeasure == null || test_hb_btn == null){
            return;
        }
        if(isMeasuring) {
            viewOfResult.setVisibility(View.GONE);
            viewOfMeasure.setVisibility(View.VISIBLE);
            test_hb_btn.setText(R.string.stop_test_hb);
        }else {
            viewOfResult.setVisibility(View.VISIBLE);
            viewOfMeasure.setVisibility(View.GONE);
            test_hb_btn.setText(R.string.start_test_hb);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration runs on every resume, while removal happens only in onDestroy.
        HrMeasureDataHelper.getInstance().registerCallback(this);
        DataSyncHelper.getInstance().registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HrMeasureDataHelper.getInstance().unRegisterCallback(this);
        BleDataUtils.removeCallBack(this);
        DataSyncHelper.getInstance().unRegisterListener(this);
    }

    @Override
    public void onMeasureResult(DayHrEntity day) {
        // day is only logged here. The heart view and the list are rebuilt from the database
        // through queryLocalData.
        if (myHeartView == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NpLog.logAndSave("心率数据刷新" + day);
                //结束测量状态并刷新本地数据
                isMeasuring = false;
                updateViewShow();
                queryLocalData();
            }
        });
    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean b) {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only DEVICE_CLOSR_HEART_TEST is handled, and every other device control is
                // ignored.
                switch (deviceContro) {
                    case DEVICE_CLOSR_HEART_TEST:
                        //重置测量状态
                        isMeasuring = false;
                        updateViewShow();
                        break;
                }
            }
        });
    }

    @Override
    public void callUserUpdate() {

    }

    /**
     * 设置当前正在测量的状态
     * @param testing
     */
    public void setMeasuring(boolean testing){
        // Unlike the callbacks, this does not post to the UI thread, and updateViewShow changes
        // views, so callers must already be on the UI thread.
        isMeasuring = testing;
        updateViewShow();
    }

    @Override
    public void onDataSyncSuccess(int dataType) {
        // A null button means the views are unbound. Only TYPE_HR syncs trigger a reload, and
        // other data types are ignored.
        if (test_hb_btn == null) return;
        //心率数据同步完成
        if (dataType == DataSyncHelper.TYPE_HR){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    queryLocalData();
                }
            });
        }
    }

    /**
     * 查询本地数据库数据显示
     */
    private void queryLocalData(){
        // The count of element 0 is shown as the latest value. When the list is null or empty only
        // the no-data tip appears, and the earlier heart value and list stay as they were.
        List<DayHrEntity> list = HrServiceImpl.getInstance().getLast30DayHrList(UserUtils.getUserId());
        if (list != null && list.size() > 0){
            viewOfNotData.setVisibility(View.GONE);
            HeartAnimator(list.get(0).getCount());
            loadListData();
        }else {
            viewOfNotData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 最新数据的显示
     * @param beat
     */
    public void HeartAnimator(int beat){
        String newlyTestText = getResources().getString(R.string.newly_test);
        // Animates from 0 to beat over 1000 ms, slowing near the end. For beat 72, rising whole
        // numbers up to 72 are pushed into the heart view, each with the "newly test" label.
        ValueAnimator animator = ObjectAnimator.ofFloat(0f,beat);
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The int cast truncates, but the final frame equals beat, so the view ends on the
                // exact value.
                float progress = (float)animation.getAnimatedValue();
                myHeartView.setProgress((int) progress, newlyTestText);
            }
        });
        animator.start();
    }

    /**
     * 显示列表
     */
    private void loadListData(){
        // Goes back from today through the previous 29 days. Each day that has records adds one
        // type-1 header built from its first record, then one type-2 row per record, and empty
        // days are skipped. If only today has 3 readings, the list holds 4 items.
        int getDayCount = 30;
        List<HrGroupAdapter.HrItem> initList = new ArrayList<>();
        for (int i = 0; i < getDayCount; i++) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The offset -i moves i days back from the current time, and the result is formatted
            // as yyyy-MM-dd to query that single day.
            String date = simpleDateFormat.format(DateTimeUtils.getTheDayAfterDate(new Date() , -i));
            List<DayHrEntity> dayList = HrServiceImpl.getInstance().listHrListByDesc(UserUtils.getUserId(),date);
            if (dayList == null || dayList.size() <= 0)continue;
            //1: 日期标题, 2: 当天的单条记录
            initList.add(new HrGroupAdapter.HrItem(1,dayList.get(0)));
            for (DayHrEntity day : dayList) {
                initList.add(new HrGroupAdapter.HrItem(2,day));
            }
        }
        // The adapter's items are replaced in full on each reload and are not merged.
        mAdapter.setListItems(initList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_hr_measure;
    }

    @Override
    public boolean isDisableStatusBar() {
        return true;
    }

}
