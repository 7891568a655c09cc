package com.mitario.walkfit.enums;

/**
 * 账户类型
 */
public enum AccountType {
    /**
     * Constant order fixes ordinal(); reordering changes any stored or compared ordinal values.
     */
    SUPERMANAGE,//超级管理账户
    MANAGE,//管理账户
    USER//用户账户
}
