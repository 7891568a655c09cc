package com.mitario.walkfit.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.mitario.walkfit.MyApp;
import com.ys.module.log.LogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * App facts: Google services present or not, the signing key hash, strings.
 */
public class AppUtils {

    /** Whether Google Play services are installed: the overseas (Google) variant is used then. */
    public static boolean isGoogleRom(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Logs and returns the Base64 SHA-1 of the app's signing key (Facebook's key hash). */
    @SuppressWarnings("deprecation")
    public static String getHashKey(Context context) {
        StringBuilder hashes = new StringBuilder();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    hashes.append(Base64.encodeToString(md.digest(), Base64.NO_WRAP));
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            LogUtils.e("KeyHash: " + e);
        }
        LogUtils.e("KeyHash:" + hashes);
        return hashes.toString();
    }

    public static String getText(int resId) {
        return MyApp.getApplication().getString(resId);
    }
}
