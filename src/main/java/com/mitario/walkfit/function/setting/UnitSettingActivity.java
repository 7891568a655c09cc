/*
 * Screen for choosing length, weight and temperature units. init() loads a UnitBean from shared
 * preferences, or uses a new one, copies its three flags into isDistancePublic, isWeightPublic and
 * isC, and draws them. Row clicks change only those flags and redraw. On destroy, config() writes
 * the flags back to the bean and saves it, signals a unit sync when anything changed, and sends
 * the units to the device when connected.
 */
package com.mitario.walkfit.function.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitario.walkfit.Constans;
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
import com.mitario.walkfit.observerModule.DataSyncHelper;
import com.mitario.walkfit.sharedpreferences.SharePreferenceUnit;
import com.mitario.walkfit.sharedpreferences.bean.UnitBean;

import java.util.List;

/**
 * Description :单位设置
 */
public class UnitSettingActivity extends BaseActivity implements BleInfoCallback {


    @BindView(R.id.tb_title)
    TitleBar tb_title;

    @BindView(R.id.tv_public_length_unit)
    TextView tv_public_length_unit;

    @BindView(R.id.tv_english_length_unint)
    TextView tv_english_length_unint;

    @BindView(R.id.tv_public_weight_unit)
    TextView tv_public_weight_unit;

    @BindView(R.id.tv_english_weight_unint)
    TextView tv_english_weight_unint;

    @BindView(R.id.tv_c_unit)
    TextView tv_c_unit;

    @BindView(R.id.tv_f_unit)
    TextView tv_f_unit;

    @BindView(R.id.rl_temp_unit)
    RelativeLayout rl_temp_unit;

    @BindView(R.id.rl_c_unit)
    RelativeLayout rl_c_unit;

    @BindView(R.id.rl_f_unit)
    RelativeLayout rl_f_unit;

    /**
     * Last saved units. config() compares this bean with the flags below before overwriting it, so
     * clicks must not change it.
     */
    UnitBean unitBean = null;
    /**
     * Current on-screen selections: true means Celsius, the public length unit and the public
     * weight unit respectively.
     */
    boolean isC = true;
    boolean isWeightPublic = true;
    boolean isDistancePublic = true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting_unit_function;
    }

    @Override
    protected void init() {
        // A null result falls back to a fresh bean with its default flags, so later code never
        // sees null here.
        unitBean = SharePreferenceUnit.readShareDevice(this);
        if (unitBean == null) {
            unitBean = new UnitBean();
        }
        isC = unitBean.isTempC();
        isDistancePublic = unitBean.isUnitCN();
        isWeightPublic = unitBean.isWeightCN();
        initShow();
        tb_title.setTitle(R.string.unit_setting_txt);
        BleDataUtils.addCallBack(this);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // config() runs after super.onDestroy() and before the callback is removed; it uses only
        // the flags and the bean, not the views.
        config();
        BleDataUtils.removeCallBack(this);
    }

    /***
     * 保存界面选择的单位；与原始数据不同时通知刷新，已连接时下发到设备
     */
    private void config() {
        if (unitBean == null) {
            unitBean = new UnitBean();
        }
        // isOldChange is true when all three flags still match the saved bean, that is, when
        // nothing changed. It must be computed before the setters below overwrite the bean.
        boolean isOldChange = (unitBean.isTempC() == isC) && unitBean.isUnitCN() == isDistancePublic && unitBean.isWeightCN() == isWeightPublic;

        unitBean.setTempC(isC);
        unitBean.setUnitCN(isDistancePublic);
        unitBean.setWeightCN(isWeightPublic);
        SharePreferenceUnit.saveShareDevice(this, unitBean);
        if (!isOldChange) {
            // DataSyncHelper is told about TYPE_UNIT only for a real change; saving the same units
            // again sends no notice.
            DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_UNIT);
        }
        if (isConnect()) {
            // Arguments go in length, temperature, weight order, unlike the setter order above.
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.unitSet(isDistancePublic, isC, isWeightPublic));
        }
    }


    /**
     * Each row sets one flag to a fixed value, so tapping an already selected row changes nothing;
     * nothing is saved until config().
     */
    @OnClick({R.id.rl_public_length_unit, R.id.rl_english_length_unit, R.id.rl_public_weight_unit, R.id.rl_english_weight_unit, R.id.rl_c_unit, R.id.rl_f_unit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_public_length_unit:
                isDistancePublic = true;
                initShow();
                break;
            case R.id.rl_english_length_unit:
                isDistancePublic = false;
                initShow();
                break;
            case R.id.rl_public_weight_unit:
                isWeightPublic = true;
                initShow();
                break;
            case R.id.rl_english_weight_unit:
                isWeightPublic = false;
                initShow();
                break;
            case R.id.rl_c_unit:
                isC = true;
                initShow();
                break;
            case R.id.rl_f_unit:
                isC = false;
                initShow();
                break;
            default:
                break;
        }
    }


    private void initShow() {
        // Each pair is set to opposite values, so exactly one option per unit is highlighted.
        tv_public_length_unit.setSelected(isDistancePublic);
        tv_english_length_unint.setSelected(!isDistancePublic);
        tv_public_weight_unit.setSelected(isWeightPublic);
        tv_english_weight_unint.setSelected(!isWeightPublic);
        tv_c_unit.setSelected(isC);
        tv_f_unit.setSelected(!isC);
        // The temperature rows are hidden when Constans.isHasTemp is false, but isC is still saved
        // and sent in config().
        if (!Constans.isHasTemp) {
            rl_temp_unit.setVisibility(View.GONE);
            rl_c_unit.setVisibility(View.GONE);
            rl_f_unit.setVisibility(View.GONE);
        } else {
            rl_temp_unit.setVisibility(View.VISIBLE);
            rl_c_unit.setVisibility(View.VISIBLE);
            rl_f_unit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void settingInfo(int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Types 0x0A and 0 trigger only a redraw from the current flags; unitBean and the
                // flags are not re-read here.
                if (type == 0x0A||type == 0) {
                    initShow();
                }
            }
        });
    }

    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callSettingSuccess(SettingSuccess success, boolean isSuccess) {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }
}
