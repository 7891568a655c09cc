/*
 * Abstract activity base that, during init, checks whether the GPS location provider is enabled
 * and, if not, opens the system location settings screen; it then registers itself as a connection
 * callback with the AlmeVanManager singleton. onDestroy removes that registration, so the manager
 * stops calling back into a destroyed activity.
 */
package com.mitario.walkfit.base.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.mitario.walkfit.ble.AlmeVanManager;

import npLog.nopointer.core.NpLog;

import almevan.nopointer.ble.conn.AlmeVanConnCallback;

/**
 * 重连界面基类
 */
public abstract class BaseReconnectBlueActivityTwo extends BaseActivity implements AlmeVanConnCallback {

    LocationManager lm;

    @Override
    protected void init() {
        //初始化位置信息
        initlocaltion();

        AlmeVanManager.getInstance().registerConnCallback(this);
    }


    private void initlocaltion() {
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //判断GPS是否正常启动
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            NpLog.logAndSave("开启定位以后进行的扫描：initlocaltion（）66" + this.toString());
        } else {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS); //此为设置完成后返回到获取界面
            // When GPS is off, the settings screen is started for a result under request code
            // 1315.
            startActivityForResult(intent, 1315);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AlmeVanManager.getInstance().unRegisterConnCallback(this);


    }

}
