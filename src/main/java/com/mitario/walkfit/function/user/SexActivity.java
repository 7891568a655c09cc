/*
 * Lets the user choose between two gender options by tapping one of two images, starting from the
 * gender in the stored profile. The confirm button shows only while the choice differs from the
 * stored value. Confirming updates the server when logged in, and on success (or directly when not
 * logged in) saves the profile through SPHelper, flags a user update, sends the profile to a
 * connected device and closes the screen.
 */
package com.mitario.walkfit.function.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class SexActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.boy)
    ImageView iv_boy;
    @BindView(R.id.girl)
    ImageView iv_girl;
    @BindView(R.id.btn_config)
    Button btn_config;

    Info infoDTO;

    /**
     * 0 when the first image (R.id.boy) is chosen, 1 for the second; kept in step with the images
     * by setSexValue.
     */
    private int sex = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_userinfo_sex;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.set_sex);

        infoDTO = SPHelper.getBean("sphelper_info", Info.class);
        sex = infoDTO.getGender();
        // Only a stored 0 selects the first image; any other stored value selects the second,
        // which sets sex to 1.
        setSexValue(sex == 0);
    }

    @OnClick({R.id.boy, R.id.girl, R.id.btn_config})
    void click(View v) {
        switch (v.getId()) {
            case R.id.boy:
                setSexValue(true);
                break;
            case R.id.girl:
                setSexValue(false);
                break;
            case R.id.btn_config:
                // A logged-in user's choice is sent to the server before any local save; otherwise
                // it is saved locally only.
                if (isLogin()) {
                    updateUserInfo(sex);
                } else {
                    localUpdate();
                }
                break;
        }

    }

    private void updateUserInfo(Integer value) {
        UpdateInfoParam dto = new UpdateInfoParam();
        dto.setGender(value);

        // localUpdate runs only from the success callback, so a failed request leaves the stored
        // profile as it was.
        getHttp().updateInfo(dto, new RequestListener<DataMessageDTO>() {
            @Override
            public void onSuccess(DataMessageDTO data) {
                localUpdate();
            }
        });
    }

    private void localUpdate() {
        // The chosen value is written into the same Info object that was loaded in init().
        infoDTO.setGender(sex);

        SPHelper.put("sphelper_info", infoDTO);
        SPHelper.put("sphelper_info", infoDTO);

        //发送更新信息
        BleDataUtils.setUserUpdate();
        //同步到设备
        if (isConnectForNull())
            NotifyOrWriteUtils.writeData(null, SettingIssuedUtils.setProfile(infoDTO));

        finish();
    }

    /**
     * Swaps the two image resources so exactly one option appears selected, and records the choice
     * in sex.
     */
    private void setSexValue(boolean isBoy) {
        if (isBoy) {
            sex = 0;

            iv_girl.setImageResource(R.mipmap.set_user_info_female_0);
            iv_boy.setImageResource(R.mipmap.set_user_info_male_1);
        } else {
            sex = 1;

            iv_girl.setImageResource(R.mipmap.set_user_info_female_1);
            iv_boy.setImageResource(R.mipmap.set_user_info_male_0);
        }

        // Comparing with the stored gender hides the confirm button when nothing would change;
        // e.g. a stored 0 and a tap on the first image keeps it hidden.
        if (infoDTO.getGender() == sex) {
            btn_config.setVisibility(View.GONE);
        } else {
            btn_config.setVisibility(View.VISIBLE);
        }
    }

}
