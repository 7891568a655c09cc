package com.mitario.walkfit;

/**
 * Holds five string key constants named for stored settings. Nothing in this class reads or writes
 * them.
 */
public class SpHelperConstans {
    public static final String SPHELPER_FIRST_LOGIN = "sphelper_first_login";
    public static final String SPHELPER_TOEKN="sphelper_token";
    public static final String SPHELPER_INFO="sphelper_info";
    public static final String SPHELPER_LOGIN_ACCOUNT="sphelper_login_account";
    public static final String SPHELPER_LOCAL_INFO="sphelper_local_info";
}
