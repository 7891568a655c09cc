/*
 * Resolves the app's language code, either the code saved under "language" through SPHelper or one
 * derived from the device locale, and applies it to a context's resources. getLanguage and
 * setDefaultLanguage share one numeric table (0 simplified Chinese, 1 English, 2 traditional
 * Chinese, 3 to 22 other languages), so a new language must be added to both. setLanguageSetting
 * stores a choice, and setLanguageActivity relaunches the home screen in a new task and ends the
 * current process.
 */
package com.mitario.walkfit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;

import com.ys.module.log.LogUtils;
import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.home.HomeActivity;

import java.util.Locale;

public class LanguageUtil {


    /**
     * 获取系统语言
     * 0 中文
     * 1 英文
     * 2 中文繁体
     */
    public static int getLanguage() {
        Locale language = Locale.US;
        language = Locale.getDefault();
        LogUtils.e("语言选择：" + language.toString());
        // Matching uses Locale.toString upper-cased, e.g. zh_TW becomes "ZH_TW" and a script
        // locale such as zh_CN_#Hant contains "#HANT".
        String lan = language.toString().toUpperCase();
        // A saved choice, anything but -1, overrides the device locale.
        if (getLanguageSetting() != -1){
            return getLanguageSetting();
        }else if (lan.startsWith("ZH_TW") || lan.startsWith("ZH_HK") || lan.startsWith("ZH_MO") || lan.contains("#HANT")) {
            return 2;
        } else if (lan.startsWith("ZH")) {
            return 0;
        }else if (lan.startsWith("EN")) {
            return 1;
        }else if (lan.startsWith("JA")) {
            return 3;
        } else if (lan.startsWith("FR")) {
            return 4;
        } else if (lan.startsWith("DE")) {
            return 5;
        } else if (lan.startsWith("IT")) {
            return 6;
        }else if (lan.startsWith("ES")) {
            return 7;
        }else if (lan.startsWith("PT")) {
            return 8;
        }else if (lan.startsWith("RU")) {
            return 9;
        }else if (lan.startsWith("CS")) {
            return 10;
        }else if (lan.startsWith("BG")) {
            return 11;
        }else if (lan.startsWith("PL")) {
            return 12;
        }else if (lan.startsWith("DA")) {
            return 13;
        }else if (lan.startsWith("FI")) {
            return 14;
        }else if (lan.startsWith("AF")) {
            return 15;
        }else if (lan.startsWith("MS")) {
            return 16;
        }else if (lan.startsWith("SV")) {
            return 17;
        }else if (lan.startsWith("TH")) {
            return 18;
        }else if (lan.startsWith("TR")) {
            return 19;
        }else if (lan.startsWith("UK")) {
            return 20;
        }else if (lan.startsWith("ID")||lan.startsWith("IN")) {
            return 21;
        }else if (lan.startsWith("VI")) {
            return 22;
        }else {
            return 1;
        }
    }

    /**
     * 是否是24小时制
     *
     * @return 是否时24小时制
     */
    public static boolean is24() {
        // Follows the device's 12/24-hour setting, read through the application context.
        return DateFormat.is24HourFormat(MyApp.getApplication());

    }


    /**
     * 切换系统语言
     */

    public static void setDefaultLanguage(Context context) {
        String language = "en";
        Locale locale=null;
        // -1 means no saved choice, so the device locale decides.
        int languageSetting = getLanguageSetting();
        if (languageSetting==-1){
            languageSetting = getLanguage();
        }
        switch (languageSetting) {
            // Codes 0 to 2 use predefined locales that carry a country, which separates simplified
            // from traditional Chinese; the other codes set only a language.
            case 0:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 1:
                locale = Locale.US;
                break;
            case 2:
                locale = Locale.TAIWAN;
                break;
            case 3:
                language = "ja";
                break;
            case 4:
                language = "fr";
                break;
            case 5:
                language = "de";
                break;
            case 6:
                language = "it";
                break;
            case 7:
                language = "es";
                break;
            case 8:
                language = "pt";
                break;
            case 9:
                language = "ru";
                break;
            case 10:
                language = "cs";
                break;
            case 11:
                language = "bg";
                break;
            case 12:
                language = "pl";
                break;
            case 13:
                language = "da";
                break;
            case 14:
                language = "fi";
                break;
            case 15:
                language = "af";
                break;
            case 16:
                language = "ms";
                break;
            case 17:
                language = "sv";
                break;
            case 18:
                language = "th";
                break;
            case 19:
                language = "tr";
                break;
            case 20:
                language = "uk";
                break;
            case 21:
                // Indonesian is written "in", the same code getLanguage accepts.
                language = "in";
                break;
            case 22:
                language = "vi";
                break;
            // Unknown codes, including any saved value outside 0 to 22, fall back to English.
            default:
                language = "en";
                break;
        }

        // Only the codes without a predefined locale reach this, building a language-only Locale
        // such as new Locale("fr").
        if (locale==null){
            locale=  new Locale(language);
        }
        Resources resources = context.getResources(); // 获得res资源对象
        DisplayMetrics metrics = resources.getDisplayMetrics(); // 获得屏幕参数：主要是分辨率，像素等。
        Configuration config = resources.getConfiguration(); // 获得设置对象
        // The locale is applied only to this context's Resources, so strings read from it
        // afterwards use the new language.
        config.locale = locale;
        resources.updateConfiguration(config, metrics);
    }

    public static int getLanguageSetting() {
        // Returns -1 when no language has been saved.
        return SPHelper.get("language", -1);
    }

    public static void setLanguageSetting(int setting) {
        SPHelper.put("language", setting);
    }


    public static void setLanguageActivity(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // Clearing the task removes every existing activity before the home screen starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // The process is then ended, so nothing from it keeps running with its old configuration.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


}
