package com.mitario.walkfit.function.dial.util;

import com.mitario.walkfit.R;

/**
 * The overlay of a custom dial: the time drawn in one of 6 styles at one of 5 places.
 */
public class DialUtil {
    private static final int[][] OVERLAYS = {
            {R.mipmap.ico_dial_style0_pos0, R.mipmap.ico_dial_style0_pos1, R.mipmap.ico_dial_style0_pos2, R.mipmap.ico_dial_style0_pos3, R.mipmap.ico_dial_style0_pos4},
            {R.mipmap.ico_dial_style1_pos0, R.mipmap.ico_dial_style1_pos1, R.mipmap.ico_dial_style1_pos2, R.mipmap.ico_dial_style1_pos3, R.mipmap.ico_dial_style1_pos4},
            {R.mipmap.ico_dial_style2_pos0, R.mipmap.ico_dial_style2_pos1, R.mipmap.ico_dial_style2_pos2, R.mipmap.ico_dial_style2_pos3, R.mipmap.ico_dial_style2_pos4},
            {R.mipmap.ico_dial_style3_pos0, R.mipmap.ico_dial_style3_pos1, R.mipmap.ico_dial_style3_pos2, R.mipmap.ico_dial_style3_pos3, R.mipmap.ico_dial_style3_pos4},
            {R.mipmap.ico_dial_style4_pos0, R.mipmap.ico_dial_style4_pos1, R.mipmap.ico_dial_style4_pos2, R.mipmap.ico_dial_style4_pos3, R.mipmap.ico_dial_style4_pos4},
            {R.mipmap.ico_dial_style5_pos0, R.mipmap.ico_dial_style5_pos1, R.mipmap.ico_dial_style5_pos2, R.mipmap.ico_dial_style5_pos3, R.mipmap.ico_dial_style5_pos4},
    };

    /** The overlay drawable of a style (0 to 5) at a position (0 to 4). */
    public static int style(int style, int position) {
        return OVERLAYS[style][position];
    }
}
