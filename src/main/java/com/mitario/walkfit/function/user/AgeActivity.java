/*
 * Lets the user pick an age from a wheel of 6 to 150 and saves it as a birthday counted back from
 * today. The wheel starts at the age derived from the stored birthday, or 25 when none is stored,
 * and the save button appears only while the selection differs from that start. When logged in,
 * saving goes through the server first; either way localUpdate stores the new birthday, calls
 * BleDataUtils.setUserUpdate, sends the profile through NotifyOrWriteUtils when isConnectForNull()
 * holds, and closes the screen.
 */
package com.mitario.walkfit.function.user;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.ys.module.utils.DateUtils;
import com.selviro.net.dto.base.DataMessageDTO;
import com.selviro.net.response.RequestListener;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.ble.SettingIssuedUtils;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.net.params.UpdateInfoParam;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.SPHelper;

import java.util.ArrayList;

public class AgeActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.data_picker)
    LoopView data_picker;
    @BindView(R.id.btn_config)
    Button btn_config;

    Info infoDTO;

    /**
     * Age shown when the screen opened; compared with resoureValue to decide whether the save
     * button is visible.
     */
    int startValue = 0;

    /**
     * Currently selected age; this value, not the wheel index, is what gets saved.
     */
    int resoureValue = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_userinfo_loopview;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.set_age);
        infoDTO = SPHelper.getBean("sphelper_info", Info.class);
        // Ages above 127 are capped at 127 before the wheel is positioned; for example, a birthday
        // 30 years ago gives 30, and a missing birthday gives 25.
        startValue = resoureValue = infoDTO.getBirthday() == null ? 25 : (Integer.valueOf(DateUtils.getAge(infoDTO.getBirthday())) > 127 ? 127 : Integer.valueOf(DateUtils.getAge(infoDTO.getBirthday())));
        initLoop();
    }

    private ArrayList<String> mData = null;

    private void initLoop() {
        mData = new ArrayList<String>();
        for (int i = 6; i <= 150; i++)
            mData.add("" + i);
        data_picker.setItems(mData);
        // The index is age minus 6 because the list starts at 6, so an age of 30 lands on index
        // 24.
        data_picker.setInitPosition(resoureValue - 6);
        data_picker.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                resoureValue = Integer.parseInt(mData.get(index));
                setButtonShow();
            }
        });
    }

    @OnClick({R.id.btn_config})
    void click(View v) {
        switch (v.getId()) {
            case R.id.btn_config: // 保存
                if (isLogin()) {
                    updateUserInfo(resoureValue);
                } else {
                    localUpdate();
                }
                break;
        }
    }

    private void updateUserInfo(int age) {
        UpdateInfoParam param = new UpdateInfoParam();
        param.setBirthday(birthday(age));
        getHttp().updateInfo(param, new RequestListener<DataMessageDTO>() {
            @Override
            public void onSuccess(DataMessageDTO dataMessageDTO) {
                //刷新用户数据
                localUpdate();
            }
        });
    }

    /** The birthday of someone this many years old today, as "yyyy-MM-dd". */
    private static String birthday(int age) {
        java.util.Calendar born = java.util.Calendar.getInstance();
        born.add(java.util.Calendar.YEAR, -age);
        return DateUtils.TimeInMillsTrasToDate(born.getTimeInMillis(), 2);
    }

    private void localUpdate() {
        infoDTO.setBirthday(birthday(resoureValue));
        SPHelper.put("sphelper_info", infoDTO);
        BleDataUtils.setUserUpdate();
        // The profile is sent only when isConnectForNull() is true; the birthday was already saved
        // locally either way.
        if (isConnectForNull()) {
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setProfile(infoDTO));
        }
        finish();
    }

    private void setButtonShow() {
        if (startValue == resoureValue) {
            btn_config.setVisibility(View.GONE);
        } else {
            btn_config.setVisibility(View.VISIBLE);
        }
    }
}
