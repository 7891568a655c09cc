/*
 * Shows the user's profile, in metric or imperial units per the stored unit setting. Sex, age,
 * weight, height and step length are always shown; nickname and avatar appear only when logged in.
 * The view is rebuilt on each resume and whenever BLE callbacks report a user update or setting
 * code 0. Sex, weight, height and step distance open separate editor screens, while age, nickname
 * and avatar are edited here. Those edits go through updateUserInfo, which sends the changed
 * fields and, on success, merges avatar, nickname and birthday into the stored Info. An age chosen
 * while logged out is saved locally without a request.
 */
package com.mitario.walkfit.function.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.mitario.walkfit.utils.GlideEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ys.module.dialog.EditDialogUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.select.OnPickerTimeClickListener;
import com.ys.module.select.UnLimitDatePicker;
import com.ys.module.utils.DateUtils;
import com.ys.module.utils.ImageUtils;
import com.ys.module.utils.StringUtils;
import com.selviro.net.dto.base.DataMessageDTO;
import com.selviro.net.dto.base.ListMessageDTO;
import com.selviro.net.response.RequestListener;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.ble.bean.AlarmClockBean;
import com.mitario.walkfit.ble.callback.BleInfoCallback;
import com.mitario.walkfit.ble.enums.DeviceContro;
import com.mitario.walkfit.ble.enums.SettingSuccess;
import com.mitario.walkfit.ble.infoutils.BleDataUtils;
import com.mitario.walkfit.item.SelviroItemRelativiLayout;
import com.mitario.walkfit.net.params.UpdateInfoParam;
import com.mitario.walkfit.sharedpreferences.SharePreferenceUnit;
import com.mitario.walkfit.sharedpreferences.bean.UnitBean;
import com.mitario.walkfit.user.dto.Info;
import com.mitario.walkfit.utils.SPHelper;
import com.mitario.walkfit.utils.UnitUtils;

import java.util.Date;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements BleInfoCallback {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.rl_nicckname)
    SelviroItemRelativiLayout rl_nicckname;
    @BindView(R.id.rl_sex)
    SelviroItemRelativiLayout rl_sex;
    @BindView(R.id.rl_age)
    SelviroItemRelativiLayout rl_age;
    @BindView(R.id.rl_weight)
    SelviroItemRelativiLayout rl_weight;
    @BindView(R.id.rl_height)
    SelviroItemRelativiLayout rl_height;
    @BindView(R.id.rl_step_distance)
    SelviroItemRelativiLayout rl_step_distance;
    @BindView(R.id.cut_nickname)
    View cut_nickname;
    @BindView(R.id.rl_head)
    View rl_head;
    @BindView(R.id.cut_head)
    View cut_head;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    UnitBean unit;

    @Override
    protected void init() {
        tb_title.setTitle(R.string.user_profile_txt);
        unit = SharePreferenceUnit.readShareDevice(this);

        // Registering here pairs with the removal in onDestroy, so callbacks stop once the screen
        // is gone.
        BleDataUtils.addCallBack(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleDataUtils.removeCallBack(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on every resume picks up values that were saved by the editor screens opened
        // from this list.
        initInfo();
    }

    private void initInfo() {
        Info info = initUserInfo();

        // Gender 0 shows the boy label; any other value shows the girl label.
        rl_sex.setRightText(info.getGender() == 0 ? R.string.boy : R.string.girl);
        if (unit.isWeightCN()) {
            rl_weight.setRightText(Math.round(info.getWeight()) + "kg");
        } else {
            rl_weight.setRightText(UnitUtils.kgCLb(info.getWeight()) + "lb");
        }

        // Height and step length share one unit switch, while weight uses its own switch.
        if (unit.isUnitCN()) {
            rl_height.setRightText(Math.round(info.getHeight()) + "cm");
            rl_step_distance.setRightText(Math.round(info.getStepLength()) + "cm");
        } else {
            rl_height.setRightText(UnitUtils.cmCFt(info.getHeight()) + "ft");
            rl_step_distance.setRightText(UnitUtils.cmCFt(info.getStepLength()) + "ft");
        }

        // Age is derived from the stored birthday string, not stored itself.
        rl_age.setRightText(com.ys.module.utils.DateUtils.getAge(info.getBirthday()) + "");

        // The nickname and avatar rows, with their dividers, exist only for logged-in users.
        if (isLogin()) {
            rl_nicckname.setVisibility(View.VISIBLE);
            cut_nickname.setVisibility(View.VISIBLE);
            rl_head.setVisibility(View.VISIBLE);
            cut_head.setVisibility(View.VISIBLE);

            rl_nicckname.setRightText(StringUtils.nullTanst(info.getNickname()));
            ImageUtils.loadHead(this, info.getAvatar(), iv_head, R.mipmap.ico_default_head);
        } else {
            rl_head.setVisibility(View.GONE);
            cut_head.setVisibility(View.GONE);
            rl_nicckname.setVisibility(View.GONE);
            cut_nickname.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_head, R.id.rl_nicckname, R.id.rl_sex, R.id.rl_age, R.id.rl_weight, R.id.rl_height, R.id.rl_step_distance})
    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                showSelectImage();
                break;
            case R.id.rl_nicckname:
                alterName();
                break;
            case R.id.rl_sex:
                showActivity(SexActivity.class);
                break;
            case R.id.rl_age:
                selectAge();
                break;
            case R.id.rl_weight:
                showActivity(WeightActivity.class);
                break;
            case R.id.rl_height:
                showActivity(HeightActivity.class);
                break;
            case R.id.rl_step_distance:
                showActivity(StepDistanceActivity.class);
                break;
        }
    }

    /**
     * 选择年龄
     */
    private void selectAge() {
        // The picker opens at the stored birthday.
        new UnLimitDatePicker(this, initUserInfo().getBirthday(), new OnPickerTimeClickListener() {
            @Override
            public void onSelect(Date date, View v) {
                // Until the next initInfo call, the age row shows the chosen date instead of an
                // age.
                rl_age.setRightText(com.ys.module.utils.DateUtils.getDate(date));

                if (isLogin()) {  // 登陆后
                    updateUserInfo(null, null, null, null, null,
                            com.ys.module.utils.DateUtils.getDate(date));
                } else {//未登录
                    // Logged out, the birthday is written straight into the stored profile, with
                    // no server call.
                    Info info = initUserInfo();
                    info.setBirthday(com.ys.module.utils.DateUtils.getDate(date));

                    SPHelper.put("sphelper_info", info);
                }
            }
        }).show();
    }

    /**
     * 修改昵称
     */
    private void alterName() {
        new EditDialogUtils(this)
                .builder()
                .setTitle(R.string.alter_nickname_title_text)
                .setHintContent(R.string.please_input_nickname_text)
                .setMaxLength(20)
                .setContent(initUserInfo().getNickname())
                .setRightBack(new EditDialogUtils.RightCallBack() {
                    @Override
                    public void rightBtn(int which, String reason) {
                        // The dialog's text is sent as the nickname; all other fields are null, so
                        // they are left out of the update.
                        updateUserInfo(null, reason, null, null, null, null);
                    }
                }).show();
    }

    @Override
    public void callUserUpdate() {
        // initInfo touches views, so the refresh is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initInfo();
            }
        });
    }

    @Override
    public void settingInfo(int settingSuccess) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only setting result 0 triggers a refresh; other codes are ignored.
                if (settingSuccess == 0) {
                    initInfo();
                }
            }
        });
    }

    protected void showSelectImage() {
        // Lets the user pick one image, cropped square and compressed. Request code 188 is matched
        // in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideEngine())
                .maxSelectNum(1)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .minimumCompressSize(100)
                .imageSpanCount(4)
                .selectionMode(2)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // Results from other request codes, or from a cancelled picker, are ignored.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // An empty selection does nothing, so get(0) is only reached when an image exists.
                if (list.size() > 0) {

                    // The compressed file path is uploaded, not the original image.
                    String cutString = list.get(0).getCompressPath();
                    LogUtils.e("cutString:" + new Gson().toJson(list.get(0)));
                    uploadImage(cutString);
                }
            }
        }
    }

    private void uploadImage(String cutString) {
        // Shows the local image right away, before the upload finishes.
        ImageUtils.loadHead(this, cutString, iv_head, R.mipmap.ico_default_head);
        getHttp().uploadImg(new String[]{cutString}, new RequestListener<ListMessageDTO<String>>() {
            @Override
            public void onSuccess(ListMessageDTO<String> result) {
                // The first returned path becomes the avatar url for the profile update.
                updateUserInfo(result.getData().get(0), null, null, null, null, null);
            }
        });
    }

    /**
     * 修改用户信息
     */
    private void updateUserInfo(final String url, final String nickname, final Integer gender, final Float weight, final Float height, final String birthday) {
        UpdateInfoParam param = new UpdateInfoParam();
        // Only a non-empty url sets the avatar, prefixed with the fixed media base.
        if (!TextUtils.isEmpty(url)) {
            param.setAvatar("https://media.example/" + url);
        }
        // Null arguments are passed through as they are. In this class, gender, weight and height
        // are always null at every call.
        param.setNickname(nickname);
        param.setGender(gender);
        param.setWeight(weight);
        param.setHeight(height);
        param.setBirthday(birthday);
        getHttp().updateInfo(param, new RequestListener<DataMessageDTO>() {
            @Override
            public void onSuccess(DataMessageDTO result) {
                // Starts from a freshly read profile and copies in only non-empty avatar, nickname
                // and birthday values. Gender, weight and height are never changed here.
                Info info = initUserInfo();

                if (!TextUtils.isEmpty(url)) {
                    info.setAvatar("https://media.example/" + url);
                }
                if (!TextUtils.isEmpty(nickname)) {
                    info.setNickname(nickname);
                }
                if (!TextUtils.isEmpty(birthday)) {
                    info.setBirthday(birthday);
                }

                // The views are not refreshed here; the new nickname appears on the next resume or
                // BLE user-update callback.
                SPHelper.put("sphelper_info", info);
            }
        });
    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean b) {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_userinfo;
    }
}
