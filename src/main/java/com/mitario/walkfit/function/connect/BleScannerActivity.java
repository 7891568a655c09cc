/*
 * Screen that scans for Bluetooth LE devices, lists those whose scan data carries one of two
 * markers, and lets the user pick one to connect. Results arrive in onScan, which deduplicates
 * them by MAC into bleSet and the adapter. onFailure, the receiver and onResume all route back
 * through scanDevice, which only scans while the GPS provider is on. The handler delays most
 * restarts, and onPause clears its queue and stops scanning while the screen is hidden. Choosing a
 * device saves it and opens Connect2Activity, while skipping opens HomeActivity.
 */
package com.mitario.walkfit.function.connect;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys.module.log.LogUtils;
import com.ys.module.utils.StringUtils;
import com.selviro.blue.BleManage;
import com.mitario.walkfit.BleConstans;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.ble.bean.FunctionBean;
import com.mitario.walkfit.ble.infoutils.DeviceInfoUtil;
import com.mitario.walkfit.function.setting.help.HelpForDeviceUnDisconnectActivity;
import com.mitario.walkfit.home.HomeActivity;
import com.mitario.walkfit.sharedpreferences.DeviceBean;
import com.mitario.walkfit.sharedpreferences.SharePreferenceDevice;
import com.mitario.walkfit.utils.BleUtil;
import com.mitario.walkfit.utils.SPHelper;
import com.mitario.walkfit.view.RadarView;

import java.util.HashSet;
import java.util.Set;

import npLog.nopointer.core.NpLog;

import almevan.nopointer.ble.conn.AlmeVanConnCallback;
import almevan.nopointer.ble.conn.AlmeVanConnState;
import almevan.nopointer.ble.scan.BleScanner;
import almevan.nopointer.ble.scan.ScanListener;
import almevan.nopointer.device.BleDevice;

public class BleScannerActivity extends BaseActivity implements ScanListener<BleDevice>,
        AlmeVanConnCallback {

    @BindView(R.id.rlc_blue_device)
    RecyclerView rv_list;

    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.tb_title)
    TitleBar tb_title;

    @BindView(R.id.lottieanimation)
    RadarView lottieanimation;
    BleScannerAdapter mAdapter;
    /**
     * Holds the MACs already in the list. It is kept in step with the adapter's list, and
     * refrshData clears both together.
     */
    Set<String> bleSet = new HashSet<>();
    /**
     * Created with the activity, so its delayed posts run on the main thread. onPause drops all of
     * them.
     */
    Handler handler = new Handler();

    private BleScanner bleScanner = BleScanner.getInstance();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_blue_device;
    }

    /**
     * initRecycler has to run before refrshData, which clears mAdapter. The scan listener and
     * connection callback registered here are removed again in onDestroy. refrshData starts a scan
     * at once, without the GPS check that scanDevice makes. Bluetooth is asked to turn on if it is
     * off.
     */
    @Override
    protected void init() {
        tb_title.setTitleBackgroundRes(R.color.trans);
        setTopStateBar(view_top);
        initRecycler();
        SPHelper.put("YYKJ_SPHELPER_FUNCTION", new FunctionBean());
        DeviceInfoUtil.functionLocal(new FunctionBean());
        tb_title.setRightBtnText(R.string.skip_text);
        // Stops scanning before leaving for the home screen.
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View btnView) {
                bleScanner.stopScan();
                showActivity(HomeActivity.class);
            }
        });


        almeVanManager.registerConnCallback(this);

        bleScanner.registerScanListener(this);
        refrshData();
        initBroadcastReceiver();
        initlocaltion();
        if (!BleManage.getInstance().isEnableBluetooth()) {
            BleManage.getInstance().enableBluetooth();
        }
        lottieanimation.startScan();

    }

    LocationManager lm;
    /**
     * Set just before location settings are opened, so the next onResume knows it is returning
     * from there.
     */
    private boolean returnFromGpsSettings;

    private void initlocaltion() {
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

    }

    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bleBroadcaseReceiver, filter);
    }

    /**
     * The flag is read and cleared at once, so only the first resume after the settings screen is
     * affected. If GPS is still off at that point, no scan runs and settings are not reopened
     * again and again. isOpenReconnectScanner stays false while this screen is in front and is set
     * back to true in onPause and onDestroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BleConstans.isOpenReconnectScanner = false;
        boolean fromSettings = returnFromGpsSettings;
        returnFromGpsSettings = false;
        if (!fromSettings || lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            scanDevice();
        }
    }

    /**
     * Removing every queued callback keeps a delayed startScan or scanDevice from firing after the
     * screen has gone to the background, including when Connect2Activity or HomeActivity covers
     * it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        BleConstans.isOpenReconnectScanner = true;
        handler.removeCallbacksAndMessages(null);
        bleScanner.stopScan();
    }

    private void scanDevice() {

        // Scanning starts only when the GPS provider is on. Otherwise location settings open, and
        // returning resumes the activity, which calls this again only if GPS was turned on.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {   // 判断GPS是否正常启动
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bleScanner.startScan();
                    }
                },200);
        } else {
            // 跳转到开启GPS界面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            returnFromGpsSettings = true;
            startActivityForResult(intent, 1315);
        }
    }

    /**
     * Empties the dedupe set and the list first, so every device found by the new scan is added as
     * a new row.
     */
    private void refrshData() {
        bleSet.clear();
        mAdapter.clear();
        bleScanner.startScan();
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new BleScannerAdapter(this);
        rv_list.setAdapter(mAdapter);
        // The saved MAC and name come from the tapped BleDevice. Scanning stops through onPause
        // once the next screen covers this one.
        mAdapter.setOnItemClickListener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                BleDevice device = (BleDevice) data;
                SharePreferenceDevice.saveShareDevice(BleScannerActivity.this, new DeviceBean(device.getMac(), device.getName()));

                showActivity(Connect2Activity.class, device.getMac());
            }
        });
    }


    /**
     * Reacts to the Bluetooth and location provider changes registered in initBroadcastReceiver.
     * Bluetooth reaching STATE_ON, or the GPS provider being enabled, schedules scanDevice one
     * second later. The other states schedule nothing that scans.
     */
    BroadcastReceiver bleBroadcaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    final int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON://正在开启
                            break;
                        case BluetoothAdapter.STATE_ON://开启成功
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scanDevice();
                                }
                            }, 1000);

                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF://正在关闭
                            break;
                        case BluetoothAdapter.STATE_OFF://关闭成功

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 200);

                            break;
                        case BluetoothAdapter.STATE_CONNECTING://正在连接

                            break;
                        case BluetoothAdapter.STATE_DISCONNECTING://正在取消连接

                            break;
                    }
                    break;
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    // 位置管理器变化事件
                    if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scanDevice();
                            }
                        }, 1000);

                    } else {

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 200);
                    }
                    break;


            }

        }
    };

    /**
     * Sends the reconnect-scanner broadcast and sets isOpenReconnectScanner back to true. It then
     * unregisters the receiver, the connection callback and the scan listener that init
     * registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendBroadcast(new Intent("com.selviro.ble.RECONNECT_SCANNER_STATE_CHANGLE"));
        BleConstans.isOpenReconnectScanner = true;
        unregisterReceiver(bleBroadcaseReceiver);
        almeVanManager.unRegisterConnCallback(this);
        bleScanner.unRegisterScanListener(this);
    }

    @Override
    public boolean isDisableStatusBar() {
        return true;
    }

    /**
     * Any connection state change simply redraws the whole list.
     */
    @Override
    public void onConnState(AlmeVanConnState almeVanConnState) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScan(BleDevice bleDevice) {

        // All list work runs on the UI thread, which keeps bleSet and the adapter's list
        // consistent with each other.
        runOnUiThread(new Runnable() {//需在主线程执行界面扫描UI操作
            @Override
            public void run() {

                LogUtils.e(StringUtils.nullTanst(bleDevice.getName()) + BleUtil.byte2HexStr(bleDevice.getScanBytes()));

                NpLog.log("onScan->fuck?????");
                // 只保留广播数据中带有设备标识的设备
                if (!BleUtil.byte2HexStr(bleDevice.getScanBytes()).contains("5933") && !BleUtil.byte2HexStr(bleDevice.getScanBytes()).contains("5932")) {
                    return;

                }
                // A new MAC is appended. A known MAC replaces the stored device at its position
                // and refreshes its signal strength, so each device appears once with its latest
                // reading.
                if (!bleSet.contains(bleDevice.getMac())) {
                    bleSet.add(bleDevice.getMac());
                    mAdapter.addItem(bleDevice);
                } else {
                    for (int i = 0; i < mAdapter.getList().size(); i++) {
                        BleDevice exitDevice = (BleDevice) mAdapter.getList().get(i);
                        if (exitDevice.getMac().equals(bleDevice.getMac())) {
                            mAdapter.getList().set(i, bleDevice);
                            mAdapter.updateRssi(i, bleDevice.getRssi());
                            break;
                        }

                    }
                }
            }
        });


    }


    /**
     * Rescan stops the current scan and, after 2 seconds, clears and rebuilds the list. The guide
     * button opens the help screen.
     */
    @OnClick({R.id.tv_scanner, R.id.tv_connect_guide})
    void click(View view) {
        int id = view.getId();
         if (id == R.id.tv_scanner) {
            bleScanner.stopScan();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refrshData();
                }
            }, 2000);


        } else if (id == R.id.tv_connect_guide) {
            showActivity(HelpForDeviceUnDisconnectActivity.class);
        }
    }

    /**
     * Any failure code leads to a retry: scanDevice is queued one second later, so the GPS check
     * runs again before scanning.
     */
    @Override
    public void onFailure(int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scanDevice();
                    }
                }, 1000);
            }
        });
    }
}
