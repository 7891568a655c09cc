/*
 * Lets the user choose a daily step goal from 1,000 to 150,000 in steps of 1,000 on a wheel
 * picker. init reads the stored Info profile, caps its goal and remembers it as startValue. The
 * picker listener updates resoureValue and shows confirm only when it differs. On confirm, a
 * logged-in user's goal is sent to the server and saved locally after success; otherwise it is
 * saved directly. localUpdate persists the goal, notifies sync observers, sends the goal to a
 * connected device and closes.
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
import com.mitario.walkfit.observerModule.DataSyncHelper;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.SPHelper;

import java.util.ArrayList;

public class StepTargetActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.data_picker)
    LoopView data_picker;
    @BindView(R.id.btn_config)
    Button btn_config;
    int startValue = 0;
    int resoureValue = 0;
    Info infoDTO;
    private ArrayList<String> mData = null;

    @Override
    protected void init() {
        tb_title.setTitle(R.string.step_target_text);
        infoDTO = SPHelper.getBean("sphelper_info", Info.class);

        // Goals above 150000 are capped; smaller values are kept unchanged.
        resoureValue = infoDTO.getStepAim() <= 150000 ? infoDTO.getStepAim() : 150000;
        startValue = resoureValue;

        initLoop();
    }

    private void initLoop() {
        mData = new ArrayList<>();
        for (int i = 1; i <= 150; i++) {
            mData.add(i * 1000 + "");
        }

        data_picker.setItems(mData);
        // Maps the goal to a list index by integer division. For example, 8000 gives
        // (8000-1000)/1000 = 7, and 8500 also gives 7, so 8000 is shown.
        data_picker.setInitPosition((resoureValue - 1000) / 1000);

        data_picker.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // Each index maps directly to its entry; for example, index 4 is "5000" and gives
                // 5000.
                resoureValue = Integer.parseInt(mData.get(i));

                setButtonShow();
            }
        });
    }

    private void setButtonShow() {
        if (startValue == resoureValue) {
            btn_config.setVisibility(View.GONE);
        } else {
            btn_config.setVisibility(View.VISIBLE);
        }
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
     * Saves the goal, then tells DataSyncHelper listeners that the target changed, then flags the
     * user update. Only the step goal, not the whole profile, is written to the device.
     */
    private void localUpdate() {
        infoDTO.setStepAim(resoureValue);
        SPHelper.put("sphelper_info", infoDTO);
        DataSyncHelper.getInstance().notifySyncSuccess(DataSyncHelper.TYPE_TARGET);
        BleDataUtils.setUserUpdate();

        if (isConnectForNull()) {
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setSportTarget(infoDTO.getStepAim()));
        }
        finish();
    }

    /**
     * The local save and finish run only from onSuccess, so they wait for the server's success
     * callback.
     */
    private void updateUserInfo(int stepAim) {
        UpdateInfoParam param = new UpdateInfoParam();
        param.setStepAim(stepAim);
        getHttp().updateInfo(param, new RequestListener<DataMessageDTO>() {
            @Override
            public void onSuccess(DataMessageDTO result) {
                localUpdate();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_userinfo_loopview;
    }
}
