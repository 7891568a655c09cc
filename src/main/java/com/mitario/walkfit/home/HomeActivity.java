/*
 * Main screen that hosts four fragment pages in a pager driven by a bottom bar, with a circular
 * indicator that shows the device battery percentage only while the connection manager reports
 * CONNECTED. On init it builds the pages, passes the stored FunctionBean to DeviceInfoUtil, opens
 * the scanner when no device is saved, registers for connection and device-info callbacks and
 * checks notification access. The callbacks are removed again in onDestroy. Each resume reconnects
 * to the saved MAC, re-syncs the bottom bar with the pager, starts notification listening, asks
 * for Bluetooth to be enabled and uploads unsynced data. Both connection-state and battery
 * callbacks redraw the indicator through initConnectShow on the UI thread.
 */
package com.mitario.walkfit.home;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys.module.dialog.ConfigDialogUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.ActivityCollectorUtils;
import com.ys.module.utils.NotificationUtil;
import com.ys.module.view.MyViewPager;
import com.selviro.blue.BleManage;
import com.mitario.walkfit.BleConstans;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseReconnectBlueActivityTwo;
import com.mitario.walkfit.ble.bean.FunctionBean;
import com.mitario.walkfit.ble.callback.DeviceInfoCallback;
import com.mitario.walkfit.ble.infoutils.DeviceInfoUtil;
import com.mitario.walkfit.function.connect.BleScannerActivity;
import com.mitario.walkfit.home.fragment.DeviceFragment;
import com.mitario.walkfit.home.fragment.HomeFragment;
import com.mitario.walkfit.home.fragment.MineFragment;
import com.mitario.walkfit.home.fragment.SportFragment;
import com.mitario.walkfit.sharedpreferences.DeviceBean;
import com.mitario.walkfit.sharedpreferences.SharePreferenceDevice;
import com.mitario.walkfit.utils.AutoUpdate;
import com.mitario.walkfit.utils.SPHelper;
import com.mitario.walkfit.utils.SyncDataUtils;
import com.mitario.walkfit.utils.UserUtils;
import com.mitario.walkfit.view.BottomBar;
import com.mitario.walkfit.view.CircleProgressView;

import java.util.ArrayList;

import cyreVan.nopointer.core.NpNotificationUtilHelper;

import almevan.nopointer.ble.conn.AlmeVanConnCallback;
import almevan.nopointer.ble.conn.AlmeVanConnState;

public class HomeActivity extends BaseReconnectBlueActivityTwo implements AlmeVanConnCallback, DeviceInfoCallback {

    private MyPagerAdapter mAdapter;
    /**
     * Page list in pager order: index 0 home, 1 sport, 2 device, 3 mine; the same indices are used
     * for the bottom bar and by the adapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.iv_img)
    CircleProgressView iv_img;
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;
    @BindView(R.id.contentlayout)
    MyViewPager viewPager;
    /**
     * Each page fragment is created at most once in loadPages and then reused.
     */
    private HomeFragment homeFragment;
    private SportFragment sportFragment;
    private DeviceFragment deviceFragment;
    private MineFragment myFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_menus;
    }

    protected void init() {
        super.init();
        ActivityCollectorUtils.finishOther(this);

        // Placeholder value; initConnectShow further down replaces it with the real battery value
        // when already connected.
        iv_img.setProgress(0, "0%");
        // Must run before any setCurrentItem call, because the pager gets its adapter here.
        loadPages();
        initClick();
        initConnectShow();
        DeviceBean bean = SharePreferenceDevice.readShareDevice(this);
        FunctionBean bean1 = SPHelper.getBean("YYKJ_SPHELPER_FUNCTION", FunctionBean.class);
        DeviceInfoUtil.functionLocal(bean1);
        // Init continues after opening the scanner, so the callbacks below are registered even
        // when no device is saved.
        if (bean == null) {
            showActivity(BleScannerActivity.class);
        }
        // Paired with the unregister and removeCallback calls in onDestroy.
        almeVanManager.registerConnCallback(this);
        DeviceInfoUtil.addCallback(this);

        viewPager.setCurrentItem(0, false);
        mBottomBar.select(0);

        new AutoUpdate<Boolean>(this, false);
        // Two separate checks: notification-access permission goes to the system settings page,
        // while the app's own notification switch gets the dialog below; both can fire in the same
        // init.
        boolean noticeListener = NpNotificationUtilHelper.isNotifyEnable(this);
        if (!noticeListener) {
            NpNotificationUtilHelper.goToSettingNotificationAccess(this);
        }
        if (!NotificationUtil.isNotifyEnabled(this)) {
            // Only the right button has an action, which opens the notification settings; the left
            // button just closes the dialog.
            new ConfigDialogUtils(this)
                    .builder(false)
                    .setTitle(R.string.tips_txt)
                    .setTitleBgColor(R.color.colorPrimary).setContent(R.string.notifycation_open_tips_text)
                    .setLeft(R.string.cancel)
                    .setRight(R.string.config)
                    .setRightColor(R.color.colorPrimary)
                    .setRightBack(new ConfigDialogUtils.RightCallBack() {
                        @Override
                        public void rightBtn(int which) {
                            NotificationUtil.openNotify(HomeActivity.this);
                        }
                    }).show();
        }
        LogUtils.e("当前用户id:" + UserUtils.getUserId());
    }

    @Override
    public boolean isDisableStatusBar() {
        return true;
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("homeActivity===onDestroy");
        almeVanManager.unRegisterConnCallback(this);

        DeviceInfoUtil.removeCallback(this);
    }

    private void initClick() {
        // Tabs 0 to 3 switch the pager without animation; the center button leaves the page as it
        // is and runs clickConnect.
        mBottomBar.setOnBottombarOnclick(new BottomBar.OnBottomBarClick() {
            @Override
            public void onFirstClick() {
                viewPager.setCurrentItem(0, false);
            }

            @Override
            public void onSecondClick() {
                viewPager.setCurrentItem(1, false);
            }

            @Override
            public void onThirdClick() {
                viewPager.setCurrentItem(2, false);
            }

            @Override
            public void onFouthClick() {
                viewPager.setCurrentItem(3, false);
            }

            @Override
            public void onCenterClick() {
                clickConnect();
            }
        });
    }

    @OnClick(R.id.iv_img)
    void click(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("homeActivity===onResume");
        // Reconnects on every resume, but only when a saved device with a non-empty MAC exists.
        DeviceBean bean = SharePreferenceDevice.readShareDevice(MyApp.getApplication());
        if (null != bean && !TextUtils.isEmpty(bean.getmMac()))
            almeVanManager.connDevice(bean.getmMac());
        // Brings the bar highlight in line with whatever page the pager currently shows.
        mBottomBar.select(viewPager.getCurrentItem());
        // Listening and the phone/SMS receiver start only once notification access has been
        // granted.
        if (NpNotificationUtilHelper.isNotifyEnable(this)) {
            NpNotificationUtilHelper.getInstance().startListeningForNotification(MyApp.getApplication());
            NpNotificationUtilHelper.getInstance().registerPhoneOrSmsReceiver(MyApp.getApplication(), true, true);
        }

        if (!BleManage.getInstance().isEnableBluetooth()) {
            BleManage.getInstance().enableBluetooth();
        }
        SyncDataUtils.uploadLocalNotSyncData();
    }

    /**
     * Resets both the pager and the bar, since setCurrentItem alone does not change the bar
     * highlight; DeviceFragment calls this after unbinding a device.
     */
    public void selectStep() {
        viewPager.setCurrentItem(0, false);
        mBottomBar.select(0);
    }

    @Override
    public void onConnState(AlmeVanConnState state) {
        // Posted through runOnUiThread so the view update runs on the UI thread whichever thread
        // delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initConnectShow();
            }
        });
    }

    /***
     * 展示连接状态
     *
     */
    private void initConnectShow() {
        // For example, with BleConstans.battery at 75 the view gets setProgress(75, "75%"); any
        // other connection state shows 0 and "0%".
        if (almeVanManager.getBleConnState() == AlmeVanConnState.CONNECTED) {
            iv_img.setProgress(BleConstans.battery, BleConstans.battery + "%");
        } else {
            iv_img.setProgress(0, "0%");
        }
    }

    @Override
    public void frimareRevision(String revision) {

    }

    /**
     * Redraws the indicator from BleConstans.battery through initConnectShow, posted to the UI
     * thread.
     */
    @Override
    public void battery(final int level) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initConnectShow();
            }
        });
    }

    @Override
    public void function(FunctionBean bean) {

    }

    /**
     * Acts only when there is no complete saved device (null bean, empty name or empty MAC): it
     * opens the scanner and returns to the first page. With a complete saved device it does
     * nothing.
     */
    public void clickConnect() {
        DeviceBean bean = SharePreferenceDevice.readShareDevice(this);
        if (bean == null || TextUtils.isEmpty(bean.getmName()) ||  TextUtils.isEmpty(bean.getmMac())) {
            showActivity(BleScannerActivity.class);
            viewPager.setCurrentItem(0, false);
            mBottomBar.select(0);
        }
    }

    private void loadPages() {
        // Cleared first so repeated calls do not add the fragments twice.
        mFragments.clear();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        mFragments.add(homeFragment);
        if (sportFragment == null) {
            sportFragment = new SportFragment();
        }
        mFragments.add(sportFragment);
        if (deviceFragment == null) {
            deviceFragment = new DeviceFragment();
        }
        mFragments.add(deviceFragment);
        if (myFragment == null) {
            myFragment = new MineFragment();
        }
        mFragments.add(myFragment);
        // The adapter reads mFragments directly, so the list must be filled before this.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // Limit is size minus one, here 3, so all four pages stay alive when switching tabs.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
    }

    /**
     * Position i maps directly to mFragments.get(i).
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isExit handles the key, the event is consumed and not passed on.
        if (isExit(keyCode))
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
