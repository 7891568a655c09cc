/*
 * Keeps one shared set of listeners and passes sport data changes and location updates on to them.
 * Listeners join through register and leave through unRegister, and null listeners are ignored.
 * notifyChange and notifyLocation call each registered listener directly on the caller's thread.
 * Because the set is a HashSet, a listener registered twice is notified once, and the order of
 * notification is not defined.
 */
package com.mitario.walkfit.home.sport;

import com.mitario.walkfit.databaseMoudle.sport.SportDataEntity;

import java.util.HashSet;

/**
 * 记录运动数据变化助手
 */
public class SportDataHelper {
    private static final SportDataHelper ourInstance = new SportDataHelper();

    public static SportDataHelper getInstance() {
        return ourInstance;
    }

    //观察者集合
    public HashSet<SportDataListener> sportDataListenerHashSet = new HashSet();

    private SportDataHelper() {
    }

    public void register(SportDataListener listener) {
        if (sportDataListenerHashSet != null && listener != null) {
            sportDataListenerHashSet.add(listener);
        }
    }

    public void unRegister(SportDataListener listener) {
        if (sportDataListenerHashSet != null && listener != null) {
            sportDataListenerHashSet.remove(listener);
        }
    }

    //通知有数据变化
    public void notifyChange(SportDataEntity sportDataEntity) {
        // Runs each callback synchronously, so a slow listener delays the ones after it.
        for (SportDataListener s : sportDataListenerHashSet) {
            s.onLastData(sportDataEntity);
        }
    }


    public void notifyLocation(double latitude, double longitude) {
        for (SportDataListener s : sportDataListenerHashSet) {
            s.onCurrentLocation(latitude, longitude);
        }
    }


    public interface SportDataListener {
        void onLastData(SportDataEntity sportDataEntity);

        void onCurrentLocation(double latitude, double longitude);
    }
}
