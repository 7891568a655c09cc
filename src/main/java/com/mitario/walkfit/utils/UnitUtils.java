/*
 * Converts and formats temperature, weight and length values. Display choices come from the
 * UnitBean in shared preferences, and a default UnitBean is used when none is stored.
 */
package com.mitario.walkfit.utils;

import android.widget.TextView;

import com.mitario.walkfit.MyApp;
import com.mitario.walkfit.R;
import com.mitario.walkfit.sharedpreferences.SharePreferenceUnit;
import com.mitario.walkfit.sharedpreferences.bean.UnitBean;

public class UnitUtils {

    private UnitUtils() {
    }

    /**
     * Reads preferences on every call; no value is cached.
     */
    public static boolean isTempCShow() {
        UnitBean translation = SharePreferenceUnit.readShareDevice(MyApp.getApplication());
        UnitBean unitBean = translation == null ? new UnitBean() : translation;
        return unitBean.isTempC();
    }

    /**
     * Returns the bean's isUnitCN flag as the kilometre choice.
     */
    public static boolean isLengthKMShow() {
        UnitBean translation = SharePreferenceUnit.readShareDevice(MyApp.getApplication());
        UnitBean unitBean = translation == null ? new UnitBean() : translation;
        return unitBean.isUnitCN();
    }

    /**
     * In Celsius mode the float's own text is returned, so 36.5f gives "36.5". Otherwise the value
     * is converted with two decimals.
     */
    public static String getTemp(float temp) {
        if (isTempCShow()) {
            return temp + "";
        } else {
            return tmpC2F(temp);
        }
    }

    public static void setTextValue(TextView textView) {
        if (isTempCShow()) {
            textView.setText(R.string.temp_c);
        } else {
            textView.setText(R.string.temp_f);
        }
    }

    /**
     * Float.valueOf throws NumberFormatException for non-numeric text.
     */
    public static String tmpC2F(String tmpC) {
        return tmpC2F(Float.valueOf(tmpC));
    }

    public static String tmpC2F(float tmpC) {
        // Truncates to two decimals before formatting instead of rounding; 37.5 °C gives "99.50".
        return String.format(java.util.Locale.US, "%.2f", (int) ((tmpC * 1.8 + 32) * 100) / 100.0);
    }

    /**
     * kg换算磅,value单位是kg
     */
    public static int kgCLb(float value) {
        // 70 kg × 2.205 = 154.35, which rounds to 154.
        return (int) Math.round(value * 2.205);
    }

    /**
     * 磅换算kg,value单位是磅
     */
    public static float lbCkg(float value) {
        // Not an exact inverse of kgCLb, because that method rounds: 154 lb gives about 69.84 kg,
        // not 70.
        return (float) (value / 2.205);
    }

    public static String cmCFt(float value) {
        // Centimetres to feet, formatted in the default locale. For example, 180 × 3.281 / 100 =
        // 5.9058, shown as "5.91".
        return String.format("%.2f", value * 3.281 / 100);
    }

    public static String kmCm(float km) {
        // Kilometres to miles with two decimals in the default locale. For example, 10 km gives
        // "6.21".
        return String.format("%.2f", km * 0.6213711);
    }

    public static float kmCmValue(float km) {
        // Returns the unrounded mile value for further arithmetic.
        return km * 0.6213711F;
    }

    public static float tmpC2FValue(float tmpC) {
        // Returns the unrounded Fahrenheit value. For example, 37 gives 98.6.
        return tmpC * 1.8F + 32.0F;
    }

}
