package com.mitario.walkfit.enums;

/**
 * Declaration order fixes ordinal(): BOY is 0 and GIRL is 1.
 */
public enum SexTypeEnum {
    BOY,//男
    GIRL,//女
}
