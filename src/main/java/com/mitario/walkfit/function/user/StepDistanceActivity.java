/*
 * Lets the user pick a step length from 50 to 150 cm on a wheel picker, shown in feet when the
 * unit setting is not metric. init loads the stored Info profile, clamps its step length and keeps
 * it as startValue. The picker listener updates resoureValue and shows the confirm button only
 * when it differs from startValue. On confirm, a logged-in user's value goes to the server first
 * and is saved locally only in the success callback; otherwise it is saved locally at once.
 * localUpdate persists the profile, pushes it to the device when isConnectForNull() is true, and
 * closes the screen.
 */
package com.mitario.walkfit.function.user;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.selviro.net.dto.base.DataMessageDTO;
import com.selviro.net.response.RequestListener;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.ble.SettingIssuedUtils;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.net.params.UpdateInfoParam;
import com.mitario.walkfit.sharedpreferences.SharePreferenceUnit;
import com.mitario.walkfit.sharedpreferences.bean.UnitBean;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.SPHelper;
import com.mitario.walkfit.utils.UnitUtils;

import java.util.ArrayList;

public class StepDistanceActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.data_picker)
    LoopView data_picker;
    @BindView(R.id.btn_config)
    Button btn_config;
    /**
     * Centimetre value that was loaded from the profile; setButtonShow compares each selection
     * against it.
     */
    int startValue = 0;
    /**
     * Currently selected step length, always in centimetres, even when the picker shows feet.
     */
    int resoureValue = 0;
    Info infoDTO;
    UnitBean unit;
    private ArrayList<String> mData = null;
    private ArrayList<String> mPublicData = null;

    @Override
    protected void init() {
        tb_title.setTitle(R.string.step_distance_text);
        infoDTO = SPHelper.getBean("sphelper_info", Info.class);


        // Only the upper bound is clamped here; the value is rounded to whole centimetres. For
        // example, 172.4 becomes 150 and 68.6 becomes 69.
        resoureValue = infoDTO.getStepLength() > 150 ? 150 : Math.round(infoDTO.getStepLength());
        startValue = resoureValue;
        unit = SharePreferenceUnit.readShareDevice(this);

        initLoop();
    }

    private void initLoop() {
        mData = new ArrayList<>();
        mPublicData = new ArrayList<>();
        // Builds two lists of 101 entries each, with matching indexes. mPublicData always holds
        // centimetre strings, so a selection maps back to centimetres whatever mData displays.
        for (int i = 50; i <= 150; i++) {
            mPublicData.add(i + "");
            if (unit.isUnitCN()) {
                mData.add(i + "");
            } else {
                mData.add(UnitUtils.cmCFt(i) + "");
            }
        }

        data_picker.setItems(mData);
        // Picker index is centimetres minus 50, so 69 cm starts at index 19.
        data_picker.setInitPosition(resoureValue - 50);

        data_picker.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // A negative index from the picker is treated as the first entry, which is 50 cm.
                if (i < 0) {
                    i = 0;
                }

                i = i > mData.size() ? mData.size() : i;
                // Reads from the centimetre list rather than the displayed list, so index 19
                // yields 69 even when the row shows feet.
                resoureValue = Integer.parseInt(mPublicData.get(i));

                setButtonShow();
            }
        });
    }

    @OnClick({R.id.btn_config})
    void click(View view) {
        if (view.getId() == R.id.btn_config) {
            if (isLogin()) {
                updateUserInfo(resoureValue);
            } else {
                localUpdate();
            }
        }
    }

    /**
     * Only onSuccess is overridden, so the local save and finish happen only after the server
     * reports success.
     */
    private void updateUserInfo(float stepLength) {
        UpdateInfoParam param = new UpdateInfoParam();
        param.setStepLength(stepLength);
        getHttp().updateInfo(param, new RequestListener<DataMessageDTO>() {
            @Override
            public void onSuccess(DataMessageDTO result) {
                localUpdate();
            }
        });
    }

    /**
     * Stores the new value in Info and saves it under the same key init read, then flags the user
     * update. The full profile is written to the device before the screen finishes.
     */
    private void localUpdate() {
        infoDTO.setStepLength((float) resoureValue);
        SPHelper.put("sphelper_info", infoDTO);
        BleDataUtils.setUserUpdate();

        if (isConnectForNull()) {
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setProfile(infoDTO));
        }
        finish();
    }

    /**
     * Hides confirm again when the user scrolls back to the starting value, so an unchanged value
     * cannot be submitted.
     */
    private void setButtonShow() {
        if (startValue == resoureValue) {
            btn_config.setVisibility(View.GONE);
        } else {
            btn_config.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_userinfo_loopview;
    }
}
