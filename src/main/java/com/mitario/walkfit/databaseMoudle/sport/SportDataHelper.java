/*
 * Holds one eagerly created instance, reached through getInstance, with no state or behaviour of
 * its own.
 */
package com.mitario.walkfit.databaseMoudle.sport;

public class SportDataHelper {
    private SportDataHelper() {
    }

    private static final SportDataHelper ourInstance = new SportDataHelper();

    public static SportDataHelper getInstance() {
        return ourInstance;
    }
}
