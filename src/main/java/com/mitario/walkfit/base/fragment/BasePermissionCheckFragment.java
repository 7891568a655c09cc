/*
 * Checks the permissions of a RequestPermissionInfo and, for any missing, shows an explanation
 * dialog whose confirm button asks the system for just the missing ones. The result is checked
 * again: with all granted onGetAllPermission runs, and with some still refused a second dialog
 * with the "again" texts offers one more request. After that second refusal nothing more is shown
 * until requestPermission is called again.
 */
package com.mitario.walkfit.base.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ycpermission.runchinaup.core.RequestPermissionInfo;

/**
 * Asks for the permissions of a RequestPermissionInfo (explaining why first), asks once more after
 * a refusal, and calls onGetAllPermission() when all are granted.
 */
public abstract class BasePermissionCheckFragment extends BaseFragment {
    /**
     * Marks requests made here, so results for other request codes are ignored.
     */
    private static final int REQUEST_CODE = 0x5043;
    private RequestPermissionInfo info;
    /**
     * Whether the second explanation was shown for the current request; requestPermission resets
     * it.
     */
    private boolean asked;

    public void requestPermission(RequestPermissionInfo info) {
        this.info = info;
        this.asked = false;
        // With nothing missing, no dialog appears and onGetAllPermission runs at once.
        if (missing().isEmpty()) {
            onGetAllPermission();
            return;
        }
        explain(info.getPermissionMessage(), info.getPermissionSureText(), info.getPermissionCancelText());
    }

    /** All the permissions asked for are granted. */
    public void onGetAllPermission() {
    }

    private List<String> missing() {
        List<String> list = new ArrayList<>();
        for (String p : info.getPermissionArr()) {
            if (ContextCompat.checkSelfPermission(mActivity, p) != PackageManager.PERMISSION_GRANTED) list.add(p);
        }
        return list;
    }

    private void explain(String message, String sure, String cancel) {
        new AlertDialog.Builder(mActivity).setTitle(info.getPermissionTitle()).setMessage(message)
                .setNegativeButton(cancel, null)
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The missing list is built again at tap time, so only what is still
                        // refused is asked for.
                        requestPermissions(missing().toArray(new String[0]), REQUEST_CODE);
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // info is null when requestPermission was never called on this fragment.
        if (requestCode != REQUEST_CODE || info == null) return;
        if (missing().isEmpty()) {
            onGetAllPermission();
        } else if (!asked) {
            asked = true;
            explain(info.getAgainPermissionMessage(), info.getAgainPermissionSureText(), info.getAgainPermissionCancelText());
        }
    }
}
