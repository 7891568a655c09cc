/*
 * Posts this app's package id, marked as not iOS, to the app/version endpoint. It then compares
 * the versionCode in the reply with the installed one. The request starts inside the constructor,
 * so constructing the object does the whole check, and the answer arrives later in onSuccess.
 */
package com.mitario.walkfit.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.mitario.walkfit.R;
import com.mitario.walkfit.enums.YN;
import com.mitario.walkfit.net.params.VesionParam;
import com.selviro.net.dto.base.DataMessageDTO;
import com.selviro.net.http.HttpUtils;
import com.selviro.net.response.RequestListener;
import com.ys.module.dialog.ConfigDialogUtils;
import com.ys.module.toast.ToastTool;

import java.util.Map;

/**
 * Asks the server for the newest version of the app; when it is newer than this one, offers to
 * open its download address. showLatest also tells the user when this version is the newest.
 */
public class AutoUpdate<T> {

    public AutoUpdate(final Activity activity, final boolean showLatest) {
        VesionParam param = new VesionParam();
        param.isIos = YN.N;
        param.appId = activity.getPackageName();
        // The last two arguments give the reply's outer and inner types, so the payload arrives as
        // a Map and JSON numbers arrive as Number.
        new HttpUtils(activity).postJson("app/version", null, param.getJson(), new RequestListener<DataMessageDTO<Map<String, Object>>>(false) {
            @Override
            public void onSuccess(DataMessageDTO<Map<String, Object>> dto) {
                Map<String, Object> data = dto.getData();
                // With no data or a versionCode that is not a number, the check ends quietly, with
                // no toast even when showLatest is set.
                if (data == null || !(data.get("versionCode") instanceof Number)) return;
                final String url = String.valueOf(data.get("url"));
                // longValue drops any fraction. For example, a reply of 13 against an installed 12
                // opens the dialog, while 12 against 12 shows the toast, and only when showLatest
                // is set.
                if (((Number) data.get("versionCode")).longValue() > versionCode(activity)) {
                    new ConfigDialogUtils(activity).builder().setTitle(R.string.tips_txt).setContent(R.string.new_version_text)
                            .setLeft(R.string.cancel_txt).setRight(R.string.confirm_txt)
                            .setRightBack(new ConfigDialogUtils.RightCallBack() {
                                @Override
                                public void rightBtn(int which) {
                                    // Hands the url to whichever app handles ACTION_VIEW for it,
                                    // usually a browser, which then does the download.
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                }
                            }).show();
                } else if (showLatest) {
                    ToastTool.showNormalShort(activity, R.string.latest_version_text);
                }
            }
        }, DataMessageDTO.class, Map.class);
    }

    @SuppressWarnings("deprecation")
    private static long versionCode(Activity activity) {
        try {
            // Reads the int versionCode, which is deprecated. A missing package gives 0, so any
            // server version above 0 then counts as newer.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
