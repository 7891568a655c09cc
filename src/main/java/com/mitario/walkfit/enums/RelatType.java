package com.mitario.walkfit.enums;

/**
 * 轮播图关联类型
 */
public enum RelatType {
    /**
     * valueOf(name) needs the exact, case-sensitive constant name; unknown names throw.
     */
    CIRCLE,//圈子
    SHUFFLING,//查看大图
    ADVERTISING//广告
}
