/*
 * Lets the user pick a height between 100 and 250 cm on a wheel picker, shown in centimetres or in
 * the value UnitUtils.cmCFt gives, depending on the saved unit setting. The stored profile height
 * sets the starting position, and the confirm button appears only while the selection differs from
 * it. Confirming either updates the server first (when logged in) or goes straight to saving
 * locally; the local save writes the profile to SPHelper, flags a user update, pushes the profile
 * to a connected device and closes the screen.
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

public class HeightActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.data_picker)
    LoopView data_picker;
    @BindView(R.id.btn_config)
    Button btn_config;

    /**
     * startValue is the height the screen opened with; resoureValue is the current selection,
     * always in centimetres.
     */
    int startValue = 0, resoureValue = 0;

    Info infoDTO;
    UnitBean unit;

    /**
     * Parallel lists with one entry per centimetre from 100 to 250: mData holds the labels the
     * picker shows, and mPublicData holds the matching centimetre value.
     */
    private ArrayList<String> mData = null;
    private ArrayList<String> mPublicData = null;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_userinfo_loopview;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.set_height);

        infoDTO = SPHelper.getBean("sphelper_info", Info.class);
        //超过250的身高按250处理
        resoureValue = infoDTO.getHeight().floatValue() > 250 ? 250 : Math.round(infoDTO.getHeight().floatValue());
        startValue = resoureValue;

        unit = SharePreferenceUnit.readShareDevice(this);

        initLoop();
    }

    private void initLoop() {
        mData = new ArrayList<>();
        mPublicData = new ArrayList<>();

        //身高一般是100-250区间
        for (int i = 100; i <= 250; i++) {
            mPublicData.add(i + "");
            // The unit choice only changes the labels; the value read back is always taken from
            // mPublicData.
            if (unit.isUnitCN()) {
                mData.add(i + "");
            } else {
                mData.add(UnitUtils.cmCFt(i) + "");
            }
        }

        //设置原始数据
        data_picker.setItems(mData);
        // The list starts at 100 cm, so the position is height minus 100; 173 opens at index 73.
        data_picker.setInitPosition(resoureValue - 100);

        data_picker.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index < 0) {
                    index = 0;
                }
                if (index > mData.size()) {
                    index = mData.size();
                }
                // Looking the value up in mPublicData keeps the saved height in centimetres even
                // when the wheel shows the other unit; index 73 gives 173.
                resoureValue = Integer.parseInt(mPublicData.get(index));

                setButtonShow();
            }
        });
    }

    @OnClick(R.id.btn_config)
    void click(View v) {
        if (v.getId() == R.id.btn_config) {
            // A logged-in user's change goes to the server first; otherwise it is only saved
            // locally.
            if (isLogin()) {
                updateUserInfo(resoureValue);
            } else {
                localUpdate();
            }
        }
    }

    private void updateUserInfo(float value) {
        UpdateInfoParam dto = new UpdateInfoParam();
        dto.setHeight(value);

        // The local save runs only on success, so a failed request leaves the stored profile and
        // the screen unchanged.
        getHttp().updateInfo(dto, new RequestListener<DataMessageDTO>() {
            @Override
            public void onSuccess(DataMessageDTO data) {
                localUpdate();
            }
        });
    }

    private void localUpdate() {
        // The field is stored as a float, so 173 is saved as 173.0.
        infoDTO.setHeight((float) resoureValue);
        SPHelper.put("sphelper_info", infoDTO);
        //发送更新信息
        BleDataUtils.setUserUpdate();
        //同步到设备
        if (isConnectForNull())
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setProfile(infoDTO));

        // Finishing here closes the screen after every save path.
        finish();
    }

    private void setButtonShow() {
        // The button stays hidden while the wheel sits on the starting height, so confirming
        // always carries a change.
        if (startValue == resoureValue) {
            btn_config.setVisibility(View.GONE);
        } else {
            btn_config.setVisibility(View.VISIBLE);
        }
    }

}
