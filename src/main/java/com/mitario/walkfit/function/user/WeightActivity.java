/*
 * Lets the user pick a body weight from a scrolling number picker and saves it. init reads the
 * stored unit setting and profile, chooses a metric (0–250) or imperial (0–550) range, converts
 * and clamps the stored weight into it, and fills the picker. The confirm button's visibility
 * follows whether the selection differs from the starting value. Pressing it sends the weight in
 * kilograms to the server when logged in; after success, or at once when not logged in, it stores
 * the weight locally, pushes the profile to a connected device and closes.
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

public class WeightActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_userinfo_loopview;
    }

    Info infoDTO;
    UnitBean unit;
    @BindView(R.id.data_picker)
    LoopView data_picker;
    @BindView(R.id.btn_config)
    Button btn_config;

    /**
     * startValue keeps the clamped initial picker value for comparison; resoureValue is the
     * current selection in the active unit, kilograms or pounds.
     */
    float startValue    = 0;
    int resoureValue    =0;
    int min;
    int max;

    final int minPublicWeight = 0;//公制
    final int maxPublicWeight = 250;
    final int minEnglishWeight = 0;//英制
    final int maxEnglishWeight = 550;
    private ArrayList<String> mData = null;
    @Override
    protected void init() {
        tb_title.setTitle(R.string.set_weight);
        unit = SharePreferenceUnit.readShareDevice(this);
        infoDTO = SPHelper.getBean("sphelper_info", Info.class);
        if(unit.isWeightCN()) {
            min = minPublicWeight;
            max = maxPublicWeight;
            resoureValue = Math.round(infoDTO.getWeight());
        }else{
            resoureValue = UnitUtils.kgCLb(infoDTO.getWeight());
            min = minEnglishWeight;
            max = maxEnglishWeight;
        }
        // Clamping keeps the picker index resoureValue - min inside the list: a stored weight that
        // converts to 600 lb becomes 550, which is index 550, the last of 551 items.
        if(resoureValue<min){
            resoureValue = min;
        }
        if(resoureValue>max){
            resoureValue = max;
        }
        startValue = resoureValue;

        initLoop();
    }

    @OnClick({R.id.btn_config})
    void click(View v) {
        switch (v.getId()){
            case R.id.btn_config:
                if (isLogin()) {
                    if (unit.isWeightCN()) {
                        updateUserInfo(resoureValue);
                    } else {
                        // The selection is in pounds here, so it goes back to kilograms before
                        // sending, since the update parameter is in kilograms.
                        updateUserInfo(UnitUtils.lbCkg(resoureValue));
                    }
                }else{
                    localUpdate();
                }
                break;
        }
    }

    private void localUpdate() {
        if (unit.isWeightCN()) {
            infoDTO.setWeight((float) resoureValue);
        } else {//把磅转为公斤
            infoDTO.setWeight(UnitUtils.lbCkg(resoureValue));
        }
        SPHelper.put("sphelper_info", infoDTO);

        BleDataUtils.setUserUpdate();

        if(isConnectForNull()) {
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setProfile(infoDTO));
        }
        this.finish();
    }

    /**
     * 修改用户信息 体重
     *
     * @param weight 单位:kg
     */
    private void updateUserInfo(float weight) {
        UpdateInfoParam param = new UpdateInfoParam();
        param.setWeight(weight);
        // Only onSuccess is handled here, so if the request does not succeed, nothing is stored
        // and the screen stays open.
        getHttp().updateInfo(param, new RequestListener<DataMessageDTO>() {
            @Override
            public void onSuccess(DataMessageDTO data) {
                localUpdate();
            }
        });
    }

    private void initLoop() {
        mData = new ArrayList<>();
        // Items are the integers min..max as strings, so index i holds min + i; with min 0 the
        // index equals the value.
        for(int i=min;i<=max;i++){
            mData.add(""+i);
        }
        data_picker.setItems(mData);
        data_picker.setInitPosition(resoureValue-min);//设置索引
        data_picker.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                resoureValue = Integer.parseInt(mData.get(index));
                setButtonShow();
            }
        });
    }

    private void setButtonShow(){
        // Compares against the starting value, so scrolling back to it hides the button again.
        if(startValue==resoureValue){
            btn_config.setVisibility(View.GONE);
        }else{
            btn_config.setVisibility(View.VISIBLE);
        }
    }
}
